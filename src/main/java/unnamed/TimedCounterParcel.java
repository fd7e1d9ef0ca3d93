/*
 * Carries five immutable counter values and writes them into a Parcel as numbered fields under one
 * object header, with CREATOR as the Parcelable factory.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TimedCounterParcel extends AbstractParcelable {
    public static final Parcelable.Creator<TimedCounterParcel> CREATOR = new ResultParcelCreator();
    public final int versionCode;

    public final int index;

    public final int flags;

    public final int count;

    public final long timestamp;

    public TimedCounterParcel(int versionCode, int index, int flags, int count, long timestamp) {
        this.versionCode = versionCode;
        this.index = index;
        this.flags = flags;
        this.count = count;
        this.timestamp = timestamp;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here must be passed to finishObjectHeader after the last field.
        int savedPosition = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Each field is written as its id and byte size, then its value: 4 bytes for the int
        // fields and 8 for the long timestamp.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(versionCode);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(index);
        ParcelWriter.writeHeader(parcel, 3, 4);
        // The parameter named flags hides this field, so this.flags is needed to write the stored
        // value.
        parcel.writeInt(this.flags);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(count);
        ParcelWriter.writeHeader(parcel, 5, 8);
        parcel.writeLong(timestamp);
        ParcelWriter.finishObjectHeader(parcel, savedPosition);
    }
}
