package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import de.zalriza.android.security.exceptions.CryptographicException;

import java.security.GeneralSecurityException;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Makes the app's CipherWrapper. Its AES-256 key is made once at random and kept, Base64, in the
 * app's private preferences "cipher_key_preferences"; later starts read it back.
 */
public final class CipherProvider {
    private static final String PREFERENCES = "cipher_key_preferences";
    private static final String KEY_AES = "aes_key";

    private CipherProvider() {
    }

    /**
     * A stored key that is no Base64 or has no AES length throws IllegalArgumentException; a key
     * that cannot be made throws CryptographicException.
     */
    public static CipherWrapper provide(Context context) throws CryptographicException {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String stored = preferences.getString(KEY_AES, null);
        SecretKey key;
        if (stored != null) {
            byte[] bytes = Base64.decode(stored, Base64.NO_WRAP);
            if (bytes.length != 16 && bytes.length != 24 && bytes.length != 32) {
                throw new IllegalArgumentException("Stored key has " + bytes.length + " bytes");
            }
            key = new SecretKeySpec(bytes, "AES");
        } else {
            try {
                KeyGenerator generator = KeyGenerator.getInstance("AES");
                generator.init(256);
                key = generator.generateKey();
            } catch (GeneralSecurityException e) {
                throw new CryptographicException(e);
            }
            // commit, not apply: data encrypted with this key must not outlive a lost key
            preferences.edit().putString(KEY_AES, Base64.encodeToString(key.getEncoded(), Base64.NO_WRAP)).commit();
        }
        return new CipherWrapper(key);
    }
}
