/* Stand-in for RongCloud's io.rong.push.notification.PushMessageReceiver: the app's receiver for
 * push notifications. No push service runs on this machine; the broadcasts it gets (a notification
 * that RongPushClient posted and the user clicked, or one sent in this process) carry the message
 * as extras, and onReceive hands them to the app's overrides by action. */
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.rong.push.PushType;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_ARRIVED = "io.rong.push.intent.MESSAGE_ARRIVED";
    public static final String ACTION_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";
    public static final String ACTION_PUSH_STATE = "io.rong.push.intent.THIRD_PARTY_PUSH_STATE";

    @Override
    public void onReceive(Context context, Intent intent) {
        String type = intent.getStringExtra("pushType");
        PushType pushType = type == null ? PushType.RONG : PushType.valueOf(type);
        if (ACTION_ARRIVED.equals(intent.getAction())) {
            onNotificationMessageArrived(context, pushType, PushNotificationMessage.from(intent));
        } else if (ACTION_CLICKED.equals(intent.getAction())) {
            onNotificationMessageClicked(context, pushType, PushNotificationMessage.from(intent));
        } else if (ACTION_PUSH_STATE.equals(intent.getAction())) {
            onThirdPartyPushState(pushType, intent.getStringExtra("action"), intent.getLongExtra("resultCode", 0));
        }
    }

    public abstract boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message);

    public void onThirdPartyPushState(PushType pushType, String action, long resultCode) {
    }
}
