package de.zalriza.android.tr064.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a PhoneBook from the parcel that its writeToParcel wrote.
 */
class PhoneBookCreator implements Parcelable.Creator<PhoneBook> {

    @Override
    public PhoneBook createFromParcel(Parcel source) {
        return new PhoneBook(source);
    }

    @Override
    public PhoneBook[] newArray(int size) {
        return new PhoneBook[size];
    }
}
