// Stand-in for the decompiled binder helper binder.ParcelHelper (not served): writes an interface's binder, or null.
package binder;

import android.os.IInterface;
import android.os.Parcel;

public final class ParcelHelper {
    public static void writeInterface(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
