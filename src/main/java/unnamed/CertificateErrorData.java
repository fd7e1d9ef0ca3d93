/*
 * Immutable value pairing a MAC address string, an SslCertificateException and a ReleaseRecord. It
 * gives them field-by-field equality, a matching hash and a readable text form.
 */
package unnamed;

import de.zalriza.efa.api.exceptions.SslCertificateException;
import kotlin.jvm.internal.Intrinsics;

public final class CertificateErrorData {
    public final String macAddress;
    public final SslCertificateException exception;
    public final ReleaseRecord certificateFingerprint;

    public CertificateErrorData(String macAddress, SslCertificateException exception, ReleaseRecord certificateFingerprint) {
        super();
        this.macAddress = macAddress;
        this.exception = exception;
        this.certificateFingerprint = certificateFingerprint;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CertificateErrorData) {
                CertificateErrorData data = (CertificateErrorData) other;
                // Address and fingerprint are compared through this object's own equals, so both
                // must be non-null here. The exception goes through Intrinsics.areEqual, which
                // accepts null on either side.
                if (this.macAddress.equals(data.macAddress) && Intrinsics.areEqual(this.exception, data.exception) && this.certificateFingerprint.equals(data.certificateFingerprint)) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int result = this.macAddress.hashCode();
        // Combines the three hashes as (mac * 31 + exception) * 31 + fingerprint, so equal objects
        // hash alike. All three fields must be non-null.
        result = (result * 31 + this.exception.hashCode()) * 31 + this.certificateFingerprint.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "CertificateErrorDataHolder(macA=" + this.macAddress + ", exception=" + this.exception + ", certificateFingerprint=" + this.certificateFingerprint + ")";
    }
}
