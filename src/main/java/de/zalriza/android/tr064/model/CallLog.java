/*
 * Holds a list of Call objects and sends it through an Android Parcel as one parcelable array. The
 * Parcel constructor rebuilds the list in the order writeToParcel wrote it.
 */
package de.zalriza.android.tr064.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CallLog implements Parcelable {
    // CreateFromParcel
    public static final Parcelable.Creator CREATOR = new CallLogCreator();

    private ArrayList calls = new ArrayList();

    public CallLog() {
        super();
    }

    public CallLog(Parcel in) {
        // Passing Call's class loader lets the Parcel recreate each array element as a Call
        // instance.
        Parcelable[] callParcels = in.readParcelableArray(Call.class.getClassLoader());
        int count = callParcels.length;
        for (int i = 0; i < count; i++) {
            calls.add((Call) callParcels[i]);
        }
    }

    // In => Out
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelableArray((Call[]) calls.toArray(new Call[0]), 0);
    }
}
