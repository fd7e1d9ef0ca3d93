package de.zalriza.android.tr064.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a Contact from the parcel that its writeToParcel wrote.
 */
class ContactCreator implements Parcelable.Creator<Contact> {

    @Override
    public Contact createFromParcel(Parcel source) {
        return new Contact(source);
    }

    @Override
    public Contact[] newArray(int size) {
        return new Contact[size];
    }
}
