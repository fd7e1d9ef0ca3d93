package unnamed;

import de.zalriza.android.wlanapp.models.BoxInfo;
import de.zalriza.android.wlanapp.models.BoxInfo_Table;

/**
 * The stored BoxInfo rows by box id (the box's MAC address). Every call reads the database, so the
 * router client's certificate pins see what the certificate handling stored in the meantime.
 */
public final class BoxInfoStore {

    private BoxInfoStore() {
    }

    /** The box's row, or null when none is stored. */
    public static BoxInfo find(String id) {
        return new SelectQuery<>(new QueryBuilder<>(new ConditionGroup2(), BoxInfo.class), BoxInfo_Table.maca.eq(id)).querySingle();
    }

    public static BoxInfo load(String id) {
        return find(id);
    }

    /** Stores the box with its fingerprint row, the fingerprint first so that the box refers to its id. */
    public static synchronized void save(BoxInfo info) {
        info.getCertificateFingerprint().save();
        info.save();
    }

    /** Stores the fingerprints of the box with this id, creating its row when there is none. */
    public static synchronized void save(String id, CertificateFingerprint fingerprint) {
        BoxInfo info = find(id);
        if (info == null) {
            info = new BoxInfo(id, null, null, fingerprint);
        } else {
            info.setCertificateFingerprint(fingerprint);
        }
        save(info);
    }

    /**
     * Keeps the user name and password that got into the box, encrypted when the app's cipher is
     * set up, for the next login without asking.
     */
    public static synchronized void saveLogin(String id, String username, String password) {
        BoxInfo info = find(id);
        if (info == null) {
            info = new BoxInfo(id, null, null, null);
        }
        info.username = username;
        info.setPassword(password);
        if (MathUtil.cipher != null) {
            try {
                info.encrypt();
            } catch (Exception e) {
                // encrypt() has logged it; the login is then not kept
                return;
            }
        }
        save(info);
    }
}
