/*
 * Carries one email entry (its type, address and display name) through an Android Parcel. The
 * constructor reads the values back in write order.
 */
package de.zalriza.android.tr064.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ContactEmail implements Parcelable {
    // CreateFromParcel
    public static final Parcelable.Creator CREATOR = new ContactEmailCreator();

    // Daten
    protected ContactEmailType emailType = ContactEmailType.OTHER;
    protected String emailAddress = null;
    protected String emailName = "";

    public ContactEmail() {
        super();
    }

    public ContactEmail(Parcel in) {
        // The type travels as its enum ordinal, so both sides depend on ContactEmailType's
        // declaration order. An ordinal outside values() throws ArrayIndexOutOfBoundsException.
        this.emailType = ContactEmailType.values()[in.readInt()];
        this.emailAddress = in.readString();
        this.emailName = in.readString();
    }

    // In => Out
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.emailType.ordinal());
        dest.writeString(this.emailAddress);
        dest.writeString(this.emailName);
    }
}
