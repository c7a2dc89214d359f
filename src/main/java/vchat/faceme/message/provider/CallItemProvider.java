/*
 * Renders voice and video call records (view type 0) as a send or receive bubble. convert first
 * shows the bubble that matches the message direction and lets the base class bind background,
 * padding, time and avatar. bindContent then fills in the icon and the status text. The status
 * text is the call duration when is_bridge is positive. Otherwise it is a busy, closed-by-user,
 * not-online or timeout text, chosen from the content bean and the current user's role. Tapping
 * either bubble redials the current contact, using the call type of the original call, through the
 * listener's handleCall.
 */
package vchat.faceme.message.provider;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;

import vchat.common.greendao.im.ImCallMessageBean;
import vchat.common.greendao.user.UserBase;
import vchat.common.im.bean.DisplayMessage;
import vchat.common.manager.UserManager;
import vchat.common.util.TimeFormatUtil;
import vchat.faceme.message.R;
import vchat.faceme.message.provider.base.BaseMessageItemProvider;
import vchat.faceme.message.view.adapter.ConversationAdapter;

/**
 * 普通语音、视频消息cell
 */

public class CallItemProvider extends BaseMessageItemProvider {
    /**
     * This field hides the inherited field of the same name, so this.mAdapter in the constructor
     * assigns this field.
     */
    private final ConversationAdapter mAdapter;

    public CallItemProvider(ConversationAdapter mAdapter) {
        this.mAdapter = mAdapter;
        setDataGetListener(mAdapter);
    }

    @Override
    public int layout() {
        return R.layout.message_item_message_detail_call;
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public void convert(BaseViewHolder holder, DisplayMessage message, int position) {
        // In BaseViewHolder.setGone, true makes the view visible and false makes it GONE.
        // bindContent sets these two flags again based on checkIsReceive.
        if (message.getMessageDirection() == DisplayMessage.DisplayMessageDirection.RECEIVE) {
            holder.setGone(R.id.ll_receive, true);
            holder.setGone(R.id.ll_send, false);
        } else {
            holder.setGone(R.id.ll_receive, false);
            holder.setGone(R.id.ll_send, true);
        }
        bindContentBg(holder, holder.getView(R.id.ll_send), holder.getView(R.id.ll_receive), message, position);
        bindPadding(holder, message, position);
        bindTime(holder, message, position);
        bindAvatar(holder, message, position);
        bindContent(holder, message);
    }

    private void bindContent(BaseViewHolder holder, DisplayMessage message) {
        ImCallMessageBean content = (ImCallMessageBean) message.getContent();
        // The bubble to fill is chosen by checkIsReceive, not by the direction used in convert, so
        // the visibility is reset to match. Inside this branch the direction is still checked for
        // the user-closed text.
        if (checkIsReceive(message)) {
            holder.setGone(R.id.ll_receive, true);
            // A video call redials as video. Any other start_call_type, including voice, redials
            // as voice.
            holder.getView(R.id.ll_receive).setOnClickListener(v -> {
                if(content.start_call_type==ImCallMessageBean.CallType.CALL_VIDEO){
                    call(ImCallMessageBean.CallType.CALL_VIDEO ,mDataGetListener.getContactBean());
                }else {
                    call(ImCallMessageBean.CallType.CALL_VOICE ,mDataGetListener.getContactBean());
                }
            });
            holder.setGone(R.id.ll_send, false);
            AppCompatImageView iv_receive_state = (AppCompatImageView) holder.getView(R.id.iv_receive_state);

            if (content.start_call_type == ImCallMessageBean.CallType.CALL_VIDEO) {
                iv_receive_state.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.common_icon_message_item_video_receive));
            } else {
                iv_receive_state.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.common_icon_message_item_call_receive));
            }

            String time_format = mContext.getString(R.string.common_conmunication_time);
            // A positive is_bridge shows contact_time, cast to int and formatted as a duration,
            // inside the common_conmunication_time pattern. A zero or negative value falls through
            // to the failure texts.
            if (content.is_bridge > 0) {
                holder.setText(R.id.tv_content_receive, String.format(time_format, TimeFormatUtil.formatDuration((int) content.contact_time)));
            } else {
                if (content.callType == ImCallMessageBean.CallType.CALL_BUSY) {
                    // On the receive side, MCN and online-master users see the literal text and
                    // everyone else sees the resource busy text. The send branch swaps these two.
                    if (UserManager.getInstance().getUserInfo().isMcnUser()||UserManager.getInstance().getUserInfo().isOnLineMasterUser()) {
                        holder.setText(R.id.tv_content_receive, "未接通");
                    }else {
                        holder.setText(R.id.tv_content_receive, mContext.getString(R.string.common_call_refuse_busy_i));
                    }

                    // The early return skips the hang-up checks, so a busy record never shows a
                    // hang-up text.
                    return;
                }
                if (content.hang_up_type == ImCallMessageBean.HangUpType.USER_CLOSE) {
                    if (message.getMessageDirection() == DisplayMessage.DisplayMessageDirection.SEND) {
                        holder.setText(R.id.tv_content_receive, mContext.getString(R.string.common_call_refuse_by_me));
                    } else {
                        holder.setText(R.id.tv_content_receive,mContext.getString(R.string.common_call_refuse_callended));
                    }
                } else if (content.hang_up_type == ImCallMessageBean.HangUpType.NOT_ONLINE) {
                    holder.setText(R.id.tv_content_receive, mContext.getString(R.string.common_call_no_connect));
                } else {
                    // Any hang_up_type other than USER_CLOSE or NOT_ONLINE shows the timeout text.
                    holder.setText(R.id.tv_content_receive, mContext.getString(R.string.common_call_refuse_timeout_me));
                }
            }
        } else {
            // This mirrors the receive branch, writing to tv_content_send with the send icons and
            // send-side strings.
            holder.setGone(R.id.ll_receive, false);
            holder.setGone(R.id.ll_send, true);
            holder.getView(R.id.ll_send).setOnClickListener(v -> {
                if(content.start_call_type==ImCallMessageBean.CallType.CALL_VIDEO){
                    call(ImCallMessageBean.CallType.CALL_VIDEO ,mDataGetListener.getContactBean());
                }else {
                    call(ImCallMessageBean.CallType.CALL_VOICE ,mDataGetListener.getContactBean());
                }
            });
            AppCompatImageView iv_send_state = (AppCompatImageView) holder.getView(R.id.iv_send_state);
            if (content.start_call_type == ImCallMessageBean.CallType.CALL_VIDEO) {
                iv_send_state.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.common_icon_message_item_video_send));
            } else {
                iv_send_state.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.common_icon_message_item_call_send));
            }

            String time_format = mContext.getString(R.string.common_conmunication_time);
            if (content.is_bridge > 0) {
                holder.setText(R.id.tv_content_send, String.format(time_format, TimeFormatUtil.formatDuration((int) content.contact_time)));
            } else {
                if (content.callType == ImCallMessageBean.CallType.CALL_BUSY) {
                    // The branch texts are the reverse of the receive side: the role users get the
                    // resource string here and everyone else gets the literal.
                    if (UserManager.getInstance().getUserInfo().isMcnUser()||UserManager.getInstance().getUserInfo().isOnLineMasterUser()) {
                        holder.setText(R.id.tv_content_send, mContext.getString(R.string.common_call_refuse_busy_i));
                    }else {
                        holder.setText(R.id.tv_content_send, "未接通");
                    }
                    return;
                }
                if (content.hang_up_type == ImCallMessageBean.HangUpType.USER_CLOSE) {
                    if (message.getMessageDirection() == DisplayMessage.DisplayMessageDirection.SEND) {
                        holder.setText(R.id.tv_content_send, mContext.getString(R.string.common_call_refuse_by_me_send));
                    } else {
                        holder.setText(R.id.tv_content_send, mContext.getString(R.string.common_call_refuse_by_other_send));
                    }
                } else if (content.hang_up_type == ImCallMessageBean.HangUpType.NOT_ONLINE) {
                    holder.setText(R.id.tv_content_send, mContext.getString(R.string.common_call_no_connect));
                } else {
                    holder.setText(R.id.tv_content_send, mContext.getString(R.string.common_call_refuse_timeout_me_send));
                }
            }
        }
    }

    /**
     * Forwards to the listener with the arguments in the order user first, then call type.
     */
    private void call(ImCallMessageBean.CallType videoType,UserBase userInfo){
        mDataGetListener.handleCall(userInfo,videoType);
    }

    @Override
    protected UserBase getChatUserInfo(DisplayMessage message) {
        if (mDataGetListener != null) {
            return mDataGetListener.getContactBean();
        }
        return null;
    }
}
