// Stand-in for Firebase Cloud Messaging's service (not served): a push is delivered by calling
// onMessageReceived with a PushMessage.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import messaging.PushMessage;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(PushMessage message) {}

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
