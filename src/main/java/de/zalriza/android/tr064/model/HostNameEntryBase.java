package de.zalriza.android.tr064.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * TR064:   base of a host name entry: its index and MAC address. Subclasses parcel their own
 *          fields after these two.
 */
public abstract class HostNameEntryBase implements Parcelable {
    protected int index;
    protected String mac;

    protected HostNameEntryBase(int index, String mac) {
        this.index = index;
        this.mac = mac;
    }

    protected HostNameEntryBase(Parcel in) {
        this.index = in.readInt();
        this.mac = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.index);
        dest.writeString(this.mac);
    }
}
