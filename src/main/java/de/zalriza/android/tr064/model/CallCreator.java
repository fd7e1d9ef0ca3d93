package de.zalriza.android.tr064.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a Call from the parcel that its writeToParcel wrote.
 */
class CallCreator implements Parcelable.Creator<Call> {

    @Override
    public Call createFromParcel(Parcel source) {
        return new Call(source);
    }

    @Override
    public Call[] newArray(int size) {
        return new Call[size];
    }
}
