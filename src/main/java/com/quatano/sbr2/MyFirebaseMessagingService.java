/*
 * Handles incoming Firebase messages that carry data. It reads the title, body, download and
 * action keys. It posts a system notification whose tap opens ActivityHome with the package,
 * action and an fcm_notification marker as extras. It then stores the message in the shared
 * database and calls DateFormats.refresh. Any exception is logged under the "firebase" tag, and
 * steps already done are not undone.
 */
package com.quatano.sbr2;

import android.content.Intent;
import android.util.Log;

import androidx.collection.ArrayMap;

import app.model.Notification;
import app.notification.NotificationPoster;
import app.util.DateFormats;

import com.quatano.sbr2.Activity.ActivityHome;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.ArrayList;

import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public Intent notificationIntent;

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        // The data map is cast to ArrayMap. A message with no data keys is ignored, and nothing is
        // posted or stored.
        if (((ArrayMap) remoteMessage.getData()).size() > 0) {
            final ArrayList<Notification> notifications = new ArrayList<Notification>();
            Notification notification = new Notification();
            try {
                // Missing title or body stay null; read "0" marks the stored notification.
                notification.title = (String) ((ArrayMap) remoteMessage.getData()).getOrDefault("title", null);
                notification.body = (String) ((ArrayMap) remoteMessage.getData()).getOrDefault("body", null);
                notification.read = "0";

                String pack, action;
                pack = "";
                action = "";
                // Missing download or action values fall back to the empty string, unlike title
                // and body, so these intent extras are never null.
                if (((ArrayMap) remoteMessage.getData()).getOrDefault("download", null) != null) {
                    pack = (String) ((ArrayMap) remoteMessage.getData()).getOrDefault("download", null);
                }
                if (((ArrayMap) remoteMessage.getData()).getOrDefault("action", null) != null) {
                    action = (String) ((ArrayMap) remoteMessage.getData()).getOrDefault("action", null);
                }
                notificationIntent = new Intent(getApplicationContext(), ActivityHome.class);
                notificationIntent.putExtra("package", pack);
                notificationIntent.putExtra("action", action);
                notificationIntent.putExtra("fcm_notification", "Y");
                // SINGLE_TOP lets an ActivityHome already on top get the intent through
                // onNewIntent instead of starting a new instance.
                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                notification.download = pack;

                // Only the body is passed to the poster, read again from the map; the title is
                // not.
                new NotificationPoster(this).showNotification((String) ((ArrayMap) remoteMessage.getData()).getOrDefault("body", null), notificationIntent);

                notifications.add(notification);
                // Storing comes after posting, so if posting throws, nothing is saved.
                // Controller.storage must already be set by Controller.onCreate.
                Controller.storage.insertNotifications(notifications);
                DateFormats.refresh(getApplicationContext());

            } catch (Exception e) {
                Log.e("firebase", String.valueOf(e.getMessage()));
            }
        }
    }
}
