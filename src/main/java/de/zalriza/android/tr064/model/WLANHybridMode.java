/*
 * Holds a hybrid WLAN configuration and its state (enabled flag, HybridMode, SSID, network, key,
 * HybridStatus, active flag, and start and end times) and round-trips it through an Android
 * Parcel. writeToParcel and the Parcel constructor handle the nine fields in one fixed sequence,
 * so a field added to one must be added at the same position in the other.
 */
package de.zalriza.android.tr064.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WLANHybridMode implements Parcelable {
    // CreateFromParcel
    public static final Parcelable.Creator CREATOR = new WLANHybridModeCreator();

    // Daten
    private boolean enabled = false;
    private HybridMode mode = HybridMode.None;
    private String ssid = "";
    private String network = "";
    private String key = "";
    private HybridStatus status = HybridStatus.disabled;
    private boolean active = false;
    private long startTime = 0;
    private long endTime = 0;

    public WLANHybridMode() {
        super();
    }

    public WLANHybridMode(Parcel in) {
        // Booleans travel as ints (1 for true, 0 for false) and enums as ordinals, so reading 2
        // for mode selects the third declared HybridMode.
        this.enabled = in.readInt() == 0 ? false : true;
        this.mode = HybridMode.values()[in.readInt()];
        this.ssid = in.readString();
        this.network = in.readString();
        this.key = in.readString();
        this.status = HybridStatus.values()[in.readInt()];
        this.active = in.readInt() == 0 ? false : true;
        this.startTime = in.readLong();
        this.endTime = in.readLong();
    }

    // In => Out
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.enabled ? 1 : 0);
        dest.writeInt(this.mode.ordinal());
        dest.writeString(this.ssid);
        dest.writeString(this.network);
        dest.writeString(this.key);
        dest.writeInt(this.status.ordinal());
        dest.writeInt(this.active ? 1 : 0);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
    }
}
