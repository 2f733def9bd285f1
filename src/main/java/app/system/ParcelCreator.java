/*
 * Rebuilds a ParcelableEntry from a parcel. It reads fields until the end offset given by the
 * header: field 1 becomes the string, field 2 the int, and any other field is skipped. It then
 * checks that reading stopped exactly at that offset. A missing field leaves null or 0, and a
 * repeated field keeps its last value.
 */
package app.system;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class ParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int value = 0;
        String text = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, which the loop uses as the field
            // id. For example, header 0x00080002 gives id 2.
            char c = (char) header;
            if (c != '\001') {
                if (c != '\002') {
                    ParcelReader.skipField(parcel, header);
                    continue;
                }
                value = ParcelReader.readInt(parcel, header);
                continue;
            }
            text = ParcelReader.readString(parcel, header);
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableEntry(text, value);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelableEntry[i];
    }

}
