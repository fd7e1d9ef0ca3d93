/*
 * Holds a link's type, mode and downstream and upstream rates, and carries them between Android
 * components through a Parcel. The setters return the same instance, so values can be chained
 * after the no-argument constructor. The Parcel constructor reads the fields back in the order
 * writeToParcel writes them: type, downstream, upstream, mode.
 */
package de.zalriza.android.tr064.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * TR064:   Modelclass for common link property (downstream, upstream,...)
 */
public class CommonLinkProperties implements Parcelable {

    /**
     * Starts as an empty string rather than null, so getLinkType returns "" until a setter runs;
     * after unparceling it holds whatever readString returned.
     */
    private String linkType = "";
    private long downstreamRate = 0;
    private long upstreamRate = 0;
    private String linkMode = "";

    public CommonLinkProperties() {

    }

    public long getUpstreamRate()
    {
        return this.upstreamRate;
    }
    public long getDownstreamRate()
    {
        return this.downstreamRate;
    }
    public String getLinkMode()
    {
        return this.linkMode;
    }
    public String getLinkType()
    {
        return this.linkType;
    }
    //----------------------------------------setter

    public CommonLinkProperties setUpstreamRate(long up) {
        // Returning this lets calls chain, e.g. new
        // CommonLinkProperties().setUpstreamRate(up).setDownstreamRate(down).
        this.upstreamRate = up;
        return this;
    }

    public CommonLinkProperties setDownstreamRate(long down) {
        this.downstreamRate = down;
        return this;
    }

    public CommonLinkProperties setLinkMode(String linkMode) {
        this.linkMode = linkMode;
        return this;
    }

    public CommonLinkProperties setLinkType(String linkType) {
        this.linkType = linkType;
        return this;
    }

    //-----parcel implementation
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the Parcel layout: the Parcel constructor must read the same four
        // values in the same order, or rates and strings land in the wrong fields.
        dest.writeString(this.linkType);
        dest.writeLong(this.downstreamRate);
        dest.writeLong(this.upstreamRate);
        dest.writeString(this.linkMode);
    }

    protected CommonLinkProperties(Parcel in) {
        this.linkType = in.readString();
        this.downstreamRate = in.readLong();
        this.upstreamRate = in.readLong();
        this.linkMode = in.readString();
    }

    /**
     * Android's Parcel looks up this static field by name to recreate instances; newArray only
     * allocates an array of nulls.
     */
    public static final Creator<CommonLinkProperties> CREATOR = new Creator<CommonLinkProperties>() {
        @Override
        public CommonLinkProperties createFromParcel(Parcel source) {
            return new CommonLinkProperties(source);
        }

        @Override
        public CommonLinkProperties[] newArray(int size) {
            return new CommonLinkProperties[size];
        }
    };
}
