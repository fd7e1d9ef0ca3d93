/*
 * Rebuilds ProfileSummary objects from a Parcel in the SafeParcel layout. Fields are read in any
 * order until the object's end position and are then passed to the constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ProfileSummaryCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads the object header and returns the position where this object's data ends.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String firstText = null;
        String secondText = null;
        String thirdText = null;
        String fourthText = null;
        String fifthText = null;
        ParcelableInfo firstInfo = null;
        ParcelableInfo secondInfo = null;
        // Fields absent from the parcel stay null.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is kept in the low 16 bits of the header.
            switch ((char) header) {
                case 1:
                    firstText = SafeParcelReader.createString(parcel, header);
                    continue;
                case 2:
                    secondText = SafeParcelReader.createString(parcel, header);
                    continue;
                case 3:
                    thirdText = SafeParcelReader.createString(parcel, header);
                    continue;
                case 4:
                    fourthText = SafeParcelReader.createString(parcel, header);
                    continue;
                case 5:
                    fifthText = SafeParcelReader.createString(parcel, header);
                    continue;
                case 6:
                    firstInfo = SafeParcelReader.createParcelable(parcel, header, ParcelableInfo.CREATOR);
                    continue;
                case 7:
                    secondInfo = SafeParcelReader.createParcelable(parcel, header, ParcelableInfo.CREATOR);
                    continue;
                default:
                    // Unknown field ids are skipped using the size in their header, so parcels
                    // with extra fields still read.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
            }
        }
        // Fails if reading stopped anywhere other than the end position.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ProfileSummary(firstText, secondText, thirdText, fourthText, fifthText, firstInfo, secondInfo);
    }

    @Override
    public final Object[] newArray(int size) {
        // Lets Parcelable code create typed arrays of the given size.
        return new ProfileSummary[size];
    }
}
