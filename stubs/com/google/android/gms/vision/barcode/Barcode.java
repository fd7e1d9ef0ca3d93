// Stand-in for play-services-vision's Barcode: a decoded barcode's text, format and corners (Parcelable, so it can travel in an Intent).
package com.google.android.gms.vision.barcode;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

public class Barcode implements Parcelable {
    public static final int CODE_128 = 1;
    public static final int CODE_39 = 2;
    public static final int CODE_93 = 4;
    public static final int CODABAR = 8;
    public static final int DATA_MATRIX = 16;
    public static final int EAN_13 = 32;
    public static final int EAN_8 = 64;
    public static final int ITF = 128;
    public static final int QR_CODE = 256;
    public static final int UPC_A = 512;
    public static final int UPC_E = 1024;
    public static final int PDF417 = 2048;
    public static final int AZTEC = 4096;

    /** One of the constants above, 0 for a format without one. */
    public int format;
    /** The text as encoded. */
    public String rawValue;
    /** The text for showing to a person (a Wi-Fi code's SSID, type and password on lines, for example). */
    public String displayValue;
    /** The corners the decoder located, in the frame's pixels. */
    public Point[] cornerPoints;

    public Barcode() {
    }

    public Barcode(int format, String rawValue, String displayValue, Point[] cornerPoints) {
        this.format = format;
        this.rawValue = rawValue;
        this.displayValue = displayValue;
        this.cornerPoints = cornerPoints;
    }

    /** The smallest rectangle holding all corner points; empty without points. */
    public Rect getBoundingBox() {
        if (cornerPoints == null || cornerPoints.length == 0) {
            return new Rect();
        }
        int left = Integer.MAX_VALUE;
        int top = Integer.MAX_VALUE;
        int right = Integer.MIN_VALUE;
        int bottom = Integer.MIN_VALUE;
        for (Point p : cornerPoints) {
            left = Math.min(left, p.x);
            top = Math.min(top, p.y);
            right = Math.max(right, p.x);
            bottom = Math.max(bottom, p.y);
        }
        return new Rect(left, top, right, bottom);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(format);
        dest.writeString(rawValue);
        dest.writeString(displayValue);
        dest.writeTypedArray(cornerPoints, flags);
    }

    public static final Creator<Barcode> CREATOR = new Creator<Barcode>() {
        @Override
        public Barcode createFromParcel(Parcel in) {
            int format = in.readInt();
            String raw = in.readString();
            String display = in.readString();
            Point[] corners = in.createTypedArray(Point.CREATOR);
            return new Barcode(format, raw, display, corners);
        }

        @Override
        public Barcode[] newArray(int size) {
            return new Barcode[size];
        }
    };
}
