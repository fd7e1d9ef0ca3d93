package de.zalriza.android.tr064.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a CallLog from the parcel that its writeToParcel wrote.
 */
class CallLogCreator implements Parcelable.Creator<CallLog> {

    @Override
    public CallLog createFromParcel(Parcel source) {
        return new CallLog(source);
    }

    @Override
    public CallLog[] newArray(int size) {
        return new CallLog[size];
    }
}
