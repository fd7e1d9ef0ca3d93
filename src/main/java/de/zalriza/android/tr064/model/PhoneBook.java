/*
 * Holds a named list of Contact objects and sends the contacts through an Android Parcel as one
 * parcelable array, recreated with Contact's class loader.
 */
package de.zalriza.android.tr064.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;

public class PhoneBook implements Parcelable {
    // CreateFromParcel
    public static final Parcelable.Creator CREATOR = new PhoneBookCreator();

    // Daten
    protected String name = "";
    protected ArrayList contacts = new ArrayList();

    public PhoneBook() {
        super();
    }

    public PhoneBook(Parcel in) {
        Parcelable[] contactParcels = in.readParcelableArray(Contact.class.getClassLoader());
        // Arrays.asList returns a fixed-size view, so it is copied into a new ArrayList to keep
        // the list growable.
        contacts = new ArrayList(Arrays.asList(contactParcels));
    }

    // In => Out
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelableArray((Contact[]) this.contacts.toArray(new Contact[0]), 0);
    }
}
