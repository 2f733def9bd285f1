/*
 * Client proxy for the com.google.android.gms.dynamite.IDynamiteLoaderV2 binder interface. Both
 * methods write the same four values in the same order (wrapper, name, version, fallback) and
 * differ only in transaction code, 2 or 3. The reply binder is then wrapped as a WrappedObject.
 */
package app.loader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.ParcelHelper;

import client.WrappedObjects;

import com.google.android.gms.internal.ads.be;

import wrapper.ObjectWrapper;
import wrapper.WrappedObject;

public final class DynamiteLoaderV2Proxy extends be {
	public DynamiteLoaderV2Proxy(IBinder binder) {
		super(binder, "com.google.android.gms.dynamite.IDynamiteLoaderV2", 1);
	}

	public final WrappedObject loadModuleV2(ObjectWrapper wrapper, String name, int version, ObjectWrapper fallback) throws RemoteException {
		Parcel Parcel = V();
		ParcelHelper.writeInterface(Parcel, wrapper);
		Parcel.writeString(name);
		Parcel.writeInt(version);
		ParcelHelper.writeInterface(Parcel, fallback);
		return WrappedObjects.fromBinder(J(Parcel, 2));
	}

	public final WrappedObject loadModuleV2WithFallback(ObjectWrapper wrapper, String name, int version, ObjectWrapper fallback) throws RemoteException {
		Parcel Parcel = V();
		ParcelHelper.writeInterface(Parcel, wrapper);
		Parcel.writeString(name);
		Parcel.writeInt(version);
		ParcelHelper.writeInterface(Parcel, fallback);
		// Only the code 3 sets this call apart from loadModuleV2.
		return WrappedObjects.fromBinder(J(Parcel, 3));
	}
}
