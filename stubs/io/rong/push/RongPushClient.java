/* Stand-in for RongCloud's io.rong.push.RongPushClient: posts a notification through this device's
 * NotificationManager and clears the ones it posted. */
package io.rong.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import io.rong.push.notification.PushNotificationMessage;

public class RongPushClient {
    private static final String CHANNEL = "rc_notification_id";
    private static final String TAG = "rong_push";

    public static void sendNotification(Context context, PushNotificationMessage message) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(message.getPushTitle())
                .setContentText(message.getPushContent())
                .setAutoCancel(true);
        String id = message.getPushId() != null ? message.getPushId() : message.getTargetId();
        manager.notify(TAG, id == null ? 0 : id.hashCode(), builder.build());
    }

    public static void clearAllNotifications(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        for (android.service.notification.StatusBarNotification notification : manager.getActiveNotifications()) {
            if (TAG.equals(notification.getTag())) {
                manager.cancel(TAG, notification.getId());
            }
        }
    }
}
