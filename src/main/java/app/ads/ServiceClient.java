/*
 * Abstract base that adds nothing to ServiceConnectionClient; its constructor passes the context,
 * looper, service id and both listeners straight to the superclass.
 */
package app.ads;

import android.content.Context;
import android.os.Looper;

import app.client.ServiceConnectionClient;

public abstract class ServiceClient extends ServiceConnectionClient {
    public ServiceClient(Context context, Looper looper, int serviceId, ServiceConnectionClient.ConnectedListener connectedListener, ServiceConnectionClient.FailureListener failureListener) {
        super(context, looper, serviceId, connectedListener, failureListener);
    }
}
