/*
 * Classifies a certificate failure for a box against the fingerprints stored for that box, with
 * trust on first use. Factory.create first marks the certificate invalid from the exception's
 * cause chain and builds the fingerprint record. It then loads the box's stored fingerprints. An
 * empty store adopts a valid single certificate, a matching SHA-256 yields no result, and
 * otherwise the result is Invalid or Changed. Equality, hashing and toString cover both the
 * handling result and the fingerprint record.
 */
package unnamed;

import de.zalriza.android.wlanapp.models.BoxInfo;
import de.zalriza.efa.api.exceptions.SslCertificateException;
import de.zalriza.efa.api.models.Fingerprint;

import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.CertificateRevokedException;
import java.util.Objects;

import javax.net.ssl.SSLException;

import de.zalriza.android.fundamentals.logger.FileLog;

public final class SslErrorResult {
    /**
     * Indexed by a nibble value 0..15 to get its uppercase hex digit.
     */
    private static final String HEX_DIGITS = "0123456789ABCDEF";

    /** The first throwable in the cause chain of t that is a cls, or null. */
    private static Throwable findCause(Throwable t, Class<? extends Throwable> cls) {
        while (t != null) {
            if (cls.isInstance(t)) {
                return t;
            }
            t = t.getCause();
        }
        return null;
    }

    public final CertificateHandlingResult handlingResult;
    public final ReleaseRecord certificateFingerprint;

    public SslErrorResult(CertificateHandlingResult certificateHandlingResult, ReleaseRecord releaseRecord) {
        this.handlingResult = certificateHandlingResult;
        this.certificateFingerprint = releaseRecord;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SslErrorResult)) {
            return false;
        }
        SslErrorResult other = (SslErrorResult) object;
        // The handling results are compared by reference, and the fingerprint records by their own
        // equals.
        return this.handlingResult == other.handlingResult && this.certificateFingerprint.equals(other.certificateFingerprint);
    }

    @Override
    public final int hashCode() {
        // Combines the same two fields that equals compares, so equal results hash alike.
        return this.certificateFingerprint.hashCode() + (this.handlingResult.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SslErrorResult(certificateHandlingResult=" + this.handlingResult + ", certificateFingerprint=" + this.certificateFingerprint + ")";
    }

    public static final class Factory {

        /**
         * Returns null when the stored SHA-256 matches. Otherwise returns Tofu, Changed or
         * Invalid. A missing BoxInfo for boxId throws IllegalStateException.
         */
        public static SslErrorResult create(String boxId, SslCertificateException sslCertificateException) {
            // Invalid means an expired, not-yet-valid or revoked certificate anywhere in the cause
            // chain, or else a hostname mismatch reported by an SSLException.
            boolean invalid;
            if (findCause(sslCertificateException, CertificateExpiredException.class) == null
                    && findCause(sslCertificateException, CertificateNotYetValidException.class) == null
                    && findCause(sslCertificateException, CertificateRevokedException.class) == null) {
                // Reached only when none of the three certificate-validity causes is present.
                Throwable sslException = findCause(sslCertificateException, SSLException.class);
                if (sslException != null) {
                    String message = sslException.getMessage();
                    // A null or empty message counts as a match failure, so invalid stays false.
                    invalid = !(message == null || message.isEmpty())
                            && message.contains("> doesn't match common name or any of the subject alternative names");
                } else {
                    invalid = false;
                }
            } else {
                invalid = true;
            }
            // The SHA-1 and SHA-256 hex strings are kept for storage and comparison, while the
            // colon-separated form of the SHA-1 bytes is built for display.
            SslCertificateException.FingerprintPair fingerprintPair = sslCertificateException.getFingerprintPair();
            String sha1 = fingerprintPair.sha1Fingerprint.toHex();
            String sha256 = fingerprintPair.sha256Fingerprint.toHex();
            Fingerprint fingerprint = fingerprintPair.sha1Fingerprint;
            StringBuilder stringBuilder = new StringBuilder();
            for (byte b : fingerprint.hash) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append(":");
                }
                // Masking before the shift keeps negative bytes in 0..15. For example, bytes 0x0A,
                // 0xFF give 0A:FF.
                stringBuilder.append(HEX_DIGITS.charAt((b & 0xF0) >>> 4));
                stringBuilder.append(HEX_DIGITS.charAt(b & 0xF));
            }
            String formattedFingerprint = stringBuilder.toString();
            ReleaseRecord fingerprintInfo = new ReleaseRecord(sha1, sha256, formattedFingerprint, invalid);
            // A missing BoxInfo falls through to the IllegalStateException at the end.
            BoxInfo boxInfo = BoxInfoStore.load(boxId);
            if (boxInfo != null) {
                CertificateFingerprint storedFingerprint = boxInfo.getCertificateFingerprint();
                // The store counts as empty only when both the certificate and public-key
                // fingerprints are null or empty.
                boolean empty = (storedFingerprint.certificateFingerprint == null || storedFingerprint.certificateFingerprint.isEmpty())
                        && (storedFingerprint.publicKeyFingerprint == null || storedFingerprint.publicKeyFingerprint.isEmpty());
                CertificateHandlingResult certificateHandlingResult = CertificateHandlingResult.Invalid;
                if (empty) {
                    // Adopts the certificate only when it is valid and the exception reports a
                    // single certificate. Both hashes are saved before Tofu is returned.
                    if (!invalid && !sslCertificateException.hasMultipleCertificates()) {
                        storedFingerprint.certificateFingerprint = sha1;
                        storedFingerprint.publicKeyFingerprint = sha256;
                        BoxInfoStore.save(boxId, storedFingerprint);
                        FileLog.Log2.infoWithTag("SslErrorResult", "Certificate has been trusted on first use");
                        return new SslErrorResult(CertificateHandlingResult.Tofu, fingerprintInfo);
                    }
                    FileLog.Log2.infoWithTag("SslErrorResult", "Certificate is invalid");
                    return new SslErrorResult(certificateHandlingResult, fingerprintInfo);
                }
                // Only the SHA-256 value is compared, and this check comes before the invalid
                // check, so a matching key returns null even when invalid is true.
                if (Objects.equals(storedFingerprint.publicKeyFingerprint, sha256)) {
                    FileLog.Log2.infoWithTag("SslErrorResult", "Certificate has not changed");
                    return null;
                }
                if (invalid) {
                    FileLog.Log2.infoWithTag("SslErrorResult", "Certificate is invalid");
                    return new SslErrorResult(certificateHandlingResult, fingerprintInfo);
                }
                FileLog.Log2.infoWithTag("SslErrorResult", "Certificate has changed");
                return new SslErrorResult(CertificateHandlingResult.Changed, fingerprintInfo);
            }
            throw new IllegalStateException("Required value was null.");
        }
    }
}
