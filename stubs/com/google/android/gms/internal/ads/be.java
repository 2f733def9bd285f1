// Stand-in for the Google Mobile Ads SDK's internal type com.google.android.gms.internal.ads.be (not served): a tiny real binder proxy base.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class be {
    private final IBinder remote;
    private final String descriptor;

    public be(IBinder remote, String descriptor, int unused) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    protected final Parcel V() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    protected final Parcel J(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
        } finally {
            data.recycle();
        }
        return reply;
    }
}
