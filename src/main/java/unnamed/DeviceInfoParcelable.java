/*
 * Parcelable holder for seven optional strings, written as safe-parcel fields 2 through 8 and read
 * back through CredentialCreator; both constructors leave every field null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class DeviceInfoParcelable extends AbstractParcelable {
    public static final Parcelable.Creator<DeviceInfoParcelable> CREATOR = new CredentialCreator();
    public String firstText;
    public String secondText;
    public String thirdText;
    public String fourthText;
    public String fifthText;
    public String sixthText;
    public String seventhText;

    public DeviceInfoParcelable() {
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned start position is handed to finishObjectHeader, so every field write must
        // sit between these two calls.
        int headerStart = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, this.firstText);
        ParcelWriter.writeString(parcel, 3, this.secondText);
        ParcelWriter.writeString(parcel, 4, this.thirdText);
        ParcelWriter.writeString(parcel, 5, this.fourthText);
        ParcelWriter.writeString(parcel, 6, this.fifthText);
        ParcelWriter.writeString(parcel, 7, this.sixthText);
        ParcelWriter.writeString(parcel, 8, this.seventhText);
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    public DeviceInfoParcelable(int i) {
    }
}
