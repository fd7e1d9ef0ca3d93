package de.zalriza.android.tr064.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a ContactEmail from the parcel that its writeToParcel wrote.
 */
class ContactEmailCreator implements Parcelable.Creator<ContactEmail> {

    @Override
    public ContactEmail createFromParcel(Parcel source) {
        return new ContactEmail(source);
    }

    @Override
    public ContactEmail[] newArray(int size) {
        return new ContactEmail[size];
    }
}
