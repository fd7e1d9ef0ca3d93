package unnamed;

import de.zalriza.efa.api.models.Fingerprint;

import java.util.ArrayList;

/**
 * Certificate pins of one box for PinningTrustManager: every pin that may match, and the one last
 * seen, which the trust manager replaces when the box presents another certificate.
 */
public interface FingerprintStore {
    ArrayList<Fingerprint> getPins();

    Fingerprint getCurrentPin();

    void setCurrentPin(Fingerprint pin);
}
