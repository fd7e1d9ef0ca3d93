package de.zalriza.android.tr064.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a ContactNumber from the parcel that its writeToParcel wrote.
 */
class ContactNumberCreator implements Parcelable.Creator<ContactNumber> {

    @Override
    public ContactNumber createFromParcel(Parcel source) {
        return new ContactNumber(source);
    }

    @Override
    public ContactNumber[] newArray(int size) {
        return new ContactNumber[size];
    }
}
