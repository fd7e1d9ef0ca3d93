/*
 * Carries a WLAN's SSID, key, enabled flag, strength, channel and region between Android
 * components through a Parcel. Only the key, SSID and channel have getters; enabled and strength
 * can be set but leave the object only through parceling. Region has no setter, so it stays ""
 * unless a Parcel supplies a value.
 */
package de.zalriza.android.tr064.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * WLAN settings: SSID, key, channel and related values.
 */
public class WLANInfo implements Parcelable{

    private String ssid = "";
    private String key = "";
    private boolean enabled = false;
    /**
     * Stored as given by setStrength; no range is enforced.
     */
    private int strength = 0;
    private int channel = 0;
    private String region = "";


    //----------------------------------------getter
    public String getKey()
    {
        return this.key;
    }
    public String getSsid()
    {
        return this.ssid;
    }

    public int getChannel()
    {
        return this.channel;
    }

    //----------------------------------------setter

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }
    public void setStrength(int strength)
    {
        this.strength = strength;
    }

    public void setKey(String key)
    {
        this.key = key;
    }
    public void setSsid(String ssid)
    {
        this.ssid = ssid;
    }

    public void setChannel(int channel)
    {
        this.channel = channel;
    }

    //---------------------------------parcel implementation

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ssid);
        dest.writeString(this.key);
        // The boolean is written as 1 or 0, and WLANInfo(Parcel) treats any nonzero int as true.
        dest.writeInt(this.enabled ? 1 : 0);
        dest.writeInt(this.strength);
        dest.writeInt(this.channel);
        dest.writeString(this.region);
    }

    public WLANInfo() {
    }

    /**
     * Reads the six fields in the order writeToParcel wrote them: ssid, key, enabled, strength,
     * channel, region.
     */
    public WLANInfo(Parcel in) {
        this.ssid = in.readString();
        this.key = in.readString();
        this.enabled = in.readInt() != 0;
        this.strength = in.readInt();
        this.channel = in.readInt();
        this.region = in.readString();
    }

    public static final Creator<WLANInfo> CREATOR = new Creator<WLANInfo>() {
        @Override
        public WLANInfo createFromParcel(Parcel source) {
            return new WLANInfo(source);
        }

        @Override
        public WLANInfo[] newArray(int size) {
            return new WLANInfo[size];
        }
    };
}
