/*
 * Keeps a stranger's blocked message on this device. The content is inserted as an outgoing
 * message marked FAILED. Only when that insert succeeds is a stranger-failed tip inserted as SENT.
 * The callback hears about each insert separately. Both onError handlers are empty, so a failed
 * insert reaches no callback, and a failed first insert writes no tip.
 */
package vchat.common.im;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import vchat.common.greendao.im.ImTipBean;
import vchat.common.greendao.im.MessageExtra;
import vchat.common.im.bean.DisplayConversation;
import vchat.common.im.bean.DisplayMessage;

/**
 * A message a stranger may not send any more stays on this side only: it is stored as a failed
 * outgoing message, followed by the tip that asks to add the user as a friend.
 */
public class StrangerChatManager {

    public interface IInsertFakeMessage {
        void onInsertMessageSuccess(DisplayMessage displayMessage);

        void onInsertTipSuccess(DisplayMessage displayMessage);
    }

    /**
     * Any type value other than SYSTEM's 6 is treated as PRIVATE. The callback may be null; the
     * rows are inserted anyway.
     */
    public static void insertFakeMessage(int type, String targetId, MessageContent content, MessageExtra extra,
                                         IInsertFakeMessage callback) {
        DisplayConversation.DisplayConversationType conversationType = DisplayConversation.DisplayConversationType.setValue(type);
        RongyunUtily.getInstance().insertOutgoingWithStatus(targetId, content, extra, Message.SentStatus.FAILED, conversationType,
                new RongyunUtily.RongResultCallBack<DisplayMessage>() {
                    @Override
                    public void onSuccess(DisplayMessage message) {
                        if (callback != null) {
                            callback.onInsertMessageSuccess(message);
                        }
                        // The tip is inserted inside the first success, so it is written only
                        // after the message it explains.
                        ImTipBean tip = ImTipBean.obtain("", ImTipBean.ImTipType.IS_STRANGER_FAILED_TIP);
                        // The tip goes into the same conversation with no extra.
                        RongyunUtily.getInstance().insertOutgoingWithStatus(targetId, tip, null, Message.SentStatus.SENT, conversationType,
                                new RongyunUtily.RongResultCallBack<DisplayMessage>() {
                                    @Override
                                    public void onSuccess(DisplayMessage tipMessage) {
                                        if (callback != null) {
                                            callback.onInsertTipSuccess(tipMessage);
                                        }
                                    }

                                    @Override
                                    public void onError(RongIMClient.ErrorCode errorCode) {
                                    }
                                });
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
    }
}
