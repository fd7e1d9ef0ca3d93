/*
 * Describes the length limits and allowed-character description that a string such as a WLAN
 * password must meet, and carries them through a Parcel. The main constructor checks the lengths
 * through setLength, while the Parcel constructor assigns the stored ints directly without checks.
 * toString prints all three values.
 */
package de.zalriza.android.tr064.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Model class to specify the rules to which e.g. WLan passwords have to comply.
 *
 */
public class StringSpec implements Parcelable {
    private int minChars;
    private int maxChars;
    /**
     * A description of the permitted characters, stored as given; nothing in this class tests a
     * string against it.
     */
    private String allowedChars = null;

    public StringSpec(int minChars, int maxChars, String describedAllowedChars) {
        // The range check runs before allowedChars is set, so an invalid range throws and no
        // object is created.
        setLength(minChars, maxChars);
        allowedChars = describedAllowedChars;
    }

    protected void setLength(int minChars, int maxChars) {
        // Enforces 0 <= minChars <= maxChars: (8, 63) passes, (-1, 10) fails the first check, (10,
        // 8) fails the second, and equal values such as (5, 5) are allowed.
        if (minChars < 0)
            throw new IllegalArgumentException("Argument minChars must not be smaller than 0");
        if (maxChars < minChars)
            throw new IllegalArgumentException("Argument maxChars must not be smaller than " +
                    "minChars");
        this.minChars = minChars;
        this.maxChars = maxChars;
    }

    @Override
    public String toString() {
        return "StringSpec{" +
                "mMinChars=" + minChars +
                ", mMaxChars=" + maxChars +
                ", mAllowedChars='" + allowedChars + '\'' +
                '}';
    }

    //-----parcel implementation
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order must match StringSpec(Parcel): minChars, maxChars, allowedChars.
        dest.writeInt(this.minChars);
        dest.writeInt(this.maxChars);
        dest.writeString(this.allowedChars);
    }

    /**
     * Values come straight from the Parcel and bypass setLength, so this path does not re-check
     * the range.
     */
    public StringSpec(Parcel in) {
        this.minChars = in.readInt();
        this.maxChars = in.readInt();
        this.allowedChars = in.readString();
    }

    public static final Parcelable.Creator<StringSpec> CREATOR = new Parcelable
            .Creator<StringSpec>() {
        @Override
        public StringSpec createFromParcel(Parcel source) {
            return new StringSpec(source);
        }

        @Override
        public StringSpec[] newArray(int size) {
            return new StringSpec[size];
        }
    };
}
