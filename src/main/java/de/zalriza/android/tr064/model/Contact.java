/*
 * Packs one contact (its id, name, phone numbers and email addresses) into an Android Parcel and
 * rebuilds it from one. The Parcel constructor must read the fields in exactly the order
 * writeToParcel writes them.
 */
package de.zalriza.android.tr064.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Contact implements Parcelable {
    // CreateFromParcel
    public static final Parcelable.Creator CREATOR = new ContactCreator();

    // Daten
    protected int contactId = 0;
    protected String name = "";

    protected ArrayList numbers = new ArrayList();
    protected ArrayList emails = new ArrayList();

    public Contact() {
        super();
    }

    public Contact(Parcel in) {
        this.contactId = in.readInt();
        this.name = in.readString();

        // readTypedList appends into the lists that the field initializers already created, so
        // both lists start empty here.
        in.readTypedList(this.numbers, ContactNumber.CREATOR);
        in.readTypedList(this.emails, ContactEmail.CREATOR);
    }

    // In => Out
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.contactId);
        dest.writeString(this.name);

        dest.writeTypedList(this.numbers);
        dest.writeTypedList(this.emails);
    }
}
