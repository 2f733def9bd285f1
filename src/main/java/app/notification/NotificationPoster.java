package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.quatano.sbr2.R;

public final class NotificationPoster {
    public final Context context;

    public NotificationPoster(Context context) {
        this.context = context;
    }

    /**
     * Posts one notification with the app name as title and body as text. Tapping it opens
     * resultIntent once and dismisses the notification.
     */
    public void showNotification(String body, Intent resultIntent) {
        String CHANNEL_ID = "channel_id";
        String CHANNEL_NAME = "Novels";
        // Check for Android version 8.0 (API level 26) and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists only updates its name and description, so
            // repeating this on every call is harmless.
            NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID,
                    CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_HIGH
            );
            channel.setDescription("اشعارات تطبيق رواية");
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
        // Build the notification
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContentTitle(context.getString(R.string.app_name));
        builder.setContentText(body);
        builder.setContentTitle(context.getString(R.string.app_name));

        // 1 equals Notification.PRIORITY_HIGH, which matches the channel's IMPORTANCE_HIGH on
        // versions without channels.
        builder.setPriority(1);

        // Extend the notification style to big text style
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(body);
        builder.setStyle(bigTextStyle);
        builder.setAutoCancel(true); // Dismiss notification once user taps it
        // The millisecond clock truncated to int is both the notification id and the request code.
        // This gives each call its own PendingIntent. Truncation can make the value negative.
        int notificationId = (int) System.currentTimeMillis();
        // Set pending intent
        PendingIntent pendingIntent;
        // Android 12 and later require an explicit mutability flag. ONE_SHOT lets the intent fire
        // only once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(context, notificationId, resultIntent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_ONE_SHOT);
        } else
            pendingIntent = PendingIntent.getActivity(context, notificationId, resultIntent,
                    PendingIntent.FLAG_ONE_SHOT);
        builder.setContentIntent(pendingIntent);
        // Get the notification manager helper
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // Build notification instance
        Notification notification = builder.build();
        // Post notification; the helper queues it on its side channel when the notification asks
        // for one, and otherwise hands it to the system.
        notificationManager.notify(notificationId, notification);
    }
}
