/*
 * Carries one phone number entry (its type, number, label and extra text) through an Android
 * Parcel. The Parcel constructor reads the four values back in the order writeToParcel writes
 * them.
 */
package de.zalriza.android.tr064.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ContactNumber implements Parcelable {
    // CreateFromParcel
    public static final Parcelable.Creator CREATOR = new ContactNumberCreator();

    // Daten
    protected ContactNumberType numberType = ContactNumberType.OTHER;
    protected String number = null;
    protected String numberLabel = "";
    protected String numberExtra = "";

    public ContactNumber() {
        super();
    }

    public ContactNumber(Parcel in) {
        // Maps the stored ordinal back to a ContactNumberType: 0 gives the first declared
        // constant, so reordering that enum changes what parcels decode to.
        this.numberType = ContactNumberType.values()[in.readInt()];
        this.number = in.readString();
        this.numberLabel = in.readString();
        this.numberExtra = in.readString();
    }

    // In => Out
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.numberType.ordinal());
        dest.writeString(this.number);
        dest.writeString(this.numberLabel);
        dest.writeString(this.numberExtra);
    }
}
