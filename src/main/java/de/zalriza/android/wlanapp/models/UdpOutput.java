/*
 * Holds one line of UDP measurement output or, through the one-argument constructor, an error
 * message instead. The getters add fixed unit suffixes to the stored strings, so callers get
 * display text rather than raw values.
 */
package de.zalriza.android.wlanapp.models;

/**
 * Represents a UDP output entry or an error
 */
public class UdpOutput {

    private final String mInterval;
    private final String mSize;
    private final String mSpeed;
    private final String mAverageSpeed;
    private final long mPacketCount;
    private final boolean mIsError;
    private final String mErrorMessage;

    public UdpOutput(String interval, String size, String speed, String averageSpeed, long packetCount) {
        mInterval = interval;
        mSize = size;
        mSpeed = speed;
        mAverageSpeed = averageSpeed;
        mPacketCount = packetCount;
        mIsError = false;
        mErrorMessage = null;
    }

    /**
     * Error form: every text field is empty and the count is zero, so getSize() returns just "
     * Bytes". Callers should check isError() before showing the values.
     */
    public UdpOutput(String errorMessage) {
        mInterval = "";
        mSize = "";
        mSpeed = "";
        mAverageSpeed = "";
        mPacketCount = 0;
        mIsError = true;
        mErrorMessage = errorMessage;
    }


    public String getAverageSpeed() {
        return mAverageSpeed;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    /**
     * The suffix is added on each call, and the raw interval is never returned on its own.
     */
    public String getInterval() {
        return mInterval + " Sek";
    }

    public long getPacketCount() {
        return mPacketCount;
    }

    public String getSize() {
        return mSize + " Bytes";
    }

    public String getSpeed() {
        return mSpeed + " Kbits/s";
    }

    public boolean isError() {
        return mIsError;
    }
}
