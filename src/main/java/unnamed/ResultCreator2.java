/*
 * Rebuilds a ParcelResult from a Parcel by looping over header-tagged fields up to an end position
 * and dispatching on each field id. It then builds the result from whatever was collected, and
 * newArray supplies typed arrays for the Parcelable framework.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResultCreator2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.n(parcel);
        // Fields absent from the parcel keep these defaults: null status and response, and version
        // code 0.
        ParcelStatus status = null;
        int versionCode = 0;
        ParcelResponse response = null;
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            // The low 16 bits of the header hold the field id
            switch ((char) header) {
                case 1: {
                    versionCode = SafeParcelReader.j(parcel, header);
                    continue;
                }
                case 2: {
                    status = SafeParcelReader.b(parcel, header, ParcelStatus.CREATOR);
                    continue;
                }
                case 3: {
                    response = SafeParcelReader.b(parcel, header, ParcelResponse.CREATOR);
                    continue;
                }
                // Unknown field ids are not stored; their header goes to a reader call instead.
                default: {
                    SafeParcelReader.m(parcel, header);
                    continue;
                }
            }
        }
        SafeParcelReader.g(parcel, end);
        return new ParcelResult(versionCode, status, response);
    }
    
    @Override
    public final Object[] newArray(final int n) {
        return new ParcelResult[n];
    }
}
