/*
 * Rebuilds a ParcelableResult from a parcel. It reads headers until the data position reaches the
 * bound from SafeParcelReader.n, fills ints for ids 1 to 4 and a long for id 5, and leaves absent
 * fields at zero. A parcel holding only id 2 = 7 and id 5 = 9 gives ParcelableResult(0, 7, 0, 0,
 * 9).
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResultParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.n(parcel);
        long j = 0L;
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        int i4 = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the header's low 16 bits, which are compared against the field
            // ids.
            char c = (char) header;
            if (c == 1) {
                i = SafeParcelReader.j(parcel, header);
            } else if (c == 2) {
                i2 = SafeParcelReader.j(parcel, header);
            } else if (c == 3) {
                i3 = SafeParcelReader.j(parcel, header);
            } else if (c == 4) {
                i4 = SafeParcelReader.j(parcel, header);
            } else if (c != 5) {
                SafeParcelReader.m(parcel, header);
            } else {
                j = SafeParcelReader.k(parcel, header);
            }
        }
        SafeParcelReader.g(parcel, end);
        // The argument order i, i2, i3, i4, j matches field ids 1, 2, 3, 4 and 5.
        return new ParcelableResult(i, i2, i3, i4, j);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of the requested length filled with nulls.
        return new ParcelableResult[i];
    }
}
