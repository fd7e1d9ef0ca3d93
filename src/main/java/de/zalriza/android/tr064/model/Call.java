package de.zalriza.android.tr064.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One call of a CallLog. The tree shows none of its data, so a parcel carries nothing for it.
 */
public class Call implements Parcelable {
    // CreateFromParcel
    public static final Parcelable.Creator CREATOR = new CallCreator();

    public Call() {
        super();
    }

    public Call(Parcel in) {
    }

    // In => Out
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
    }
}
