// Stand-in for Firebase Cloud Messaging's service (not served): a push is delivered by calling
// onMessageReceived with a RemoteMessage.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {}

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
