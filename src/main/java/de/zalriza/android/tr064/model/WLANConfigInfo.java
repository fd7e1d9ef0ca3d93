/*
 * Holds the settings of a WLAN configuration (enable flag, status, channel, SSID, BSSID, beacon
 * type, standard, encryption and authentication modes) plus optional StringSpec rules for the SSID
 * and the password. The setters return this, so an instance is built by chaining calls after the
 * empty constructor. writeToParcel and the Parcel constructor share one fixed field order, with
 * booleans stored as ints and the two specs as nested Parcelables. toString lists the scalar
 * fields one per line and leaves out the two specs.
 */
package de.zalriza.android.tr064.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * TR064:   Model class for object wlanconfig
 */
public class WLANConfigInfo implements Parcelable {
    //--property list
    private boolean enable = false;
    /**
     * String fields default to "" so their getters return an empty string until a setter runs; a
     * null passed to a setter is stored as is.
     */
    private String status = "";
    private int channel = 0;
    private String ssid = "";
    private String beaconType = "";
    private boolean macAddressControlEnabled = false;
    private String standard = "";
    private String bssid = "";
    private String basicEncryptionModes = "";
    private String basicAuthenticationMode = "";
    /**
     * Both specs may stay null: writeParcelable and readParcelable handle null, so an absent spec
     * comes back as null after a round trip.
     */
    private StringSpec ssidSpec = null;
    private StringSpec passwordSpec = null;

    public WLANConfigInfo() {
    }

    //-----getter
    public String getBeaconType() {
        return this.beaconType;
    }

    public String getBssid() {
        return this.bssid;
    }

    public String getSsid() {
        return this.ssid;
    }

    public String getStatus() {
        return this.status;
    }

    public boolean getEnable() {
        return this.enable;
    }
    //-------setter

    public WLANConfigInfo setBasicAuthenticationMode(String basicAuthenticationMode) {
        this.basicAuthenticationMode = basicAuthenticationMode;
        return this;
    }

    public WLANConfigInfo setBasicEncryptionModes(String basicEncryptionModes) {
        this.basicEncryptionModes = basicEncryptionModes;
        return this;
    }

    public WLANConfigInfo setBeaconType(String beaconType) {
        this.beaconType = beaconType;
        return this;
    }

    public WLANConfigInfo setBssid(String bssid) {
        this.bssid = bssid;
        return this;
    }

    /**
     * Stored without any range check; 0 stands when no channel was set.
     */
    public WLANConfigInfo setChannel(int channel) {
        this.channel = channel;
        return this;
    }

    public WLANConfigInfo setEnable(boolean enable) {
        this.enable = enable;
        return this;
    }

    public WLANConfigInfo setMacAddressControlEnabled(boolean macAddressControlEnabled) {
        this.macAddressControlEnabled = macAddressControlEnabled;
        return this;
    }

    /**
     * Keeps the passed reference rather than a copy, so later changes to that StringSpec are seen
     * here.
     */
    public WLANConfigInfo setPasswordSpec(StringSpec passwordSpec) {
        this.passwordSpec = passwordSpec;
        return this;
    }

    public WLANConfigInfo setSsid(String ssid) {
        this.ssid = ssid;
        return this;
    }

    public WLANConfigInfo setSsidSpec(StringSpec ssidSpec) {
        this.ssidSpec = ssidSpec;
        return this;
    }

    public WLANConfigInfo setStandard(String standard) {
        this.standard = standard;
        return this;
    }

    public WLANConfigInfo setStatus(String status) {
        this.status = status;
        return this;
    }

    //---------------------------toString
    @Override
    public String toString() {
        // Uses the platform line separator so each field sits on its own line, e.g. " Enable:
        // true" then " Status: ..." on the next line.
        String s = System.getProperty("line.separator");
        return WLANConfigInfo.class.getName() + "Object {"
            + s + " Enable: " + enable
            + s + " Status: " + status
            + s + " Channel: " + channel
            + s + " Ssid: " + ssid
            + s + " BeaconType: " + beaconType
            + s + " MACAddressControlEnabled: " + macAddressControlEnabled
            + s + " Standard: " + standard
            + s + " Bssid: " + bssid
            + s + " BasicEncryptionModes: " + basicEncryptionModes
            + s + " BasicAuthenticationMode: " + basicAuthenticationMode
            + s + "}";
    }
    //-----parcel implementation
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The booleans are written as 1 or 0 ints, and the reader turns any nonzero int back into
        // true.
        dest.writeInt(this.enable ? 1 : 0);
        dest.writeString(this.status);
        dest.writeInt(this.channel);
        dest.writeString(this.ssid);
        dest.writeString(this.beaconType);
        dest.writeInt(this.macAddressControlEnabled ? 1 : 0);
        dest.writeString(this.standard);
        dest.writeString(this.bssid);
        dest.writeString(this.basicEncryptionModes);
        dest.writeString(this.basicAuthenticationMode);
        // Flags 0 requests no special write behaviour; writeParcelable also records the class name
        // so readParcelable can find StringSpec's CREATOR.
        dest.writeParcelable(this.ssidSpec, 0);
        dest.writeParcelable(this.passwordSpec, 0);
    }

    public WLANConfigInfo(Parcel in) {
        // Reads must follow writeToParcel exactly, field for field, ending with the two nested
        // specs.
        this.enable = in.readInt() != 0;
        this.status = in.readString();
        this.channel = in.readInt();
        this.ssid = in.readString();
        this.beaconType = in.readString();
        this.macAddressControlEnabled = in.readInt() != 0;
        this.standard = in.readString();
        this.bssid = in.readString();
        this.basicEncryptionModes = in.readString();
        this.basicAuthenticationMode = in.readString();
        // Passing StringSpec's class loader lets the nested Parcelable be resolved when the Parcel
        // is read.
        this.ssidSpec = in.readParcelable(StringSpec.class.getClassLoader());
        this.passwordSpec = in.readParcelable(StringSpec.class.getClassLoader());
    }

    public static final Creator<WLANConfigInfo> CREATOR = new Creator<WLANConfigInfo>() {
        @Override
        public WLANConfigInfo createFromParcel(Parcel source) {
            return new WLANConfigInfo(source);
        }

        @Override
        public WLANConfigInfo[] newArray(int size) {
            return new WLANConfigInfo[size];
        }
    };

}
