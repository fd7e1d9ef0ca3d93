/*
 * Parcelable value holding compliance options and an enabled flag, plus a DEFAULT instance whose
 * skipWrite is false. equals and hashCode both use the options, skipWrite and enabled, while
 * toString shows only the options. writeToParcel has two paths. If skipWrite is set, it takes back
 * the four bytes already written for the object. Otherwise it writes a fixed int marker, then the
 * options as field 1 and the flag as field 2.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ApiMetadata extends z1 {
    public static final Parcelable.Creator<ApiMetadata> CREATOR = bs6.a;
    public static final ApiMetadata DEFAULT;
    public final yn0 complianceOptions;
    public final boolean enabled;
    public boolean skipWrite;

    static {
        ApiMetadata apiMetadata = new ApiMetadata((yn0) null, false);
        apiMetadata.skipWrite = false;
        DEFAULT = apiMetadata;
        new ApiMetadata((yn0) null, false).skipWrite = true;
    }

    public ApiMetadata(yn0 complianceOptions, boolean z) {
        this.complianceOptions = complianceOptions;
        this.enabled = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ApiMetadata) {
            ApiMetadata apiMetadata = (ApiMetadata) obj;
            // skipWrite is part of equality, so two instances with the same options and flag
            // differ when only skipWrite differs.
            if (cw3.a(this.complianceOptions, apiMetadata.complianceOptions) && this.skipWrite == apiMetadata.skipWrite && this.enabled == apiMetadata.enabled) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.complianceOptions, Boolean.valueOf(this.skipWrite), Boolean.valueOf(this.enabled)});
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.complianceOptions);
        // The builder capacity of 31 is the length of "ApiMetadata(complianceOptions=" (30) plus
        // ")" (1), with the options text length added on top.
        return zh.g(new StringBuilder(valueOf.length() + 31), "ApiMetadata(complianceOptions=", valueOf, ")");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        if (this.skipWrite) {
            // Drops the 4 bytes already written for this object instead of writing it.
            parcel.setDataPosition(parcel.dataPosition() - 4);
            parcel.setDataSize(parcel.dataSize() - 4);
            return;
        }
        // On this path the marker int comes first, and the field block opened by S is closed by U
        // after the flag has been written.
        parcel.writeInt(-204102970);
        int S = l38.S(parcel, 20293);
        l38.L(parcel, 1, this.complianceOptions, i);
        boolean z = this.enabled;
        l38.Q(parcel, 2, 4);
        // The boolean is written as an int, 1 for true and 0 for false, after the field header for
        // field 2.
        parcel.writeInt(z ? 1 : 0);
        l38.U(parcel, S);
    }
}
