/*
 * Reads and writes versioned fields on an android Parcel. Each field is a header of two ints, the
 * field's total size in bytes and its id, followed by the field's data. setOutputField opens a
 * field on the write side and back-fills the previous field's size; readField hops from header to
 * header between startPosition and endPosition. Sub-parcels share the same Parcel and caches and
 * change only the window and the prefix.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.versionedparcelable.VersionedParcel;

import java.lang.reflect.Method;

/**
 * VersionedParcel backed by an android Parcel; each field is marked with an int id.
 */
public final class VersionedParcelImpl extends VersionedParcel {
    public final Parcel parcel;
    public final int startPosition;
    public final int endPosition;
    public final String prefix;
    /**
     * Maps each written field id to the offset of its size slot, so closeField can patch it.
     */
    public final SparseIntArray offsets = new SparseIntArray();
    /**
     * Id from the last header readField parsed; -1 before any header is read.
     */
    public int fieldId = -1;
    /**
     * Offset of the next unread header on the read side.
     */
    public int currentPosition;
    /**
     * Id of the field being written; -1 until the first setOutputField, so closeField patches
     * nothing before then.
     */
    public int currentFieldId = -1;

    public VersionedParcelImpl(Parcel parcel) {
        // Covers the parcel from its current position to its data size, with an empty prefix and
        // fresh caches.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new CacheMap<String, Method>(), new CacheMap<String, Method>(),
                new CacheMap<String, Class>());
    }

    public VersionedParcelImpl(Parcel parcel, int start, int end, String prefix, CacheMap<String, Method> rMethodCache, CacheMap<String,
            Method> wMethodCache, CacheMap<String, Class> cCache) {
        super(rMethodCache, wMethodCache, cCache);
        this.parcel = parcel;
        this.startPosition = start;
        this.endPosition = end;
        this.currentPosition = this.startPosition;
        this.prefix = prefix;
    }

    @Override
    public final VersionedParcelImpl createSubParcel() {
        // The window starts at the parcel's current position and ends at endPosition if nothing
        // has been read yet, otherwise at the next unread header; the prefix gains two spaces.
        return new VersionedParcelImpl(parcel,
                parcel.dataPosition(),
                this.currentPosition == this.startPosition ? this.endPosition
                        : this.currentPosition,
                StringHelper.concat(new StringBuilder(), this.prefix, "  "), this.a, this.b, this.c);
    }

    // Writes the length of the current output field in front of its data.
    public final void closeField() {
        // The size counts from the size slot: a field opened at offset 100 whose data ends at 120
        // gets 20, which is both header ints plus 12 data bytes. Writing then resumes at 120.
        if (this.currentFieldId >= 0) {
            int pos = this.offsets.get(this.currentFieldId);
            int endField = this.parcel.dataPosition();
            this.parcel.setDataPosition(pos);
            this.parcel.writeInt(endField - pos);
            this.parcel.setDataPosition(endField);
        }
    }

    @Override
    public final boolean readBoolean() {
        return this.parcel.readInt() != 0;
    }

    @Override
    public final byte[] readByteArray() {
        int length = this.parcel.readInt();
        // Mirrors writeByteArray, where -1 stands for null; otherwise the Parcel reads into an
        // array of exactly this length.
        if (length < 0) {
            return null;
        } else {
            byte[] result = new byte[length];
            this.parcel.readByteArray(result);
            return result;
        }
    }

    @Override
    public final CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    @Override
    public final int readInt() {
        return this.parcel.readInt();
    }

    @Override
    public final String readString() {
        return this.parcel.readString();
    }

    @Override
    public final <T extends Parcelable> T readParcelable() {
        return this.parcel.readParcelable(VersionedParcelImpl.class.getClassLoader());
    }

    @Override
    public final boolean readField(int fieldId) {
        // After reading a header the parcel sits just past the id, so a true result leaves it at
        // the field's data.
        while (this.currentPosition < this.endPosition) {
            if (this.fieldId == fieldId) {
                return true;
            } else if (String.valueOf(this.fieldId).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            } else {
                this.parcel.setDataPosition(this.currentPosition);
                int size = this.parcel.readInt();
                this.fieldId = this.parcel.readInt();
                // The size includes the header, so this lands on the next header.
                this.currentPosition += size;
            }
        }
        // Once the window is used up, the last header read decides, so the final field can still
        // match.
        return this.fieldId == fieldId;
    }

    @Override
    public final void writeBoolean(boolean val) {
        // Any nonzero int reads back as true.
        this.parcel.writeInt(val ? 1 : 0);
    }

    @Override
    public final void writeByteArray(byte[] val) {
        if (val != null) {
            this.parcel.writeInt(val.length);
            this.parcel.writeByteArray(val);
        } else {
            this.parcel.writeInt(-1);
        }
    }

    @Override
    public final void writeCharSequence(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, this.parcel, 0);
    }

    @Override
    public final void writeInt(int val) {
        this.parcel.writeInt(val);
    }

    @Override
    public final void writeParcelable(Parcelable p) {
        this.parcel.writeParcelable(p, 0);
    }

    @Override
    public final void writeString(String val) {
        this.parcel.writeString(val);
    }

    @Override
    public final void setOutputField(int fieldId) {
        // The field opened last keeps a size of 0 until closeField is called again.
        closeField();
        this.currentFieldId = fieldId;
        this.offsets.put(this.currentFieldId, this.parcel.dataPosition());
        // A placeholder size that closeField later patches; together with the id it forms the
        // header readField parses.
        writeInt(0);
        writeInt(fieldId);
    }
}
