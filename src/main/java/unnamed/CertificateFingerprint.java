package unnamed;

/**
 * The fingerprints of a router's TLS certificate and public key that the user trusted, stored in
 * the CertificateFingerprint table. BoxInfo refers to a row by its id.
 */
public final class CertificateFingerprint extends BaseModel {
    /** Auto-increment id; 0 until the row is inserted. */
    public int id;
    public String certificateFingerprint;
    public String publicKeyFingerprint;

    public CertificateFingerprint() {
    }

    public CertificateFingerprint(String certificateFingerprint, String publicKeyFingerprint) {
        this.certificateFingerprint = certificateFingerprint;
        this.publicKeyFingerprint = publicKeyFingerprint;
    }
}
