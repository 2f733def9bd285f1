// Stand-in for the decompiled helper type app.client.ServiceConnectionClient (not served); declarations its callers use only.
package app.client;

import android.content.Context;
import android.os.Looper;

public abstract class ServiceConnectionClient {
    public ServiceConnectionClient(Context context, Looper looper, int serviceId, ConnectedListener connectedListener, FailureListener failureListener) {
    }

    public interface ConnectedListener {
    }

    public interface FailureListener {
    }
}
