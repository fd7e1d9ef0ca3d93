/*
 * Writes the float array into a Parcel as field 1 inside an outer section opened with header
 * 20293; reading back is left to CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class FloatArrayParcelable extends AbstractParcelable {
    public final float[] values;

    public FloatArrayParcelable(float[] values) {
        this.values = values;
    }

    public static final Parcelable.Creator<FloatArrayParcelable> CREATOR = new FloatArrayParcelableCreator();

    @Override
    public final void writeToParcel(Parcel parcel, int flag) {
        int header = ParcelWriter.beginSection(parcel, 20293);

        float[] values = this.values;
        // A null array writes no field 1, leaving the outer section empty.
        if (values != null) {
            int i = ParcelWriter.beginSection(parcel, 1);
            parcel.writeFloatArray(values);
            ParcelWriter.endSection(parcel, i);
        }

        ParcelWriter.endSection(parcel, header);
    }
}
