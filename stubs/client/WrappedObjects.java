// Stand-in for the decompiled binder helper client.WrappedObjects (not served): wraps the reply's binder, or gives null.
package client;

import android.os.IBinder;
import android.os.Parcel;

import wrapper.WrappedObject;

public final class WrappedObjects {
    public static WrappedObject fromBinder(Parcel reply) {
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        return binder == null ? null : () -> binder;
    }
}
