package de.zalriza.android.wlanapp.models;

import android.text.TextUtils;

import unnamed.BaseModel;
import unnamed.CipherWrapper;

public abstract class BaseCipherModel extends BaseModel {

  public static final String COLUMN_MACA = "mMacA";

  String mMacA;

  public BaseCipherModel() {
  }

  public BaseCipherModel(final String macA) {
    mMacA = macA;
  }

  public String getMacA() {
    return mMacA;
  }

  public void setMacA(final String macA) {
    mMacA = macA;
  }

  /**
   * Für die Verschlüsselung von sensiblen Informationen in der DB.
   * Eine leere Nachricht ergibt einen leeren String.
   */
  public String encrypt(final CipherWrapper c, final String message) throws Exception {
    // Empty messages bypass the cipher and are stored as "" rather than as ciphertext.
    return TextUtils.isEmpty(message) ? "" : c.encrypt(message);
  }

  /**
   * Zum Entschlüsseln von sensiblen Informationen.
   * Eine leere Nachricht ergibt einen leeren String.
   */
  public String decrypt(final CipherWrapper c, final String message) throws Exception {
    return TextUtils.isEmpty(message) ? "" : c.decrypt(message);
  }

  /**
   * Prüft mit einem festen Text, ob Verschlüsseln und Entschlüsseln funktionieren.
   *
   * @return {@code true} dann und nur dann, wenn die Verschlüsselung und Entschlüsselung korrekt sind.
   */
  public boolean encryptionDecryptionOK(final CipherWrapper c) {
    if (c == null) {
      return false;
    }
    try {
      final String cipherString = c.encrypt("Example Company");
      // A cipher that returns its input unchanged counts as failed, even if decryption would
      // round-trip it.
      final boolean wasEncrypted = 0 != "Example Company".compareTo(cipherString);
      // Decryption must reproduce the fixed text exactly. A null result from either call makes
      // compareTo throw, which the catch turns into false.
      return wasEncrypted && 0 == "Example Company".compareTo(c.decrypt(cipherString));
    } catch (final Exception exception) {
      return false;
    }
  }
}
