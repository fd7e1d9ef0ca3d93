package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * The fingerprints of a router certificate that failed the pin check, as the certificate-error
 * broadcast and the SslCertificateDialogFragment carry them: SHA-1 of the certificate and SHA-256
 * of its public key as hex, the SHA-1 formatted for display, and whether the certificate is
 * invalid in itself (expired, not yet valid, revoked or issued for another host).
 */
public final class ReleaseRecord implements Parcelable {
    public final String sha1;
    public final String sha256;
    /** SHA-1 as colon-separated hex pairs, shown to the user. */
    public final String value;
    public final boolean invalid;

    public ReleaseRecord(String sha1, String sha256, String value, boolean invalid) {
        this.sha1 = sha1;
        this.sha256 = sha256;
        this.value = value;
        this.invalid = invalid;
    }

    public static final Creator<ReleaseRecord> CREATOR = new Creator<ReleaseRecord>() {
        @Override
        public ReleaseRecord createFromParcel(Parcel in) {
            return new ReleaseRecord(in.readString(), in.readString(), in.readString(), in.readInt() != 0);
        }

        @Override
        public ReleaseRecord[] newArray(int size) {
            return new ReleaseRecord[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(sha1);
        out.writeString(sha256);
        out.writeString(value);
        out.writeInt(invalid ? 1 : 0);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ReleaseRecord)) return false;
        ReleaseRecord other = (ReleaseRecord) o;
        return invalid == other.invalid && Objects.equals(sha1, other.sha1) && Objects.equals(sha256, other.sha256)
                && Objects.equals(value, other.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(sha1, sha256, value, invalid);
    }

    @Override
    public String toString() {
        return "CertificateFingerprint(sha1=" + sha1 + ", sha256=" + sha256 + ", value=" + value + ", invalid=" + invalid + ")";
    }
}
