package de.zalriza.android.tr064.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a ContactPath from the parcel that its writeToParcel wrote.
 */
class ContactPathCreator implements Parcelable.Creator<ContactPath> {

    @Override
    public ContactPath createFromParcel(Parcel source) {
        return new ContactPath(source);
    }

    @Override
    public ContactPath[] newArray(int size) {
        return new ContactPath[size];
    }
}
