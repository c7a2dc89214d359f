/* Stand-in for RongCloud's io.rong.push.RongPushClient: posts a notification through this device's
 * NotificationManager (a click broadcasts MESSAGE_CLICKED with the message to the app's
 * PushMessageReceiver) and clears the ones it posted. */
package io.rong.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import io.rong.push.notification.PushMessageReceiver;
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
        int code = id == null ? 0 : id.hashCode();
        Intent click = message.putInto(new Intent(PushMessageReceiver.ACTION_CLICKED).setPackage(context.getPackageName()))
                .putExtra("pushType", PushType.RONG.name());
        builder.setContentIntent(PendingIntent.getBroadcast(context, code, click,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        manager.notify(TAG, code, builder.build());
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
