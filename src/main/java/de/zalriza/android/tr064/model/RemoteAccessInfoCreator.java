package de.zalriza.android.tr064.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a RemoteAccessInfo from the parcel that its writeToParcel wrote.
 */
class RemoteAccessInfoCreator implements Parcelable.Creator<RemoteAccessInfo> {

    @Override
    public RemoteAccessInfo createFromParcel(Parcel source) {
        return new RemoteAccessInfo(source);
    }

    @Override
    public RemoteAccessInfo[] newArray(int size) {
        return new RemoteAccessInfo[size];
    }
}
