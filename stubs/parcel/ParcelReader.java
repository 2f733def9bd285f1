// Stand-in for the decompiled parcel reader parcel.ParcelReader (not served): own format, header int = id (low 16 bits) | payload bytes (high 16).
package parcel;

import android.os.BadParcelableException;
import android.os.Parcel;

public final class ParcelReader {
    public static int readHeader(Parcel parcel) {
        int header = parcel.readInt();
        return parcel.dataPosition() + (header >>> 16);
    }

    public static void skipField(Parcel parcel, int header) {
        parcel.setDataPosition(parcel.dataPosition() + (header >>> 16));
    }

    public static int readInt(Parcel parcel, int header) {
        int end = parcel.dataPosition() + (header >>> 16);
        int value = parcel.readInt();
        parcel.setDataPosition(end);
        return value;
    }

    public static String readString(Parcel parcel, int header) {
        int end = parcel.dataPosition() + (header >>> 16);
        String value = parcel.readString();
        parcel.setDataPosition(end);
        return value;
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("expected position " + end + ", at " + parcel.dataPosition());
        }
    }
}
