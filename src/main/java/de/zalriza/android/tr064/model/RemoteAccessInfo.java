/*
 * Describes remote access settings (an enabled flag, a port and a hostname) and writes them to an
 * Android Parcel as int, int, string, in the order the constructor reads them.
 */
package de.zalriza.android.tr064.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RemoteAccessInfo implements Parcelable {
    // CreateFromParcel
    public static final Parcelable.Creator CREATOR = new RemoteAccessInfoCreator();

    // Daten
    private Boolean enabled = false;
    private int port = 0;
    private String hostname = "";

    public RemoteAccessInfo() {
        super();
    }

    public RemoteAccessInfo(Parcel in) {
        // The flag travels as an int, so 0 reads as false and any other value reads as true.
        this.enabled = in.readInt() == 0 ? false : true;
        this.port = in.readInt();
        this.hostname = in.readString();
    }

    // In => Out
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.enabled == false ? 0 : 1);
        dest.writeInt(this.port);
        dest.writeString(this.hostname);
    }
}
