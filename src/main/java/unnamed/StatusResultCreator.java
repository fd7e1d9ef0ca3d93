/*
 * Rebuilds a StatusResult from a parcel by reading field headers while dataPosition is below the
 * value from SafeParcelReader.n. Field 1 becomes the Status, field 2 becomes the ResultPayload,
 * and any other field is handed to m.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StatusResultCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int n = SafeParcelReader.n(parcel);
        // A field missing from the parcel stays null and is passed to StatusResult as null.
        ResultPayload payload = null;
        Status status = null;
        while (parcel.dataPosition() < n) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits as the field id, so a header of 0x00100002
            // selects field 2.
            char c = (char) readInt;
            if (c != 1) {
                if (c != 2) {
                    SafeParcelReader.m(parcel, readInt);
                } else {
                    payload = (ResultPayload) SafeParcelReader.b(parcel, readInt, ResultPayload.CREATOR);
                }
            } else {
                status = (Status) SafeParcelReader.b(parcel, readInt, Status.CREATOR);
            }
        }
        SafeParcelReader.g(parcel, n);
        return new StatusResult(status, payload);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new StatusResult[i];
    }
}
