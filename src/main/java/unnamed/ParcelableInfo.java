/*
 * Immutable parcelable that holds six int fields, an enabled flag and a label. writeToParcel emits
 * them as numbered fields 1 through 8, enclosed by a begin and an end call that frame the whole
 * object. CREATOR rebuilds instances from that layout.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableInfo extends AbstractParcelable {

    public static final Parcelable.Creator<ParcelableInfo> CREATOR = new ParcelableInfoCreator();
    public final int code;
    public final int count;
    public final boolean enabled;
    public final int flags;
    public final String label;

    public final int level;
    public final int mode;
    public final int version;

    public ParcelableInfo(int version, int code, int mode, int flags, int level, int count, boolean enabled, String label) {
        this.version = version;
        this.code = code;
        this.mode = mode;
        this.flags = flags;
        this.level = level;
        this.count = count;
        this.enabled = enabled;
        this.label = label;
    }

    @Override
    public final void writeToParcel(Parcel dest, int i) {
        // beginHeader returns a position that endHeader needs to close the object, so the two
        // calls must enclose every field write.
        int varInt = ParcelWriter.beginHeader(dest, 20293);
        // Each int field is written as a header carrying its field number and the value 4,
        // followed by the int itself. The numbers run 1 to 7 here, and a reader must use the same
        // numbers.
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(this.version);
        ParcelWriter.writeHeader(dest, 2, 4);
        dest.writeInt(this.code);
        ParcelWriter.writeHeader(dest, 3, 4);
        dest.writeInt(this.mode);
        ParcelWriter.writeHeader(dest, 4, 4);
        dest.writeInt(this.flags);
        ParcelWriter.writeHeader(dest, 5, 4);
        dest.writeInt(this.level);
        ParcelWriter.writeHeader(dest, 6, 4);
        dest.writeInt(this.count);
        ParcelWriter.writeHeader(dest, 7, 4);
        // The boolean is written as an int: 1 for true, 0 for false.
        dest.writeInt(this.enabled ? 1 : 0);
        // The label takes field number 8 and goes through the string writer instead of a
        // fixed-width header.
        ParcelWriter.writeString(dest, 8, this.label);
        ParcelWriter.endHeader(dest, varInt);
    }
}
