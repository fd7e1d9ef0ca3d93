/*
 * Immutable latitude and longitude pair that writes itself to an Android Parcel as tagged fields,
 * while CREATOR reads it back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class GeoPoint extends AbstractParcelable {
    public static final Parcelable.Creator<GeoPoint> CREATOR = new GeoPointCreator();
    public final double latitude;
    public final double longitude;

    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    // Fields 1 and 2 are written as 8-byte doubles.
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // endObject needs the position that beginObject returns, so every field write must come
        // between those two calls.
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeFieldHeader(parcel, 1, 8);
        parcel.writeDouble(this.latitude);
        ParcelWriter.writeFieldHeader(parcel, 2, 8);
        parcel.writeDouble(this.longitude);
        ParcelWriter.endObject(parcel, start);
    }
}
