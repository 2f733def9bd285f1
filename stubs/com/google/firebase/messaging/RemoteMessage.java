// Stand-in for Firebase Cloud Messaging's RemoteMessage (not served): a push's data map.
package com.google.firebase.messaging;

import androidx.collection.ArrayMap;

import java.util.Map;

public class RemoteMessage {
    public final ArrayMap<String, String> data = new ArrayMap<>();

    public RemoteMessage(Map<String, String> data) {
        this.data.putAll(data);
    }

    public Map<String, String> getData() {
        return data;
    }
}
