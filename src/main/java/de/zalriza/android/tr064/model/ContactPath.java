/*
 * Carries a typed path value, its ContactPathType and string, through an Android Parcel as an
 * ordinal followed by the string.
 */
package de.zalriza.android.tr064.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ContactPath implements Parcelable {
    // CreateFromParcel
    public static final Parcelable.Creator CREATOR = new ContactPathCreator();

    // Daten
    protected ContactPathType pathType = ContactPathType.OTHER;
    protected String pathValue = "";

    public ContactPath() {
        super();
    }

    public ContactPath(Parcel in) {
        // values()[ordinal] reverses the ordinal() call in writeToParcel, and the read order here
        // must stay int first, then string.
        this.pathType = ContactPathType.values()[in.readInt()];
        this.pathValue = in.readString();
    }

    // In => Out
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.pathType.ordinal());
        dest.writeString(this.pathValue);
    }
}
