package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import app.compat.ExpandedTextStyle;
import app.compat.NotificationBuilder;
import app.compat.NotificationManagerHelper;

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
        NotificationBuilder builder = new NotificationBuilder(context, CHANNEL_ID);
        builder.notification.icon = R.mipmap.ic_launcher;
        builder.contentTitle = NotificationBuilder.limitLength(context.getString(R.string.app_name));
        builder.contentText = NotificationBuilder.limitLength(body);
        builder.contentTitle = NotificationBuilder.limitLength(context.getString(R.string.app_name));

        // 1 equals Notification.PRIORITY_HIGH, which matches the channel's IMPORTANCE_HIGH on
        // versions without channels.
        builder.priority = 1;

        // Extend the notification style to big text style
        ExpandedTextStyle bigTextStyle = new ExpandedTextStyle();
        bigTextStyle.bigText = NotificationBuilder.limitLength(body);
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
        builder.contentIntent = pendingIntent;
        // Get the notification manager helper
        NotificationManagerHelper notificationManager = new NotificationManagerHelper(context);
        // Build notification instance
        Notification notification = builder.build();
        // Post notification
        Bundle extras = notification.extras;
        // When the built notification asks for the side channel, it is queued on the shared
        // SideChannel, which is created lazily under the lock. Any system-posted copy with this id
        // is then cancelled instead of notified.
        if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
            // Deliver through the side channel when the notification asks for it
            NotificationManagerHelper.PendingNotification sideChannelNotification =
                    new NotificationManagerHelper.PendingNotification(context.getPackageName(), notificationId, notification);
            synchronized (NotificationManagerHelper.sideChannelLock) {
                if (NotificationManagerHelper.sideChannelManager == null) {
                    NotificationManagerHelper.sideChannelManager =
                            new NotificationManagerHelper.SideChannel(context.getApplicationContext());
                }
                NotificationManagerHelper.sideChannelManager.handler
                        .obtainMessage(0, sideChannelNotification)
                        .sendToTarget();
            }

            notificationManager.systemManager.cancel(null, notificationId);
        } else
            notificationManager.systemManager.notify(null, notificationId, notification);
    }
}
