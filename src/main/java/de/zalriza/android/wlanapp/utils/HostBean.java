/*
 * Mutable record of one discovered host with public fields, passed between components as a
 * Parcelable. getDisplayName picks the label to show, preferring the host name over the IP
 * address.
 */
package de.zalriza.android.wlanapp.utils;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class HostBean implements Parcelable {
    public int sortOrder = 1;
    public String macAddress = null;
    public String ipAddress = null;
    public String hostName = null;
    public String comment = "";
    public String vendor = "";

    public HostBean() {};

    public String getDisplayName() {
        // isEmpty treats null and "" alike, so a blank host name falls back to the IP, which may
        // itself still be null.
        if (TextUtils.isEmpty(this.hostName)) {
            return this.ipAddress;
        } else {
            return this.hostName;
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // One int followed by five strings; the private Parcel constructor must read this same
        // sequence.
        parcel.writeInt(sortOrder);
        parcel.writeString(macAddress);
        parcel.writeString(ipAddress);
        parcel.writeString(hostName);
        parcel.writeString(comment);
        parcel.writeString(vendor);
    }

    public static final Creator<HostBean> CREATOR = new Creator<HostBean>() {

        @Override
        public HostBean createFromParcel(Parcel source) {
            return new HostBean(source);
        }

        @Override
        public HostBean[] newArray(int size) {
            return new HostBean[size];
        }
    };

    /**
     * Field initializers run first, but every value is then overwritten from the parcel, so
     * comment or vendor become null if null was written.
     */
    private HostBean(Parcel parcel) {
        this.sortOrder = parcel.readInt();
        this.macAddress = parcel.readString();
        this.ipAddress = parcel.readString();
        this.hostName = parcel.readString();
        this.comment = parcel.readString();
        this.vendor = parcel.readString();
    }
}
