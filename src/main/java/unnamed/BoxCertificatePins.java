package unnamed;

import de.zalriza.android.wlanapp.models.BoxInfo;
import de.zalriza.efa.api.models.Fingerprint;

import java.util.ArrayList;

/**
 * The certificate pins of one box for PinningTrustManager, read from the box's stored
 * CertificateFingerprint at every check: the SHA-256 of the trusted public key is the pin, the
 * SHA-1 of the certificate last seen is the current pin (both stored as lower-case hex). An empty
 * row has no pins, so the box's certificate then fails the check until it is trusted.
 */
public final class BoxCertificatePins implements FingerprintStore {
    public final String boxId;

    public BoxCertificatePins(String boxId) {
        this.boxId = boxId;
    }

    private CertificateFingerprint stored() {
        BoxInfo info = BoxInfoStore.find(boxId);
        return info == null ? new CertificateFingerprint() : info.getCertificateFingerprint();
    }

    @Override
    public ArrayList<Fingerprint> getPins() {
        ArrayList<Fingerprint> pins = new ArrayList<>();
        String publicKey = stored().publicKeyFingerprint;
        if (publicKey != null && !publicKey.isEmpty()) {
            pins.add(TrustedCertificates.fromHex(Fingerprint.Type.SHA256, publicKey));
        }
        return pins;
    }

    @Override
    public Fingerprint getCurrentPin() {
        String certificate = stored().certificateFingerprint;
        return TrustedCertificates.fromHex(Fingerprint.Type.SHA1, certificate == null ? "" : certificate);
    }

    /** Called when a certificate with a trusted key replaced the one last seen. */
    @Override
    public void setCurrentPin(Fingerprint pin) {
        CertificateFingerprint fingerprint = stored();
        fingerprint.certificateFingerprint = pin.toHex();
        BoxInfoStore.save(boxId, fingerprint);
    }
}
