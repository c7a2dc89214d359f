package vchat.common.util;

import com.kevin.core.app.AppManager;
import com.kevin.core.app.KlCore;

import io.rong.push.RongPushClient;
import io.rong.push.notification.PushNotificationMessage;

import vchat.common.im.PushUtil;
import vchat.common.im.bean.DisplayMessage;

/**
 * Tells the user about a private message that arrived while no screen of the app is in front: one
 * notification per conversation, for the last message of a delivery batch (left 0).
 */
public class MessageNotificationSender {
    private static final MessageNotificationSender INSTANCE = new MessageNotificationSender();

    public static MessageNotificationSender getInstance() {
        return INSTANCE;
    }

    public void sendPrivateNotification(DisplayMessage message, int left) {
        if (left > 0 || message.getMessageDirection() != DisplayMessage.DisplayMessageDirection.RECEIVE
                || AppManager.getInstance().currentActivity() != null) {
            return;
        }
        PushNotificationMessage notification = new PushNotificationMessage();
        notification.setPushId(message.getTargetId());
        notification.setTargetId(message.getTargetId());
        notification.setSenderId(message.getSenderUserId());
        notification.setObjectName(message.getObjectName());
        notification.setPushTitle(message.getUserInfo() == null ? null : message.getUserInfo().getNickname());
        notification.setPushContent(PushUtil.buildPushText(message.getContent()));
        notification.setPushData(PushUtil.buildPushExtra(message.getContent()));
        RongPushClient.sendNotification(KlCore.getContext(), notification);
    }
}
