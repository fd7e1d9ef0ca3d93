/*
 * Extends HostNameEntryBase with a description and a last-seen value, both carried through a
 * Parcel after the base fields. writeToParcel calls the base first and the Parcel constructor
 * calls super(in) first, so both sides stay in step.
 */
package de.zalriza.android.tr064.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * TR064:   Model class for a host name entry with description and last seen time
 */
public class HostNameEntry extends HostNameEntryBase {

    private String description = "";

    /**
     * Defaults to 0 until setLastSeen is called.
     */
    private long lastSeen = 0;

    public HostNameEntry(int index, String mac) {
        super(index, mac);
    }

    public void setDescription(String desc) {
        this.description = desc;
    }

    public void setLastSeen(long lastSeen) {
        this.lastSeen = lastSeen;
    }

    //-----parcel implementation
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields must come first because HostNameEntry(Parcel) calls super(in) before it
        // reads description and lastSeen.
        super.writeToParcel(dest, flags);
        dest.writeString(this.description);
        dest.writeLong(this.lastSeen);
    }

    public HostNameEntry(Parcel in) {
        super(in);
        this.description = in.readString();
        this.lastSeen = in.readLong();
    }

    /**
     * Declared on this subclass so that unparceling restores a HostNameEntry with its two extra
     * fields.
     */
    public static final Parcelable.Creator<HostNameEntry> CREATOR = new Parcelable.Creator<HostNameEntry>() {
        @Override
        public HostNameEntry createFromParcel(Parcel source) {
            return new HostNameEntry(source);
        }

        @Override
        public HostNameEntry[] newArray(int size) {
            return new HostNameEntry[size];
        }
    };
}
