// Stand-in for Firebase Cloud Messaging's RemoteMessage (not served): a push's data map.
package messaging;

import androidx.collection.ArrayMap;

import java.util.Map;

public class PushMessage {
    public final ArrayMap<String, String> data = new ArrayMap<>();

    public PushMessage(Map<String, String> data) {
        this.data.putAll(data);
    }

    public Map<String, String> getData() {
        return data;
    }
}
