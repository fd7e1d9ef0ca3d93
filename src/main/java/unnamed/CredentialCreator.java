/*
 * Rebuilds a DeviceInfoParcelable from a safe-parcel encoded Parcel. createFromParcel reads the
 * object header to learn where the object ends, then reads field headers until it reaches that
 * position, keeping string fields 2 to 8 in seven locals. After checking that reading stopped
 * exactly at the end, it copies them onto a fresh DeviceInfoParcelable; newArray supplies typed
 * arrays for the Parcelable machinery.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CredentialCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // size is the end position of this object in the parcel, not a field count, which is why
        // the loop compares it with dataPosition().
        int size = SafeParcelReader.validateObjectHeader(parcel);
        String firstText = null;
        String secondText = null;
        String thirdText = null;
        String fourthText = null;
        String fifthText = null;
        String sixthText = null;
        String seventhText = null;
        while (parcel.dataPosition() < size) {
            int header = parcel.readInt();
            // The cast to char keeps the low 16 bits of the header, which hold the field id; for
            // example, a field with id 5 lands in fourthText.
            switch ((char) header) {
                case 2:
                    firstText = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    secondText = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    thirdText = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    fourthText = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    fifthText = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    sixthText = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    seventhText = SafeParcelReader.createString(parcel, header);
                    break;
                // Ids this reader does not know are passed over using the size in their header,
                // instead of making the read fail.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, size);
        // Any field absent from the parcel stays null on the result.
        DeviceInfoParcelable deviceInfoParcelable = new DeviceInfoParcelable(0);
        deviceInfoParcelable.firstText = firstText;
        deviceInfoParcelable.secondText = secondText;
        deviceInfoParcelable.thirdText = thirdText;
        deviceInfoParcelable.fourthText = fourthText;
        deviceInfoParcelable.fifthText = fifthText;
        deviceInfoParcelable.sixthText = sixthText;
        deviceInfoParcelable.seventhText = seventhText;
        return deviceInfoParcelable;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new DeviceInfoParcelable[i];
    }
}
