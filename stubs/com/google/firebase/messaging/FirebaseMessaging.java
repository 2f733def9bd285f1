// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (not served): no push server; a topic
// subscription completes locally.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

public class FirebaseMessaging {
    public static final FirebaseMessaging instance = new FirebaseMessaging();

    public static FirebaseMessaging getInstance(FirebaseApp app) {
        return instance;
    }

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    /**
     * Always succeeds; Firebase gives a null result.
     */
    public Task subscribeToTopic(String topic) {
        return new Task(topic);
    }
}
