/*
 * Holds a Wi-Fi network's SSID, password, encryption type, authentication type and MAC address as
 * strings filled through setters, and flattens them into an Android Parcel so a whole record can
 * travel between components. The writer and the Parcel constructor share one fixed field order,
 * and the CREATOR field rebuilds instances from that order.
 */
package de.zalriza.android.wlanapp.models;

import android.os.Parcel;
import android.os.Parcelable;

public class NfcWifiInformation implements Parcelable {
    private String ssid;
    private String password;
    private String encryptionType;
    private String authenticationType;
    private String macAdress;

    public String getAuthenticationType() {
        return authenticationType;
    }

    public String getMacAdress() {
        return macAdress;
    }

    public String getPassword() {
        return password;
    }

    public String getSsid() {
        return ssid;
    }

    public void setAuthenticationType(String authenticationType) {
        this.authenticationType = authenticationType;
    }

    public void setEncryptionType(String encryptionType) {
        this.encryptionType = encryptionType;
    }

    public void setMacAdress(String macAdress) {
        this.macAdress = macAdress;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public NfcWifiInformation() {}

    /**
     * Reads the five strings in exactly the order writeToParcel writes them; reordering either
     * side alone would shift values into the wrong fields. Parcel string reads and writes carry
     * null, so unset fields stay null.
     */
    protected NfcWifiInformation(Parcel in) {
        ssid = in.readString();
        password = in.readString();
        encryptionType = in.readString();
        authenticationType = in.readString();
        macAdress = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the Parcel constructor above.
        dest.writeString(ssid);
        dest.writeString(password);
        dest.writeString(encryptionType);
        dest.writeString(authenticationType);
        dest.writeString(macAdress);
    }

    @Override
    public int describeContents() {
        // Zero marks no special contents such as file descriptors.
        return 0;
    }

    /**
     * Android looks up this static field to rebuild instances; newArray returns an array of the
     * given size whose slots are all null.
     */
    public static final Parcelable.Creator<NfcWifiInformation> CREATOR = new Parcelable.Creator<NfcWifiInformation>() {
        @Override
        public NfcWifiInformation createFromParcel(Parcel in) {
            return new NfcWifiInformation(in);
        }

        @Override
        public NfcWifiInformation[] newArray(int size) {
            return new NfcWifiInformation[size];
        }
    };
}
