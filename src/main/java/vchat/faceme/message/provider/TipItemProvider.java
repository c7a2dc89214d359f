/*
 * Renders system tip rows in the conversation list. convert runs the base binding, then
 * bindContent chooses the text and extra controls from the tip type, and bindTime adds the
 * timestamp. Actions go back through the adapter acting as the data-get listener: the
 * friend-request tap, the video-call button through call, and liking the contact. bindContent
 * first hides the call button and like label and clears the text's click listener, so a recycled
 * row starts without controls left from an earlier tip type.
 */
package vchat.faceme.message.provider;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.kevin.core.app.KlCore;
import com.kevin.core.utils.DensityUtil;
import com.kevin.core.utils.LogUtil;

import vchat.common.analytics.Analytics;
import vchat.common.greendao.im.ImCallMessageBean;
import vchat.common.greendao.im.ImTipBean;
import vchat.common.greendao.user.User;
import vchat.common.greendao.user.UserBase;
import vchat.common.im.IMConstants;
import vchat.common.im.bean.DisplayMessage;
import vchat.common.manager.UserManager;
import vchat.faceme.message.R;
import vchat.faceme.message.provider.base.BaseMessageItemProvider;
import vchat.faceme.message.view.adapter.ConversationAdapter;

/**
 * class desc:提示类型消息的实现
 */
public class TipItemProvider extends BaseMessageItemProvider {

    /**
     * The adapter is both the owner and the data-get listener that supplies the contact and
     * receives clicks.
     */
    public TipItemProvider(ConversationAdapter adapter) {
        mAdapter = adapter;
        setDataGetListener(adapter);
    }

    @Override
    public int layout() {
        return R.layout.message_item_tips;
    }

    @Override
    public void convert(BaseViewHolder helper, DisplayMessage data, int position) {
        super.convert(helper, data, position);

        LogUtil.i("kevin_conversation", "tip item convert");
        bindContent(helper, data);
        bindTime(helper, data, position);
    }

    @Override
    public int viewType() {
        return 127;
    }

    private void bindContent(final BaseViewHolder holder, final DisplayMessage data) {
        TextView tv = holder.getView(R.id.tip_content);
        TextView btnVideoCall = holder.getView(R.id.video_call_btn);
        TextView likeLabel = holder.getView(R.id.label_like);
        likeLabel.setVisibility(View.GONE);
        btnVideoCall.setVisibility(View.GONE);
        tv.setOnClickListener(null);
        ImTipBean content = ((ImTipBean) data.getContent());
        // The tip data is compared against two known markers to pick a string, which is formatted
        // with the contact's display name from the listener.
        if (content.tipType == ImTipBean.ImTipType.IS_FRIEND) {
            String text = content.data;
            UserBase mBean = mDataGetListener.getContactBean();
            //判断是否是已经接受添加的好友提示
            if (text.equals(IMConstants.ACCEPT_FRIEND_TIP)) {
                tv.setText(String.format(mContext.getString(R.string.message_accept_other_tip), mBean.getShowRemarkName()));
            } else if (text.equals(IMConstants.ADD_FRIEND_TIP)) {
                tv.setText(String.format(mContext.getString(R.string.message_add_other_tip), mBean.getShowRemarkName()));
            }
        } else if (content.tipType == ImTipBean.ImTipType.IS_STRANGER_TIP) {
            tv.setText(mContext.getResources().getString(R.string.stranger_messge_limit_add_friend_tip));
        } else if (content.tipType == ImTipBean.ImTipType.IS_STRANGER_FAILED_TIP) {
            // The stranger-failed tip shows the base message plus a highlighted request phrase.
            // LinkMovementMethod is set on the view, and the tap itself is handled by the shared
            // listener on the whole TextView.
            tv.setText(getClickableSpan());
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            tv.setOnClickListener(listener);
        } else if (content.tipType == ImTipBean.ImTipType.IS_INTIMATE_DEGREE_TIP) {
            tv.setText(content.data);
            //是否显示视频通话按钮
            if(UserManager.getInstance().getUserInfo().isMcnUser() || UserManager.getInstance().getUserInfo().isOnLineMasterUser()){
                btnVideoCall.setVisibility(View.VISIBLE);
                Drawable icon = ContextCompat.getDrawable(KlCore.getContext(), R.mipmap.ic_chat_tip_video);
                icon.setBounds(0, 0, DensityUtil.dp2px(KlCore.getContext(), 19.0F), DensityUtil.dp2px(KlCore.getContext(), 19.0F));
                btnVideoCall.setCompoundDrawables(icon, null, null, null);
                btnVideoCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Analytics.getInstance().trackEvent("videonow_im_click");
                        // The contact is fetched again at click time and passed to call with the
                        // video call type.
                        TipItemProvider.this.call(ImCallMessageBean.CallType.CALL_VIDEO, mDataGetListener.getContactBean());
                    }
                });
            }
        } else if (content.tipType == ImTipBean.ImTipType.IS_INTIMATE_DEGREE_LIKE_TIP) {
            tv.setText(content.data);
            likeLabel.setVisibility(View.VISIBLE);
            likeLabel.setOnClickListener(null);
            // A like state and click handler are applied only when the contact is a User, since
            // the favor flag is read from User; for other contacts the label shows with no click
            // handler.
            if (mDataGetListener != null) {
                UserBase contactBean = mDataGetListener.getContactBean();
                if (contactBean != null && contactBean instanceof User) {
                    setLikeStatus((User) contactBean, likeLabel);
                }
            }
        }
    }

    /**
     * 发起通话
     */
    private void call(ImCallMessageBean.CallType callType, UserBase user) {
        if (mDataGetListener != null) {
            mDataGetListener.handleCall(user, callType);
        }
    }

    /**
     * The highlight starts at the end of the base string, so it covers the separating space and
     * the request phrase. For example, a 10-char base and a 6-char phrase give length 17 and a
     * span from 10 to 17.
     */
    private SpannableString getClickableSpan() {
        String baseString = mContext.getResources().getString(R.string.stranger_messge_limit_add_friend_tip);
        String clickString = mContext.getResources().getString(R.string.stranger_addfriend_sendrequest);
        SpannableString spannable = new SpannableString(baseString + " " + clickString);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.common_color_primary)),
                baseString.length(), spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * Shared click handler for the stranger-failed tip; it does nothing when no data-get listener
     * is set.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            LogUtil.d("kevin_tipitemprovider", "click Send request");
            if (mDataGetListener != null) {
                mDataGetListener.onClickTipItem();
            }
        }
    };

    /**
     * Forwards a span tap to the wrapped listener and draws the span in the primary color with no
     * underline.
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener l) {
            mListener = l;
        }

        /**
         * 重写父类点击事件
         */
        @Override
        public void onClick(View v) {
            mListener.onClick(v);

        }

        /**
         * 重写updateDrawState方法
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ContextCompat.getColor(mContext, R.color.common_color_primary));
            //取消超链接下划线
            ds.setUnderlineText(false);
        }
    }


    /**
     * Draws the liked or not-liked state from getIsFavor. An unliked label gets a click that marks
     * the user liked locally, redraws through this same method (which then removes the handler)
     * and notifies the listener, so one row sends at most one like.
     */
    private void setLikeStatus(User user, TextView likeBtn) {
        likeBtn.setCompoundDrawablesWithIntrinsicBounds(user.getIsFavor() ? R.mipmap.tip_user_like_gray_icon : R.mipmap.tip_user_like_red_icon, 0, 0, 0);
        likeBtn.setSelected(user.getIsFavor());
        likeBtn.setText(user.getIsFavor() ? "已喜欢" : "喜欢TA");
        likeBtn.setTextColor(Color.parseColor(user.getIsFavor() ? "#FFF0F0F0" : "#FFFF3630"));
        if (!user.getIsFavor()) {
            likeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    user.setIsFavor(true);
                    setLikeStatus(user, likeBtn);
                    if (mDataGetListener != null) {
                        mDataGetListener.onLikeUser();
                    }
                }
            });
        } else {
            likeBtn.setOnClickListener(null);
        }
    }
}
