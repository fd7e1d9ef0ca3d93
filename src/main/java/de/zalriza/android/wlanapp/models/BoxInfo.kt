/*
 * Holds a box's MAC address, login credentials, certificate fingerprint and gateway MAC, and
 * converts the credentials in place with the shared cipher from MathUtil. MathUtil.cipher has to
 * be set before encrypt or decrypt runs. Otherwise checkNotNull throws, which decrypt handles by
 * clearing the credentials and encrypt rethrows as CryptographicException. getUserDataAndLoginType
 * turns the stored name into a login type: a missing name or the default name means password-only
 * login.
 */
package de.zalriza.android.wlanapp.models

import de.zalriza.android.fundamentals.logger.FileLog
import de.zalriza.android.security.exceptions.CryptographicException

import unnamed.CertificateFingerprint
import unnamed.CipherWrapper
import unnamed.LoginType
import unnamed.SelectableItem
import unnamed.BaseModel
import unnamed.MathUtil

class BoxInfo() : BaseModel() {
    companion object {
        private const val COLUMN_MACA = "maca"
        const val COLUMN_GATEWAY_MAC = "gateway"
        private const val COLUMN_USERNAME = "username"
        private const val COLUMN_PASSWORD = "password"
        private const val COLUMN_CERTIFICATE_FINGERPRINT = "certificate_fingerprint"
    }

    /**
     * Mac address of the box
     */
    lateinit var macA: String

    /**
     * Username for the login, may be encrypted
     */
    @JvmField
    var username: String? = null

    /**
     * Password for the login, may be encrypted
     */
    var password: String? = null

    /**
     * Certificate fingerprint for the login
     */
    var certificateFingerprint: CertificateFingerprint? = null
        get() {
            // The value is created lazily on read, so this getter never returns null, even after
            // the constructor or a caller stores null.
            if (field == null) {
                field = CertificateFingerprint()
            }
            return field
        }

    /**
     * mac address of the boxes gateway
     */
    var gatewayMac: String? = null

    constructor(
        macA: String,
        username: String?,
        password: String?,
        certificateFingerprint: CertificateFingerprint?,
        gatewayMac: String?
    ) : this() {
        this.macA = macA
        this.username = username
        this.password = password
        this.certificateFingerprint = certificateFingerprint
        this.gatewayMac = gatewayMac
    }

    /**
     * Same as the full constructor, with gatewayMac left null.
     */
    constructor(
        macA: String,
        username: String?,
        password: String?,
        certificateFingerprint: CertificateFingerprint?
    ) : this(macA, username, password, certificateFingerprint, null)

    /**
     * Password is decrypted before username. Any failure, including the IllegalStateException from
     * checkNotNull, is logged and clears both credentials, so no encrypted or partly decrypted
     * values remain.
     */
    fun decrypt() {
        try {
            val decryptedPassword = checkNotNull(MathUtil.cipher) {
                "You need to instantiate " + CipherWrapper::class.java.simpleName
            }.decrypt(password)
            val decryptedUsername = checkNotNull(MathUtil.cipher) {
                "You need to instantiate " + CipherWrapper::class.java.simpleName
            }.decrypt(username)
            password = decryptedPassword
            username = decryptedUsername
        } catch (e: Exception) {
            FileLog.errorWithTagAndThrowable("", "", e)
            password = null
            username = null
        }
    }

    @Throws(CryptographicException::class)
    fun encrypt() {
        try {
            // The username is encrypted before the password. If the password step throws, the
            // username is already encrypted while the password is still plain text.
            username = checkNotNull(MathUtil.cipher) {
                "You need to instantiate " + CipherWrapper::class.java.simpleName
            }.encrypt(username)
            password = checkNotNull(MathUtil.cipher) {
                "You need to instantiate " + CipherWrapper::class.java.simpleName
            }.encrypt(password)
        } catch (e: Exception) {
            FileLog.errorWithTagAndThrowable("", "", e)
            // Wraps the caught exception, including the IllegalStateException from a missing
            // cipher.
            throw CryptographicException(e)
        }
    }

    /**
     * Returns the stored username or "dslf-config" if none is set.
     */
    fun getUsername(): String {
        val username = username
        // Empty and null both fall back to the default name, so a stored "" behaves like no
        // username.
        return if (username.isNullOrEmpty()) {
            "dslf-config"
        } else {
            username
        }
    }

    fun getUserDataAndLoginType(): UserDataAndLoginType {
        val username = getUsername()
        // The check ignores case, so a stored "DSLF-Config" or a missing username both give
        // LoginType.PASSWORD, while "admin" gives USER_NAME_AND_PASSWORD.
        val passwordOnly = username.equals("dslf-config", ignoreCase = true)
        val loginType: LoginType = if (passwordOnly) {
            LoginType.PASSWORD
        } else {
            LoginType.USER_NAME_AND_PASSWORD
        }
        // The password goes in as currently stored, so it is still encrypted unless decrypt ran
        // first.
        val userData = SelectableItem(username, false, password)
        return UserDataAndLoginType(userData, loginType)
    }

}
