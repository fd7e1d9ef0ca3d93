package unnamed;

import android.util.Base64;

import de.zalriza.android.security.exceptions.CryptographicException;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Encrypts the secrets that the app stores (box logins, Wi-Fi passwords) with AES-GCM. The stored
 * form is "&lt;Scheme&gt;:&lt;data&gt;": "AES:" followed by Base64 of the 12-byte IV and the
 * ciphertext with its tag. Text without a known scheme is taken as plain text.
 */
public final class CipherWrapper {
    public enum Scheme {
        NONE,
        AES
    }

    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int IV_LENGTH = 12;
    private static final int TAG_BITS = 128;

    private final SecretKey key;
    private final SecureRandom random = new SecureRandom();

    public CipherWrapper(SecretKey key) {
        this.key = key;
    }

    /**
     * Null and empty text are returned as they are. Text that is already in the stored form of
     * this key is not encrypted a second time.
     */
    public String encrypt(String plain) throws CryptographicException {
        if (plain == null || plain.isEmpty() || isEncryptedWithThisKey(plain)) {
            return plain;
        }
        try {
            byte[] iv = new byte[IV_LENGTH];
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(TAG_BITS, iv));
            byte[] sealed = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            byte[] data = ByteBuffer.allocate(iv.length + sealed.length).put(iv).put(sealed).array();
            return Scheme.AES.name() + ":" + Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new CryptographicException(e);
        }
    }

    /**
     * Null, empty and plain text (no known scheme in front of the first ':') are returned as they
     * are. Data that fails its authentication tag or is no Base64 throws CryptographicException.
     */
    public String decrypt(String stored) throws CryptographicException {
        if (schemeOf(stored) != Scheme.AES) {
            return stored;
        }
        try {
            byte[] data = Base64.decode(stored.substring(stored.indexOf(':') + 1), Base64.NO_WRAP);
            if (data.length <= IV_LENGTH) {
                throw new CryptographicException("Encrypted text too short");
            }
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(TAG_BITS, data, 0, IV_LENGTH));
            byte[] plain = cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new CryptographicException(e);
        }
    }

    /** The scheme named in front of the first ':', NONE when there is no known one. */
    public static Scheme schemeOf(String stored) {
        int separator = stored == null ? -1 : stored.indexOf(':');
        if (separator <= 0) {
            return Scheme.NONE;
        }
        try {
            return Scheme.valueOf(stored.substring(0, separator));
        } catch (IllegalArgumentException e) {
            return Scheme.NONE;
        }
    }

    private boolean isEncryptedWithThisKey(String text) {
        if (schemeOf(text) != Scheme.AES) {
            return false;
        }
        try {
            decrypt(text);
            return true;
        } catch (CryptographicException e) {
            return false;
        }
    }
}
