/*
 * Client proxy for the com.google.android.gms.dynamite.IDynamiteLoader binder interface. Each
 * method fills a parcel with its arguments in a fixed order and sends it under its own transaction
 * code: 2, 8, 4 or 7. The binder that comes back is wrapped by WrappedObjects.fromBinder. The
 * remote side reads the arguments in the same order, so reordering, adding or dropping a write
 * breaks that transaction.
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

public final class DynamiteLoaderProxy extends be {
	public DynamiteLoaderProxy(IBinder binder) {
		super(binder, "com.google.android.gms.dynamite.IDynamiteLoader", 1);
	}

	public final WrappedObject loadModule(ObjectWrapper wrapper, String name, int version) throws RemoteException {
		Parcel Parcel = V();
		ParcelHelper.writeInterface(Parcel, wrapper);
		Parcel.writeString(name);
		Parcel.writeInt(version);
		return WrappedObjects.fromBinder(J(Parcel, 2));
	}

	public final WrappedObject loadModuleWithFallback(ObjectWrapper wrapper, String name, int version, ObjectWrapper fallback) throws RemoteException {
		Parcel Parcel = V();
		ParcelHelper.writeInterface(Parcel, wrapper);
		Parcel.writeString(name);
		Parcel.writeInt(version);
		// The fallback wrapper goes last, after the version, which is the only layout difference
		// from loadModule apart from the code 8.
		ParcelHelper.writeInterface(Parcel, fallback);
		return WrappedObjects.fromBinder(J(Parcel, 8));
	}

	public final WrappedObject createModuleContext(ObjectWrapper wrapper, String name, int version) throws RemoteException {
		Parcel Parcel = V();
		ParcelHelper.writeInterface(Parcel, wrapper);
		Parcel.writeString(name);
		Parcel.writeInt(version);
		return WrappedObjects.fromBinder(J(Parcel, 4));
	}

	public final WrappedObject loadModuleLazy(ObjectWrapper wrapper, String name, boolean flag, long value) throws RemoteException {
		Parcel Parcel = V();
		ParcelHelper.writeInterface(Parcel, wrapper);
		Parcel.writeString(name);
		// The boolean travels as an int, 1 for true and 0 for false, and the long follows it.
		Parcel.writeInt(flag ? 1 : 0);
		Parcel.writeLong(value);
		return WrappedObjects.fromBinder(J(Parcel, 7));
	}
}
