/*
 * Shows a user's avatar, loaded by URL through a FaceImageView, with a VIP logo and an
 * online-status overlay inflated from one layout. Each loader sets a placeholder, a rounded-corner
 * radius and the URL, and each ends with the VIP logo hidden. onMeasure sizes the logo and the
 * status overlay from the measure specs unless a size flag is set. setVipLogoSize sets the logo's
 * flag, so the dp size it gives is not overwritten later.
 */
package vchat.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.kevin.core.app.KlCore;
import com.kevin.core.imageloader.FaceImageView;
import com.kevin.core.imageloader.OnImageLoadedListener;
import com.kevin.core.utils.DensityUtil;

import vchat.common.R;
import vchat.common.greendao.user.UserBase;

public class UserAvatarView extends RelativeLayout {

    AppCompatImageView vipLogoView;
    LottieAnimationView coverAnimation;
    AppCompatImageView onlineStatusView;
    FaceImageView avatarImage;

    int measuredWidth;
    int measuredHeight;

    /**
     * Once true, onMeasure leaves the VIP logo's size alone. Only setVipLogoSize sets it, and
     * nothing resets it.
     */
    boolean vipLogoSizeSet = false;
    /**
     * Read by onMeasure: while false, the status overlay is resized on every measure pass with a
     * non-zero spec size.
     */
    boolean onlineStatusSizeSet = false;

    public UserAvatarView(Context context, AttributeSet attrs) {
        // Passes -1 as defStyleAttr. Both constructors end in initViews.
        this(context, attrs, -1);
    }

    public UserAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context);
    }

    private void initViews(Context context){
        // Inflates with this view as the root, so the layout's children attach directly to this
        // RelativeLayout and the four lookups below search them.
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_useravatar, this);
        avatarImage = inflate.findViewById(R.id.view_user_avatar);
        vipLogoView = inflate.findViewById(R.id.view_vip_logo);
        coverAnimation = inflate.findViewById(R.id.cover_animation);
        onlineStatusView = inflate.findViewById(R.id.view_online_status);
    }

    /**
     * 加载头像
     */
    public void loadAvatar(String url, boolean showVip){
        // A null or empty URL leaves the current image as it was. In both branches the VIP logo
        // ends hidden, whatever showVip is.
        if(!TextUtils.isEmpty(url)) {
            avatarImage.setPlaceholderResource(R.drawable.default_avatar);
            // The corner radius is 4 dp, converted to pixels with this view's context.
            avatarImage.asRoundRect(DensityUtil.dp2px(getContext(), 4));
            avatarImage.setImageUrl(url);
            vipLogoView.setVisibility(View.GONE);
        }else{
            vipLogoView.setVisibility(View.GONE);
        }
    }
    /**
     * Unlike loadAvatar, the radius is used as given and is not converted from dp.
     */
    public void loadAvatarRounded(String url, int rounded){
        if(!TextUtils.isEmpty(url)) {
            avatarImage.setPlaceholderResource(R.drawable.default_avatar);
            avatarImage.asRoundRect(rounded);
            avatarImage.setImageUrl(url);
        }
        vipLogoView.setVisibility(View.GONE);
    }

    /**
     * w and h are in dp and are converted with the app-wide context from KlCore. Setting the flag
     * keeps onMeasure from overwriting this size later.
     */
    public void setVipLogoSize(int w,int h){
        vipLogoSizeSet = true;
        int vipW = DensityUtil.dp2px(KlCore.getContext(), w);
        int vipH = DensityUtil.dp2px(KlCore.getContext(), h);
        LayoutParams params = (LayoutParams) vipLogoView.getLayoutParams();
        // A view without layout params gets new RelativeLayout params. Otherwise the existing
        // params are edited in place, so their other settings are kept.
        if(params == null) {
            params = new LayoutParams(
                    vipW,
                    vipH);
        }else{
            params.width = vipW;
            params.height = vipH;
        }
        // Margins are zeroed here as in onMeasure, so both sizing paths leave no bottom or right
        // margin.
        params.bottomMargin = 0;
        params.rightMargin = 0;

        vipLogoView.setLayoutParams(params);
    }

    /**
     * Unlike the other loaders, this passes the URL on even when it is empty and does not touch
     * the VIP logo. The listener only logs the failure or the loaded image size.
     */
    public void loadAvatarWithCallback(String url,int placeholderDrawableId){
        avatarImage.setPlaceholderResource(placeholderDrawableId);
        avatarImage.asRoundRect(DensityUtil.dp2px(getContext(), 4));
        avatarImage.setOnImageLoadedListener(new OnImageLoadedListener() {

            @Override
            public void onImageFail(Throwable t) {
                Log.e("eddie6", "onImageFail: t-->" + t.toString());
            }

            @Override
            public void onImageSet(int imageWidth, int imageHeight) {
                Log.e("eddie6", "onImageSet: imageWidth--->" + imageWidth+",imageHeight-->"+imageHeight);
            }
        });
        avatarImage.setImageUrl(url);

    }

    /**
     * isSV is not read, so the logo is hidden in every case.
     */
    public void hideVipLogo(boolean isSV){
        vipLogoView.setVisibility(View.GONE);
    }

    public FaceImageView getAvatarView() {
        return avatarImage;
    }
    /**
     * Returns the same FaceImageView as getAvatarView.
     */
    public FaceImageView getmFaceImageView(){return avatarImage;}

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Sizes come from the specs passed in, not from the measured result. Under an UNSPECIFIED
        // spec they may be 0, and then both resize blocks are skipped.
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        // The logo takes the same fraction of width and height, truncated to int. For a 140 by 140
        // spec, (int)(140 * 0.42857143F) gives 60 pixels each way.
        if (measuredWidth != 0 && measuredHeight != 0 && !vipLogoSizeSet){
            LayoutParams params = (LayoutParams) vipLogoView.getLayoutParams();
            if(params == null) {
                params = new LayoutParams(
                        (int) (measuredWidth * 0.42857143F),
                        (int) (measuredHeight * 0.42857143F));
            }else{
                params.width = (int) (measuredWidth * 0.42857143F);
                params.height = (int) (measuredHeight * 0.42857143F);
            }
            params.bottomMargin = 0;
            params.rightMargin = 0;
            // This runs after super.onMeasure has already measured the children, so the new size
            // is used the next time they are measured.
            vipLogoView.setLayoutParams(params);
        }
        // The status overlay is sized to the full spec width and height. The 1.0F factor leaves
        // the size unchanged, so 140 stays 140.
        if (measuredWidth != 0 && measuredHeight != 0 && !onlineStatusSizeSet){
            LayoutParams params = (LayoutParams) onlineStatusView.getLayoutParams();
            if(params == null) {
                params = new LayoutParams(
                        (int) (measuredWidth * 1.0F),
                        (int) (measuredHeight * 1.0F));
            }else{
                params.width = (int) (measuredWidth * 1.0F);
                params.height = (int) (measuredHeight * 1.0F);
            }
            params.bottomMargin = 0;
            params.rightMargin = 0;
            onlineStatusView.setLayoutParams(params);
        }
    }

    public void setAvatar(String bgUrl) {
        // Goes through loadAvatar, so an empty URL keeps the current image and the VIP logo ends
        // hidden.
        loadAvatar(bgUrl,false);
    }

    public void setUser(UserBase user) {
        // A null user keeps the current image and only hides the logo. For a non-null user, the
        // thumbnail URL is set even if it is empty, and hideVipLogo hides the logo whatever the
        // vip value is.
        if(user != null) {
            avatarImage.setPlaceholderResource(R.drawable.default_avatar);
            avatarImage.asRoundRect(DensityUtil.dp2px(getContext(), 4));
            avatarImage.setImageUrl(user.getThumbnailAvatar());
            hideVipLogo(user.getVip()!=0);
        }else {
            vipLogoView.setVisibility(View.GONE);
        }
    }

}
