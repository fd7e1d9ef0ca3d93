package de.zalriza.android.tr064.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a WLANHybridMode from the parcel that its writeToParcel wrote.
 */
class WLANHybridModeCreator implements Parcelable.Creator<WLANHybridMode> {

    @Override
    public WLANHybridMode createFromParcel(Parcel source) {
        return new WLANHybridMode(source);
    }

    @Override
    public WLANHybridMode[] newArray(int size) {
        return new WLANHybridMode[size];
    }
}
