/*
 * Parcelable creator that rebuilds ParcelData from a Parcel. It reads headers until the data
 * position reaches the end offset from SafeParcelReader.n, storing fields 2 to 6 by id.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SafeParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.n(parcel);
        long field5 = 0;
        int field6 = 0;
        int field4 = 0;
        int field3 = 0;
        int field2 = 0;
        // Fields may come in any order or be absent; absent ones stay 0.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch ((char) header) {
                case 2:
                    field2 = SafeParcelReader.j(parcel, header);
                    break;
                case 3:
                    field3 = SafeParcelReader.j(parcel, header);
                    break;
                case 4:
                    field4 = SafeParcelReader.j(parcel, header);
                    break;
                case 5:
                    field5 = SafeParcelReader.k(parcel, header);
                    break;
                case 6:
                    field6 = SafeParcelReader.j(parcel, header);
                    break;
                default:
                    SafeParcelReader.m(parcel, header);
                    break;
            }
        }
        SafeParcelReader.g(parcel, end);
        // The constructor takes field 6 before the long field 5.
        return new ParcelData(field2, field3, field4, field6, field5);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelData[i];
    }
}
