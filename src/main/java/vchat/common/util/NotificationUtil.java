/*
 * Posts each notification on one high-importance channel, under the tag id and the fixed number 1,
 * so the pair (id, 1) names it. On Android 8 and later the channel is created on first need.
 * sendNotification stores the application context that clearNotification needs later.
 */
package vchat.common.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

/**
 * Posts the app's notifications, one per id (a conversation's target id or a push id), so a
 * later one with the same id replaces it and clearNotification removes it.
 */
public final class NotificationUtil {

    private static final String CHANNEL = "vchat_message";
    private static final int NOTIFICATION_ID = 1;
    private static final NotificationUtil INSTANCE = new NotificationUtil();
    /**
     * Set only by sendNotification; until the first send, clearNotification does nothing.
     */
    private Context context;

    private NotificationUtil() {
    }

    public static NotificationUtil getInstance() {
        return INSTANCE;
    }

    public void sendNotification(Context context, String id, String title, String content, Bitmap largeIcon, Uri sound,
                                 PendingIntent intent) {
        // The application context outlives any activity passed in, and this singleton keeps it.
        this.context = context.getApplicationContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The lookup means the channel is created once; later calls find it and leave it
        // unchanged.
        if (Build.VERSION.SDK_INT >= 26 && manager != null && manager.getNotificationChannel(CHANNEL) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Message", NotificationManager.IMPORTANCE_HIGH));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(content)
                .setLargeIcon(largeIcon)
                .setContentIntent(intent)
                .setAutoCancel(true);
        // Only a non-null sound replaces the default.
        if (sound != null) {
            builder.setSound(sound);
        }
        // Posting again with the same tag and number replaces the earlier notification instead of
        // adding one.
        NotificationManagerCompat.from(context).notify(id, NOTIFICATION_ID, builder.build());
    }

    public void clearNotification(String id) {
        if (context != null) {
            NotificationManagerCompat.from(context).cancel(id, NOTIFICATION_ID);
        }
    }
}
