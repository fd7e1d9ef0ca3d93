package de.zalriza.efa.api.models;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.util.Arrays;

/**
 * A certificate pin: the hash of a whole certificate or of its public key, with the hash type.
 */
public final class Fingerprint {

    public enum Type {
        SHA1("SHA-1"),
        SHA256("SHA-256");

        public final String algorithm;

        Type(String algorithm) {
            this.algorithm = algorithm;
        }
    }

    public final Type type;
    public final byte[] hash;

    public Fingerprint(Type type, byte[] hash) {
        this.type = type;
        this.hash = hash.clone();
    }

    /** Hash over the encoded certificate. */
    public Fingerprint(X509Certificate certificate, Type type) throws CertificateEncodingException {
        this(type, digest(certificate.getEncoded(), type));
    }

    /** Hash over the encoded public key, which stays the same when a certificate is reissued for it. */
    public Fingerprint(PublicKey publicKey, Type type) {
        this(type, digest(publicKey.getEncoded(), type));
    }

    private static byte[] digest(byte[] data, Type type) {
        try {
            return MessageDigest.getInstance(type.algorithm).digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lower-case hex of the hash. */
    public String toHex() {
        StringBuilder sb = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Fingerprint)) return false;
        Fingerprint other = (Fingerprint) o;
        return type == other.type && Arrays.equals(hash, other.hash);
    }

    @Override
    public int hashCode() {
        return 31 * type.hashCode() + Arrays.hashCode(hash);
    }

    @Override
    public String toString() {
        return "Fingerprint{" + type + ":" + toHex() + "}";
    }
}
