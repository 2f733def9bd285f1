// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (not served): no push server; a topic
// subscription completes locally.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

public class FirebaseMessaging {
    public static final FirebaseMessaging instance = new FirebaseMessaging();

    public static FirebaseMessaging getInstance(t5.e app) {
        return instance;
    }

    public static FirebaseMessaging c() {
        return instance;
    }

    /** Subscribes to a topic. */
    public Task h(String topic) {
        return new Task(topic);
    }
}
