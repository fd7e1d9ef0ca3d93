package unnamed

import android.content.Context
import android.content.Intent
import de.zalriza.android.fundamentals.logger.FileLog
import de.zalriza.android.wlanapp.boxsearch.BoxSearchResult
import de.zalriza.android.wlanapp.repeaterpositioning.models.AccessPoint
import de.zalriza.efa.api.exceptions.HttpException
import de.zalriza.efa.api.exceptions.SoapException
import de.zalriza.efa.api.exceptions.SslCertificateException
import de.zalriza.fundamentals.boxsearch.api.models.BoxInfo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Logs in to one access point (a box or repeater) for the LoginDialog that ShowLoginDialogCoroutine
 * shows. [context] sends the certificate-error broadcast; without it the login dialog's is used.
 */
class AccessPointLoginDialog(
    val params: AccessPoint,
    val context: Context? = null,
) : ActionHandler {
    lateinit var loginDialog: LoginDialog
    lateinit var boxInfo: BoxInfo

    override val titleResId = R.string.ap_login_dialog_title
    override val dismissOnError = true

    // Invoked when login was successful
    var loginCallback: LoginCallback? = null

    var listener: ErrorListener? = null

    /** Clients and the database key a box by its MAC address, the end of an AVM device's UDN. */
    val boxId: String
        get() = DeviceInfoKt.formatMacAddress(params.uuid, true)

    // A failure that escapes a coroutine of this scope goes to the error listener.
    val scope =
        CoroutineScope(Dispatchers.IO.plus(CoroutineExceptionHandler { _, throwable ->
            CoroutineScope(Dispatchers.Main).launch { AccessPointLoginCoroutine(this@AccessPointLoginDialog, throwable).invoke(this) }
        }))

    private suspend fun notifyError(e: Exception) {
        // With no listener the error is dropped.
        val listener = listener ?: return
        withContext(Dispatchers.Main) {
            listener.onError(e)
        }
    }

    override suspend fun login(
        username: String,
        password: String,
        rememberPassword: Boolean,
    ): ActionHandler.LoginResult = login(username, password, rememberPassword, true)

    private suspend fun login(
        username: String,
        password: String,
        rememberPassword: Boolean,
        mayRetry: Boolean,
    ): ActionHandler.LoginResult {
        // An empty username falls back to "dslf-config", and that name is also what the callback
        // receives.
        val actualUserName = username.ifEmpty { "dslf-config" }
        val creds = StringPair2(actualUserName, password)

        return try {
            val c = FritzBoxClientManager.INSTANCE.getClient(HttpRequest2(params.ip, boxId, creds))
            // Credentials are exercised by this first call that needs a login (TLS on the
            // security port). Any failure it raises is mapped by the catch blocks below.
            c.getCore().wlanConfiguration.getInfo(WifiBand.INTERFACE_2_GHZ)
            c.evictIdleConnections()
            // A login the user wants to keep is stored with the box for the next time.
            if (rememberPassword) {
                BoxInfoStore.saveLogin(boxId, actualUserName, password)
            }
            // Invoke login callback if set
            loginCallback?.let { action ->
                withContext(Dispatchers.Main) {
                    // boxInfo must be assigned before a successful login with a callback set.
                    action(BoxSearchResult(params.uuid, boxInfo), actualUserName, password, rememberPassword)
                }
            }
            ActionHandler.LoginResult.Success
        } catch (e: HttpException) {
            // A 401 is reported as wrong credentials and the error listener is not notified.
            if (e.getStatusCode() == 401) {
                ActionHandler.LoginResult.Failure(wrongCredentials())
            } else {
                notifyError(e)
                ActionHandler.LoginResult.Failure(LoginError.Generic)
            }
        } catch (e: SoapException) {
            // SOAP error 606 is handled like HTTP 401
            if (e.soapErrorCode == "606") {
                ActionHandler.LoginResult.Failure(wrongCredentials())
            } else {
                notifyError(e)
                ActionHandler.LoginResult.Failure(LoginError.Generic)
            }
        } catch (e: Exception) {
            val sslException = findSslCause(e)
            // A certificate trusted on first use, or one that matches after all, lets the login
            // be tried once more; any other certificate goes to the user.
            if (sslException != null && mayRetry && trustOnFirstUse(sslException)) {
                return login(username, password, rememberPassword, false)
            }
            FileLog.Log2.errorWithTagAndThrowable("AccessPointLoginDialog", "Generic error:", e)
            notifyError(e)
            // A login without the dialog (no dialog shown yet) has nothing to close.
            if (::loginDialog.isInitialized) {
                loginDialog.dismissAllowingStateLoss()
            }
            ActionHandler.LoginResult.Failure(LoginError.Generic)
        }
    }

    /** The box asks for a user name with the password when it lists users (see LoginTypeResolver). */
    private fun wrongCredentials(): LoginError =
        try {
            val anonymous = FritzBoxClientManager.INSTANCE.getClient(HttpRequest2(params.ip, boxId, null))
            LoginError.WrongCredentials(LoginTypeResolver.loginType(anonymous) == LoginType.USER_NAME_AND_PASSWORD)
        } catch (e: Exception) {
            LoginError.WrongCredentials(false)
        }

    /**
     * Returns true when the login may be tried again: SslErrorResult stored the certificate (trust
     * on first use) or found it unchanged. A changed or invalid certificate is sent to the
     * activity as a "certificateError" broadcast, which asks the user.
     */
    private suspend fun trustOnFirstUse(sslException: SslCertificateException): Boolean {
        if (sslException.chain == null) {
            return false
        }
        val result = SslErrorResult.Factory.create(boxId, sslException) ?: return true
        if (result.handlingResult == CertificateHandlingResult.Tofu) {
            return true
        }
        val intent = Intent("certificateError")
        intent.putExtra("deviceId", boxId)
        intent.putExtra("certificateFingerprint", result.certificateFingerprint)
        intent.putExtra("certificateTrustTemporarily", sslException.hasMultipleCertificates())
        // The error message is sent only for invalid certificates.
        if (result.certificateFingerprint.invalid) {
            intent.putExtra("certificateErrorMessage", sslException.message)
        }
        val sender = context ?: (if (::loginDialog.isInitialized) loginDialog.context else null) ?: return false
        withContext(Dispatchers.Main) {
            LocalBroadcaster.getInstance(sender).send(intent)
        }
        return false
    }

    private fun findSslCause(e: Throwable): SslCertificateException? {
        var t: Throwable? = e
        while (t != null) {
            if (t is SslCertificateException) {
                return t
            }
            t = t.cause
        }
        return null
    }
}
