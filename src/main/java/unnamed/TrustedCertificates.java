package unnamed;

import de.zalriza.android.wlanapp.models.BoxInfo;
import de.zalriza.android.wlanapp.models.BoxInfo_Table;
import de.zalriza.efa.api.models.Fingerprint;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Router certificates that the user chose to trust in the certificate-error dialog: for this run
 * of the app only (in memory, by box id), or for good (stored as the box's CertificateFingerprint,
 * which the router client pins).
 */
public final class TrustedCertificates {
    /** Box id to the SHA-1 fingerprint of the certificate trusted until the app ends. */
    public static final Map<String, Fingerprint> temporary = new ConcurrentHashMap<>();

    private TrustedCertificates() {
    }

    public static void trustTemporarily(String boxId, Fingerprint fingerprint) {
        temporary.put(boxId, fingerprint);
    }

    /** Stores the fingerprints with the box's BoxInfo, creating the BoxInfo if the box has none yet. */
    public static void trustPermanently(String boxId, CertificateFingerprint fingerprint) {
        BoxInfo box = new SelectQuery<>(new QueryBuilder<>(new ConditionGroup2(), BoxInfo.class),
                BoxInfo_Table.maca.eq(boxId)).querySingle();
        fingerprint.save();
        if (box == null) {
            box = new BoxInfo(boxId, null, null, fingerprint);
        } else {
            box.setCertificateFingerprint(fingerprint);
        }
        box.save();
    }

    /** Fingerprint of a hex string as ReleaseRecord carries it. */
    public static Fingerprint fromHex(Fingerprint.Type type, String hex) {
        byte[] hash = new byte[hex.length() / 2];
        for (int i = 0; i < hash.length; i++) {
            hash[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return new Fingerprint(type, hash);
    }
}
