/*
 * Binds each RecommendUser to a card row with a square picture, avatar, name, signature, sex, age,
 * constellation and country flag. On every bind it also notifies an optional ITagUserReport
 * listener. itemWidth is computed once at construction. vipMode, chosen by the constructor,
 * changes how the VIP logo and name colour are shown. The country flag is looked up through
 * RxTools2Kt.runOnDefault, and the view's tag is used to drop results meant for a row that has
 * since shown another user.
 */
package vchat.contacts.recommended.adapter;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kevin.core.app.KlCore;
import com.kevin.core.imageloader.FaceImageView;
import com.kevin.core.utils.DensityUtil;

import java.util.Calendar;

import org.jetbrains.annotations.NotNull;

import vchat.common.entity.RecommendUser;
import vchat.common.greendao.user.UserBg;
import vchat.common.helper.ConstellationHelper;
import vchat.common.manager.CountryManager;
import vchat.common.mvp.IExec;
import vchat.common.mvp.LocaleException;
import vchat.common.mvp.RxTools2Kt;
import vchat.common.widget.UserAvatarView;
import vchat.common.widget.UserNameView;
import vchat.contacts.R;

public class TagRecommendedAdapter extends BaseQuickAdapter<RecommendUser, BaseViewHolder> {

    /**
     * Screen width minus 32dp, used as both sides of the square picture resize. For example, on a
     * 1080px screen where 32dp is 96px it is 984.
     */
    int itemWidth = 0;
    ITagUserReport reportListener = null;
    boolean vipMode = false;

    public TagRecommendedAdapter(int layoutResId) {
        super(layoutResId);
        onCreate();
    }

    private void onCreate() {
        itemWidth = DensityUtil.getScreenWidth() - DensityUtil.dip2px(KlCore.getAppContext(), 32);
    }

    private void loadCountryFlag(FaceImageView ivAvatar, RecommendUser user) {
        // The tag marks which user this row now shows. The flag stays hidden until a matching
        // lookup succeeds, so a recycled row never shows the previous user's flag.
        ivAvatar.setTag(R.id.country_flag, user);
        ivAvatar.setVisibility(View.INVISIBLE);
        RxTools2Kt.runOnDefault(new IExec<CountryManager.Country>() {
            @Override
            public void onGetValueSuccessful(CountryManager.Country value) {
                // A nation missing from the country map leaves the flag view hidden. Lookup
                // errors are ignored. Results for a row since rebound to another user are dropped.
                if (value != null && ivAvatar.getTag(R.id.country_flag) == user) {
                    ivAvatar.asRoundRect(DensityUtil.dip2px(mContext, 4));
                    ivAvatar.setImageUrl(value.getFlag());
                    ivAvatar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onGetValueError(@NotNull LocaleException error) {

            }

            @Override
            public CountryManager.Country fetchValueSync() throws Exception {
                // Looked up by the user's nation code. An absent code yields null, which
                // onGetValueSuccessful skips.
                return (CountryManager.Country) CountryManager.Companion.getInstance().getCountryMap().get(user.nation);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, RecommendUser item) {
        FaceImageView recommendPic = holder.getView(R.id.recommend_pic);
        AppCompatImageView constellationIcon = holder.getView(R.id.constellation_icon);
        AppCompatImageView sexIcon = holder.getView(R.id.user_sex_icon);
        AppCompatTextView userAge = holder.getView(R.id.user_age);
        FaceImageView countryFlag = holder.getView(R.id.country_flag);
        UserAvatarView userAvatar = holder.getView(R.id.user_avatar);
        UserNameView userName = holder.getView(R.id.user_name);
        AppCompatTextView userSignature = holder.getView(R.id.user_signature);
        AppCompatImageView userChat = holder.getView(R.id.user_chat);
        ImageView videoFlag = holder.getView(R.id.video_flag);
        LinearLayout attrLayout = holder.getView(R.id.user_attr_layout);
        ConstraintLayout contentLayout = holder.getView(R.id.bottom_layout);
        // Some item layouts may lack bottom_layout, so its click is registered only when the view
        // exists.
        if (contentLayout != null) {
            holder.addOnClickListener(R.id.bottom_layout);
        }
        holder.addOnClickListener(R.id.user_chat);
        // Fires on every bind, including rebinds while scrolling, so the listener is responsible
        // for skipping duplicates.
        if (reportListener != null) {
            reportListener.onUserAdded(item);
        }

        UserBg[] userBgs = item.getBackground_img();
        // Reset first because holders are reused. Only a background entry with a nonzero type
        // turns the badge back on.
        videoFlag.setVisibility(View.GONE);
        if (userBgs != null && userBgs.length > 0) {
            // Only the first background entry is shown.
            UserBg bg = userBgs[0];
            recommendPic.setResizeSize(itemWidth, itemWidth);
            recommendPic.setOverlayDrawable(new ColorDrawable(0xfff5f5f5));
            recommendPic.setImageUrl(bg.getThumbnail());
            if (bg.getType() == 0) {
                videoFlag.setVisibility(View.GONE);
            } else {
                videoFlag.setVisibility(View.VISIBLE);
            }
        } else {
            // With no background images, the avatar fills the picture at the same square size.
            recommendPic.setResizeSize(itemWidth, itemWidth);
            recommendPic.setOverlayDrawable(new ColorDrawable(0xfff5f5f5));
            recommendPic.setImageUrl(item.getAvatar());
        }

        userAvatar.setUser(item);
        userName.setText(item.getNickname());
        // vipMode shows the separate VIP logo only for users whose vip value is nonzero and uses
        // the main text colour for names. Otherwise names are white and the avatar's VIP logo is
        // sized to 15 by 15.
        if (vipMode) {
            AppCompatImageView vipLogo = holder.getView(R.id.username_viplogo);
            userAvatar.hideVipLogo(false);
            if (item.getVip() != 0) {
                vipLogo.setVisibility(View.VISIBLE);
            } else {
                vipLogo.setVisibility(View.GONE);
            }
            userName.setUserNameColor(item, ContextCompat.getColor(KlCore.getAppContext(), R.color.common_text_color_main));
        } else {
            userAvatar.setVipLogoSize(15, 15);
            userName.setUserNameColor(item, ContextCompat.getColor(KlCore.getAppContext(), R.color.white));
        }

        userSignature.setText(item.getSign());
        // Sex 1 gets the male style, and any other value, including unset, gets the female style.
        if (item.getSex() == 1) {
            attrLayout.setBackgroundResource(R.drawable.recommend_user_attr_male_bg);
            sexIcon.setImageResource(R.drawable.common_icon_male_white);
        } else {
            attrLayout.setBackgroundResource(R.drawable.recommend_user_attr_female_bg);
            sexIcon.setImageResource(R.drawable.common_icon_female_white);
        }
        // Birthday and age are read only after afterJsonBind has run on the item.
        item.afterJsonBind();
        Calendar calendar = Calendar.getInstance();
        // The constellation icon is chosen from the birthday taken as epoch milliseconds.
        calendar.setTimeInMillis(item.getBirthdayTime());
        constellationIcon.setImageResource(ConstellationHelper.getConstellationIcon(calendar));
        // A missing age and an age of zero both display "0".
        if (item.getAge() == null || item.getAge() == 0) {
            userAge.setText("0");
        } else {
            userAge.setText(String.valueOf(item.getAge()));
        }
        loadCountryFlag(countryFlag, item);
    }

    /**
     * Same setup as the one-argument constructor, but it also sets vipMode, which can be set only
     * here.
     */
    public TagRecommendedAdapter(int layoutResId, boolean vipMode) {
        super(layoutResId);
        this.vipMode = vipMode;
        onCreate();
    }

    public void setReportListener(ITagUserReport listener) {
        reportListener = listener;
    }


    /**
     * Implemented by the fragment to count users as their rows are bound.
     */
    public interface ITagUserReport {
        void onUserAdded(RecommendUser user);
    }
}
