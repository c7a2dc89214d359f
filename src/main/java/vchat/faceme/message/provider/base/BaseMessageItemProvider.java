/*
 * Base row provider for the chat conversation list. It binds the shared parts of a message row
 * (avatar, name, timestamp, send/read/failed markers, reply-profit badge) and carries out the
 * long-press actions recall, forward and delete. Row decisions read neighbouring entries of the
 * shared mData list by position, so positions passed in act as indexes into that list. Grouping
 * helpers compare a message with its previous and next neighbours on direction, sender, content
 * kind and a five-minute window. Host screens plug in through IDataGet and must set mAdapter
 * before a recall or delete completes.
 */
package vchat.faceme.message.provider.base;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.kevin.core.app.KlCore;
import com.kevin.core.imageloader.FaceImageView;
import com.kevin.core.utils.DensityUtil;
import com.kevin.core.utils.LogUtil;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import vchat.common.entity.TransmitResourceBean;
import vchat.common.event.ConverMessageEvent;
import vchat.common.event.DeleteMsgEvent;
import vchat.common.greendao.im.ImCallMessageBean;
import vchat.common.greendao.im.ImCardInfoBean;
import vchat.common.greendao.im.ImGifBean;
import vchat.common.greendao.im.ImGiftBean;
import vchat.common.greendao.im.ImImageBean;
import vchat.common.greendao.im.ImRecallNtfMessageBean;
import vchat.common.greendao.im.ImStickerPngBean;
import vchat.common.greendao.im.ImTextBean;
import vchat.common.greendao.im.ImTipBean;
import vchat.common.greendao.im.ImVideoBean;
import vchat.common.greendao.im.ImVoiceBean;
import vchat.common.greendao.user.UserBase;
import vchat.common.im.RongyunUtily;
import vchat.common.im.bean.DisplayMessage;
import vchat.common.manager.ConfigManager;
import vchat.common.manager.UserManager;
import vchat.common.provider.ProviderFactory;
import vchat.common.util.ChatDateUtils;
import vchat.common.util.ImageLoaderUtil;
import vchat.common.widget.CommonToast;
import vchat.common.widget.UserAvatarView;
import vchat.common.widget.dialog.FaceCommonDialog;
import vchat.faceme.message.R;
import vchat.faceme.message.view.adapter.ConversationAdapter;
import vchat.faceme.message.widget.ConversationActionPopupWindow;

public class BaseMessageItemProvider extends BaseItemProvider<DisplayMessage, BaseViewHolder> {

    /**
     * Labels are read from resources once, when the class loads. doPopAction matches the chosen
     * action with equals against these same strings, so menu entries must use them verbatim.
     */
    public static String CANCEL = KlCore.getContext().getString(R.string.common_text_recall);

    public static String TRANSMIT = KlCore.getContext().getString(R.string.common_text_transmit);

    public static String DELETE = KlCore.getContext().getString(R.string.common_text_delete);

    public static String COPY = KlCore.getContext().getString(R.string.common_text_copy);

    public static String SAVE_TO_LOCAL = KlCore.getContext().getString(R.string.common_text_save);

    public static String PLAY_SILENT = KlCore.getContext().getString(R.string.message_ear_phone);

    public static String EARPHONE = KlCore.getContext().getString(R.string.message_play_silent);

    public static String COLLECT = KlCore.getContext().getString(R.string.common_text_collect);

    /**
     * Menu labels collected for the popup; the add methods append without checking for duplicates,
     * so calling one twice adds its label twice.
     */
    public ArrayList<String> mActionNames = new ArrayList<>();
    /**
     * Host callbacks; null until setDataGetListener is called, and each use here checks for null
     * first.
     */
    protected IDataGet mDataGetListener = null;
    public ConversationActionPopupWindow mPopupWindow;

    /**
     * Used without a null check in the recall and delete callbacks, so it must be assigned before
     * those actions finish.
     */
    public ConversationAdapter mAdapter;

    @Override
    public int viewType() {
        // The base returns 0 for both view type and layout and binds nothing in convert.
        return 0;
    }

    @Override
    public int layout() {
        return 0;
    }

    @Override
    public void convert(BaseViewHolder helper, DisplayMessage item, int position) {

    }

    /**
     * Collect is only offered for messages whose status is SENT; any other state adds nothing.
     */
    public void addCollect(DisplayMessage message) {

        if (message.getSentStatus() == DisplayMessage.DisplaySentStatus.SENT)
            this.mActionNames.add(COLLECT);
    }

    public void addTransmit(DisplayMessage message) {
        if (message.getSentStatus() == DisplayMessage.DisplaySentStatus.SENT) {
            this.mActionNames.add(TRANSMIT);
        }
    }

    public void bindAvatar(BaseViewHolder helper, DisplayMessage item, int position) {
        // When the message carries no user info, the method returns before touching any view,
        // leaving whatever the recycled row last showed.
        UserBase chatUserInfo = getChatUserInfo(item);
        if (chatUserInfo == null) {
            return;
        }
        // The sender-side name and avatar are hidden first in both branches; views missing from a
        // layout are skipped.
        TextView tvAvatar = helper.getView(R.id.text_send_name);
        if (tvAvatar != null) {
            tvAvatar.setVisibility(View.GONE);
        }
        FaceImageView imageView = helper.getView(R.id.iv_avatar_send);
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }
        // For call messages the side is decided by who started the call, not by the message
        // direction.
        if (checkIsReceive(item)) {
            DisplayMessage displayMessage = null;
            if (position > 0) {
                displayMessage = mData.get(position - 1);
            }
            DisplayMessage nextMessage = null;
            if (mData.size() > position + 1) {
                nextMessage = mData.get(position + 1);
            }

            helper.setVisible(R.id.iv_avatar_receive, true);

            bindName(helper, item, true);
            UserAvatarView imageView1 = helper.getView(R.id.iv_avatar_receive);
            // The listener captures chatUserInfo and item, so a tap opens the detail page of the
            // user bound at that moment.
            imageView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toUserDetail(chatUserInfo.getUserId(), item, true);
                }
            });
            imageView1.setUser(chatUserInfo);
            imageView1.setVipLogoSize(15, 15);

        } else {
            bindName(helper, item, false);
            helper.setVisible(R.id.iv_avatar_receive, false);
            // The current user's avatar is loaded with the default drawable as placeholder;
            // nothing loads when no user is signed in.
            if (helper.getView(R.id.iv_avatar_send) != null) {
                if (UserManager.getInstance().getUserInfo() != null) {
                    ImageLoaderUtil.getInstance().loadImageWithPlaceholder(
                            UserManager.getInstance().getUserInfo().avatar,
                            helper.getView(R.id.iv_avatar_send),
                            ContextCompat.getDrawable(mContext, R.drawable.default_avatar));
                }
            }
        }

    }

    /**
     * Both receive-side name views are hidden regardless of isReceive; setGone with false sets a
     * view to GONE.
     */
    public void bindName(BaseViewHolder helper, DisplayMessage item, boolean isReceive) {
        if (helper.getView(R.id.text_receive_name) != null) {
            helper.setGone(R.id.text_receive_name, false);
        }
        if (helper.getView(R.id.text_receive_owner) != null) {
            helper.setGone(R.id.text_receive_owner, false);
        }
    }

    protected void bindPadding(BaseViewHolder helper, DisplayMessage item, int position) {
        // 8dp converted to pixels for the current density, applied to top and bottom only.
        int dp8 = DensityUtil.dip2px(mContext, 8f);
        helper.itemView.setPadding(0, dp8, 0, dp8);
    }

    public void bindContentBg(BaseViewHolder helper, View holderView, View tvContent, DisplayMessage item, int position) {
    }


    public void bindState(BaseViewHolder helper, DisplayMessage item) {
        // The retry marker shows only for outgoing messages whose send failed; received messages
        // keep it hidden.
        if (item.getMessageDirection() == DisplayMessage.DisplayMessageDirection.SEND && item.getSentStatus() == DisplayMessage.DisplaySentStatus.FAILED) {
            helper.setVisible(R.id.send_state, true);
        } else {
            helper.setVisible(R.id.send_state, false);
        }
    }

    public void bindTime(BaseViewHolder helper, DisplayMessage item, int position) {
        // Hidden up front so a recycled row never keeps a stale time; a null item leaves it
        // hidden.
        helper.getView(R.id.tv_time).setVisibility(View.GONE);
        if (item != null) {
            if (position > 0) {
                DisplayMessage previousMessage = mData.get(position - 1);
                // A label appears when at least five minutes (300000 ms) have passed since the
                // previous entry. Example: previous at 10:00:00 and this one at 10:04:59 gives
                // 299000 ms, so no label; at 10:05:00 the gap is 300000 and the time is shown. The
                // difference is not absolute, so an entry older than its predecessor gets no
                // label.
                if (item.getSentTime() - previousMessage.getSentTime() < 5 * 60 * 1000) {
                    helper.getView(R.id.tv_time).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tv_time).setVisibility(View.VISIBLE);
                    String ok = ChatDateUtils.formatMessageTime(item.getSentTime(), mContext);

                    helper.setText(R.id.tv_time, ok);
                }
            } else {
                // The first entry always shows its time.
                helper.getView(R.id.tv_time).setVisibility(View.VISIBLE);
                String ok = ChatDateUtils.formatMessageTime(item.getSentTime(), mContext);

                helper.setText(R.id.tv_time, ok);
            }


        }
    }

    private boolean isGroupIntervalTime(DisplayMessage mess1, DisplayMessage mess2) {
        // Unlike bindTime, this uses the absolute gap, so the order of the two messages does not
        // matter.
        if (Math.abs(mess1.getSentTime() - mess2.getSentTime()) < 300000) {
            return true;
        }

        return false;
    }

    private boolean isGroupMessageType(DisplayMessage mess1) {
        // Only these content kinds can join a visual group; tips, recall notices and gifts, for
        // example, always break a run.
        if (mess1.getContent() instanceof ImVoiceBean || mess1.getContent() instanceof ImTextBean
                || mess1.getContent() instanceof ImCallMessageBean
                || mess1.getContent() instanceof ImImageBean
                || mess1.getContent() instanceof ImVideoBean
                || mess1.getContent() instanceof ImGifBean
                || mess1.getContent() instanceof ImStickerPngBean
                || mess1.getContent() instanceof ImCardInfoBean
        ) {
            return true;
        }

        return false;
    }

    /**
     * True only when every test passes: neighbour present, both directions known and equal, same
     * sender when both ids are set, neighbour of a groupable kind, and within five minutes. Only
     * the neighbour's kind is checked, not mess1's.
     */
    private boolean isGroupMessage(DisplayMessage mess1, DisplayMessage mess2) {
        if (mess2 == null) {
            return false;
        }
        DisplayMessage.DisplayMessageDirection mess1Direction = getDirection(mess1);
        DisplayMessage.DisplayMessageDirection mess2Direction = getDirection(mess2);
        if (mess1Direction == null || mess2Direction == null) {
            return false;
        }
        if (mess1Direction.getValue() != mess2Direction.getValue()) {
            return false;
        }
        // If either sender id is empty, the sender test is skipped and direction alone decides.
        if (!TextUtils.isEmpty(mess1.getSenderUserId()) && !TextUtils.isEmpty(mess2.getSenderUserId())) {
            if (!mess1.getSenderUserId().equals(mess2.getSenderUserId())) {
                return false;
            }
        }

        if (!isGroupMessageType(mess2)) {
            return false;
        }
        if (!isGroupIntervalTime(mess1, mess2)) {
            return false;
        }

        return true;
    }

    /**
     * The four position tests cover the four combinations of grouping with pre and next, so
     * exactly one is true for any message. Example: grouped with next but not pre is a header;
     * grouped with both is a middle; grouped with neither is single.
     */
    protected boolean isSingle(DisplayMessage mess, DisplayMessage pre, DisplayMessage next) {

        if (!isGroupMessage(mess, pre) && !isGroupMessage(mess, next)) {
            return true;
        }
        return false;
    }

    protected boolean isGroupTail(DisplayMessage mess, DisplayMessage pre, DisplayMessage next) {

        if (isGroupMessage(mess, pre) && !isGroupMessage(mess, next)) {
            return true;
        }
        return false;
    }

    protected boolean isGroupMiddle(DisplayMessage mess, DisplayMessage pre, DisplayMessage next) {

        if (isGroupMessage(mess, pre) && isGroupMessage(mess, next)) {
            return true;
        }
        return false;
    }

    protected boolean isGroupHeader(DisplayMessage mess, DisplayMessage pre, DisplayMessage next) {
        if (!isGroupMessage(mess, pre) && isGroupMessage(mess, next)) {
            return true;
        }
        return false;
    }

    protected void checkIllegal(BaseViewHolder helper, DisplayMessage item, boolean isGroup) {
        // Both markers are reset before deciding, since rows are reused.
        helper.getView(R.id.illegal_state).setVisibility(View.GONE);
        helper.getView(R.id.send_state).setVisibility(View.GONE);
        if (item.getSentStatus() == DisplayMessage.DisplaySentStatus.FAILED) {
            // A failed message in a group shows the illegal marker. Otherwise bindState decides,
            // and it shows the retry marker only for outgoing messages.
            if (isGroup) {
                helper.getView(R.id.illegal_state).setVisibility(View.VISIBLE);
            } else {
                bindState(helper, item);
            }
        }
    }

    protected void checkIsRead(BaseViewHolder helper, DisplayMessage item) {
        helper.getView(R.id.read_state).setVisibility(View.GONE);
        // All three must hold: the read-receipt switch is 1, the status is READ, and the current
        // user has is_vip 1. The conditions are checked left to right and stop at the first false
        // one.
        if (ConfigManager.getInstance().getConfigInfo().commonConfig.rongyunMessageReadSwitch == 1 && item.getSentStatus() == DisplayMessage.DisplaySentStatus.READ
                && UserManager.getInstance().getUserInfo().is_vip == 1) {
            helper.getView(R.id.read_state).setVisibility(View.VISIBLE);
        }
    }

    public boolean checkIsReceive(DisplayMessage item) {
        if (item.getContent() instanceof ImCallMessageBean) {
            // Receive means the call was started by someone other than the current user; with no
            // user signed in, the id compared is 0.
            return ((ImCallMessageBean) item.getContent()).start_user_id != (UserManager.getInstance().getUserInfo() == null ? 0 : UserManager.getInstance().getUserInfo().userId);
        } else {
            return item.getMessageDirection() == DisplayMessage.DisplayMessageDirection.RECEIVE;
        }
    }

    /**
     * Hook for the user shown beside a row; the base returns the message's own user info.
     */
    protected UserBase getChatUserInfo(DisplayMessage item) {
        return item.getUserInfo();
    }

    public void setDataGetListener(IDataGet listener) {
        mDataGetListener = listener;
    }

    protected void checkProfitFromReply(BaseViewHolder helper, DisplayMessage item, String profit) {
        // Hidden first. It is shown only when the profit switch is 1, profit is a non-empty number
        // above zero, and the content is text, image, voice or gift.
        helper.getView(R.id.profit_from_reply_layer).setVisibility(View.GONE);

        if (ConfigManager.getInstance().getConfigInfo().commonConfig.profitFromReplySwitch == 1 && profit != null && !profit.isEmpty()) {
            // profit must parse as a decimal, because Double.parseDouble throws
            // NumberFormatException otherwise. Example: "0.00" parses to 0 and keeps the badge
            // hidden, while "1.5" shows it.
            if (Double.parseDouble(profit) > 0.00 &&
                    (item.getContent() instanceof ImTextBean || item.getContent() instanceof ImImageBean || item.getContent() instanceof ImVoiceBean
                            || item.getContent() instanceof ImGiftBean)) {
                helper.getView(R.id.profit_from_reply_layer).setVisibility(View.VISIBLE);
                ((TextView) helper.getView(R.id.profit_from_reply_tv)).setText(profit);
                // Gift rows always show the obtained icon; other kinds pick obtained or not
                // obtained from the received status's retrieved flag.
                if (item.getContent() instanceof ImGiftBean) {
                    ((ImageView) helper.getView(R.id.profit_from_reply_iv)).setImageResource(R.mipmap.profit_from_reply_obtained_icon);
                } else {
                    ((ImageView) helper.getView(R.id.profit_from_reply_iv)).setImageResource(item.getReceivedStatus().isRetrieved() ? R.mipmap.profit_from_reply_obtained_icon : R.mipmap.profit_from_reply_not_obtained_icon);
                }
            }
        }
    }

    public void reSendMessage(BaseViewHolder helper, DisplayMessage item, int position,
                              RongyunUtily.RongMessageCallback<DisplayMessage> callback) {
        // A message still sending is ignored, so a tap during sending does nothing. Otherwise
        // resending is handed to the listener, and nothing happens without one.
        if (item.getSentStatus() == DisplayMessage.DisplaySentStatus.SENDING) {
            return;
        }
        if (mDataGetListener != null) {
            mDataGetListener.resendMessage(item);
        }
    }

    /**
     * Callbacks the host conversation screen provides; the shown code calls resendMessage,
     * getContactBean and getConversationTargetId.
     */
    public interface IDataGet {
        void onClickTipItem();

        void onClickUpgradeVersion();

        void onLikeUser();

        void resendMessage(DisplayMessage msg);

        void onClickGroupSharedCard(ImCardInfoBean leaderUser);

        UserBase getContactBean();

        void handleCall(UserBase userBase, ImCallMessageBean.CallType audioAnchor);

        void itemHandledClick();

        String getConversationTargetId();

        int getConversationType();
    }

    /**
     * Returns true when type matched recall, forward or delete and the action was started; any
     * other label returns false so the caller can handle it. Recall and delete finish
     * asynchronously, after this method has returned.
     */
    public boolean doPopAction(String type, BaseViewHolder viewHolder, DisplayMessage data, int viewHolderPosition, int currentPosition) {
        LogUtil.d("kevin_baseprovider", "dopopAction");

        if (type.equals(CANCEL)) {
            // On success the message object keeps its identity but its content becomes the recall
            // notice, so the row redraws as a notice in place.
            RongyunUtily.getInstance().recallMessage(data, new RongyunUtily.RongResultCallBack<ImRecallNtfMessageBean>() {
                @Override
                public void onSuccess(ImRecallNtfMessageBean imRecallNtfMessageBean) {
                    Log.e("qchat", "chehui");
                    data.setContent(imRecallNtfMessageBean);
                    mData.set(viewHolderPosition, data);
                    // The adapter position is taken as one past the data index viewHolderPosition.
                    mAdapter.notifyItemChanged(viewHolderPosition + 1);

                    ConverMessageEvent event = new ConverMessageEvent();
                    event.message = data;
                    // Other listeners receive the changed message through the event bus.
                    EventBus.getDefault().post(event);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    CommonToast.show("撤回失败");
                }
            });
            return true;
        } else if (type.equals(TRANSMIT)) {
            reportTransmitData(data);
            // The message is wrapped in a parcelable and passed to the transmit search screen
            // under key_resource_bean.
            TransmitResourceBean ok = new TransmitResourceBean(data);
            Postcard card = ARouter.getInstance().build("/contacts/search/transmit");
            card.withParcelable("key_resource_bean", ok);
            card.navigation();
            return true;
        } else if (type.equals(DELETE)) {
            FaceCommonDialog.FaceDialogBuilder faceDialogBuilder = FaceCommonDialog.builder();
            faceDialogBuilder.setTitle(mContext.getString(R.string.message_delete_message));
            faceDialogBuilder.setContent(mContext.getString(R.string.message_delete_message_info));
            faceDialogBuilder.setOkText(mContext.getString(R.string.common_text_yes));
            faceDialogBuilder.setCancelText(mContext.getString(R.string.common_text_cancel));
            faceDialogBuilder.setOkListener(new FaceCommonDialog.OnOkListener() {
                @Override
                public void ok(FaceCommonDialog dialog, View v) {
                    if (mDataGetListener != null) {
                        reportDeleteData(mDataGetListener.getContactBean());
                    }
                    // The stored message is deleted by id with no callback, so the list is updated
                    // without waiting for the store.
                    RongyunUtily.getInstance().deleteMessages(new int[]{data.getMessageId()}, null);
                    // The following entry is read before removal, because removing shifts later
                    // indexes down. Example: in [A, B, T], deleting B at index 1 captures T; after
                    // removal T sits at index 1.
                    DisplayMessage nextMessage = null;
                    if (mData.size() > viewHolderPosition + 1) {
                        nextMessage = mData.get(viewHolderPosition + 1);
                    }
                    // Removal is by reference, so only this exact object goes even if equal copies
                    // exist.
                    for (int i = 0; i < mData.size(); i++) {
                        if (mData.get(i) == data) {
                            mData.remove(i);
                            break;
                        }
                    }

                    // A stranger-send-failure tip directly after the deleted message is deleted
                    // with it, from both the store and the list.
                    if (nextMessage != null && nextMessage.getContent() instanceof ImTipBean
                            && ((ImTipBean) nextMessage.getContent()).tipType == ImTipBean.ImTipType.IS_STRANGER_FAILED_TIP) {
                        RongyunUtily.getInstance().deleteMessages(new int[]{nextMessage.getMessageId()}, null);
                        mData.remove(nextMessage);
                    }
                    // A full refresh is used because one or two entries may have been removed.
                    mAdapter.notifyDataSetChanged();
                    sendDeleteMessageEvent();
                }
            });
            faceDialogBuilder.build(mContext).show();
            return true;
        }

        return false;
    }

    private void reportDeleteData(UserBase contactBean) {
    }

    /**
     * Posts a DeleteMsgEvent carrying the conversation target id; it is skipped without a listener
     * or when the id is empty.
     */
    private void sendDeleteMessageEvent() {
        if (mDataGetListener != null) {
            String targetId = mDataGetListener.getConversationTargetId();
            if (!TextUtils.isEmpty(targetId)) {
                DeleteMsgEvent event = new DeleteMsgEvent();
                event.setTargetId(targetId);
                EventBus.getDefault().post(event);
            }
        }
    }

    public DisplayMessage.DisplayMessageDirection getDirection(DisplayMessage message) {
        if (message.getContent() instanceof ImCallMessageBean) {
            // Call messages count as SEND when the current user started the call, comparing
            // against 0 when no user is signed in; for a call this is always the opposite of
            // checkIsReceive.
            boolean isSend = ((ImCallMessageBean) message.getContent()).start_user_id == (UserManager.getInstance().getUserInfo() == null ? 0 : UserManager.getInstance().getUserInfo().userId);
            return isSend ? DisplayMessage.DisplayMessageDirection.SEND : DisplayMessage.DisplayMessageDirection.RECEIVE;
        } else {
            return message.getMessageDirection();
        }
    }

    private void reportTransmitData(DisplayMessage message) {
        // Maps the content kind to a code: text 1, voice 2, video 3, image 4, sticker png 5, and
        // gif 5, except ME_GIF 6 and VIDEO_GIF 7. A gif of any other type, and any other content,
        // falls back to 1.
        Map<String, String> params = new HashMap<>();
        int type = 1;
        MessageContent content = message.getContent();
        if (content instanceof ImTextBean) {
            type = 1;
        } else if (content instanceof ImVoiceBean) {
            type = 2;
        } else if (content instanceof ImVideoBean) {
            type = 3;
        } else if (content instanceof ImImageBean) {
            type = 4;
        } else if (content instanceof ImGifBean) {
            type = 5;
            ImGifBean bean = (ImGifBean) content;
            if (bean.type == ImGifBean.GifType.ME_GIF) {
                type = 6;
            } else if (bean.type == ImGifBean.GifType.VIDEO_GIF) {
                type = 7;
            } else if (bean.type != ImGifBean.GifType.STICKER_GIF) {
                type = 1;
            }
        } else if (content instanceof ImStickerPngBean) {
            type = 5;
        }
        params.put("type", type + "");

    }

    private void saveUserSource(long userId) {
        ProviderFactory.getInstance().getRelationProvider().saveUserSource(userId, 5);
    }

    private void toUserDetail(long userId, DisplayMessage item, boolean isReceive) {
        // Opens the contact detail route with only the user id.
        Postcard postcard = ARouter.getInstance().build("/contacts/detail");
        postcard.withLong("user_id", userId);
        postcard.navigation();
    }

    public void dismissPop() {
        // Dismisses only when the popup exists and is showing, so repeated calls are harmless.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }

    }

    public interface popupAction {
        void onAction();
    }
}
