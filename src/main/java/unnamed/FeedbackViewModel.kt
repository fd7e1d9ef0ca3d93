package unnamed

import androidx.lifecycle.ViewModel
import de.zalriza.android.adc.feedback.api.RequestSupportDataFailedException
import de.zalriza.android.fundamentals.logger.FileLog
import de.zalriza.android.wlanapp.models.NetworkDevice
import de.zalriza.efa.api.exceptions.HttpException
import de.zalriza.efa.api.exceptions.SoapException
import de.zalriza.efa.api.exceptions.SslCertificateException
import de.zalriza.efa.api.models.boxconfig.BoxVersion
import de.zalriza.efa.api.models.boxconfig.GetSupportDataInfoResponse
import de.zalriza.fundamentals.boxsearch.api.models.BoxInfo
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * ViewModel for the feedback flow. Handles FRITZ!Box communication, authentication,
 * and support data ID fetching.
 *
 * SSL certificate errors are handled internally: the login is either retried
 * or the error is posted to [errorEvents].
 */
class FeedbackViewModel : ViewModel(), ActionHandler {

    override val titleResId = R.string.feedback_login_dialog_title
    override val dismissOnError = false

    /** FRITZ!Box-Client for peer communication. */
    private var client: ConnectionManager? = null

    /** The credential-less client of the last support-data check; replaced by the next check. */
    var boxClient: ConnectionManager? = null

    /** Continuation of a pending [awaitLogin] call. */
    private var loginContinuation: CancellableContinuation<Boolean>? = null

    /** Network gateway to communicate with FRITZ!Box. */
    var networkDevice: NetworkDevice? = null

    /** Coroutine scope for background tasks. */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    /** LiveEvent to signal a certificate error the user has to decide on. */
    val errorEvents = LiveEvent<CertificateErrorData>()

    /** Emits the box info when a login is required. */
    val loginResults = LiveEvent<BoxInfo>()

    /**
     * Logs in to FRITZ!Box and stores the client.
     */
    override suspend fun login(
        username: String,
        password: String,
        rememberPassword: Boolean,
    ): ActionHandler.LoginResult = login(username, password, rememberPassword, true)

    private suspend fun login(
        username: String,
        password: String,
        rememberPassword: Boolean,
        retry: Boolean,
    ): ActionHandler.LoginResult {
        // Only the device and its MAC address are required; the IP address may be null and is
        // passed on as is.
        val ipAddress = networkDevice?.ip
        val macAddress = networkDevice?.macA

        // error() throws IllegalStateException, so login has to be preceded by setting
        // networkDevice.
        if (networkDevice == null || macAddress == null) {
            error("Value gateway must not be null. Use function 'setGateway' to set the value")
        }

        // The previous client's idle connections are released before it is replaced.
        client?.evictIdleConnections()
        // An empty username is the box's default user "dslf-config", as in AccessPointLoginDialog.
        val actualUserName = username.ifEmpty { "dslf-config" }
        val request = HttpRequest2(ipAddress, macAddress, StringPair2(actualUserName, password))
        val newClient = FritzBoxClientManager.INSTANCE.getClient(request)
        this.client = newClient

        try {
            // The first call that needs a login (TLS on the security port) exercises the
            // credentials; its failures are mapped below.
            DeviceConfigService(newClient.getCore()).getSupportDataInfo()
            if (rememberPassword) {
                BoxInfoStore.saveLogin(macAddress, actualUserName, password)
            }
            // Wakes a caller suspended in awaitLogin with true once the box accepted the
            // credentials.
            loginContinuation?.resume(true)
        } catch (ex: Exception) {
            FileLog.e(TAG, "Error while logging in", ex)
            // HTTP 401 and SOAP error 606 are a refused password.
            if ((ex is HttpException && ex.getStatusCode() == 401) || (ex is SoapException && ex.soapErrorCode == "606")) {
                return ActionHandler.LoginResult.Failure(LoginError.WrongCredentials(false))
            }
            val sslException = findCause(ex)
                ?: return ActionHandler.LoginResult.Failure(LoginError.Generic)
            // Without a certificate chain the user cannot be asked about it, so the failure
            // stays generic.
            if (sslException.chain == null) {
                return ActionHandler.LoginResult.Failure(LoginError.Generic)
            }
            // No result means the stored certificate matches after all; the failure stays generic.
            val sslErrorResult = SslErrorResult.Factory.create(macAddress, sslException)
                ?: return ActionHandler.LoginResult.Failure(LoginError.Generic)
            // Tries once more when the certificate was trusted on first use.
            if (sslErrorResult.handlingResult == CertificateHandlingResult.Tofu) {
                return if (retry) login(username, password, rememberPassword, false)
                else ActionHandler.LoginResult.Failure(LoginError.Generic)
            }
            // A changed or invalid certificate goes to the user; the login fails meanwhile.
            errorEvents.postValue(CertificateErrorData(macAddress, sslException, sslErrorResult.certificateFingerprint))
            return ActionHandler.LoginResult.Failure(LoginError.Generic)
        }
        return ActionHandler.LoginResult.Success
    }

    private fun findCause(e: Throwable): SslCertificateException? {
        var t: Throwable? = e
        while (t != null) {
            if (t is SslCertificateException) {
                return t
            }
            t = t.cause
        }
        return null
    }

    /**
     * Awaits login over FRITZ!Box. Suspends until the login dialog has been handled.
     */
    suspend fun awaitLogin(): Boolean {
        // Read once into a local so the null check covers the whole method.
        val gateway = networkDevice
        val macAddress = gateway?.macA
        if (gateway == null || macAddress == null) {
            error("Value gateway must not be null. Use function 'setGateway' to set the value")
        }

        val auth: LoginType
        val methods: List<SelectableItem>

        try {
            val authRequest = HttpRequest2(gateway.ip, macAddress, null)
            val authClient = FritzBoxClientManager.INSTANCE.getClient(authRequest)
            auth = LoginTypeResolver.loginType(authClient)
            // The users are queried only for user name and password logins; other types get an
            // empty list.
            methods = if (auth == LoginType.USER_NAME_AND_PASSWORD) {
                LoginTypeResolver.users(authClient)
            } else {
                emptyList()
            }
        } catch (ignore: Exception) {
            // Any failure while resolving the login type still shows the dialog, with UNKNOWN and
            // no methods.
            return awaitLoginFallback(macAddress, gateway)
        }

        return finishAwaitLogin(macAddress, gateway, auth, methods)
    }

    private suspend fun awaitLoginFallback(
        macAddress: String,
        gateway: NetworkDevice,
    ): Boolean {
        return finishAwaitLogin(
            macAddress = macAddress,
            gateway = gateway,
            auth = LoginType.UNKNOWN,
            authMethods = emptyList()
        )
    }

    private suspend fun finishAwaitLogin(
        macAddress: String,
        gateway: NetworkDevice,
        auth: LoginType,
        authMethods: List<SelectableItem>,
    ): Boolean {
        val boxInfo = BoxInfo(
            macA = macAddress,
            friendlyName = gateway.friendlyNameIfAvailable,
            modelName = gateway.modelName ?: "",
            ip = gateway.ip,
            loginType = auth,
            userList = authMethods,
        )

        var ownContinuation: CancellableContinuation<Boolean>? = null
        try {
            // Suspends until login() resumes with true or onCleared cancels the wait.
            return suspendCancellableCoroutine { continuation ->
                val oldContinuation = loginContinuation
                // Only one wait may be pending: this one takes the place of an earlier one, which
                // is failed if still active, before the dialog is posted.
                ownContinuation = continuation
                loginContinuation = continuation
                if (oldContinuation != null && oldContinuation.isActive) {
                    oldContinuation.resumeWithException(IllegalStateException("another loginContinuation is active"))
                }
                loginResults.postValue(boxInfo)
            }
        } finally {
            // Cleared on every exit, including cancellation and exceptions, unless a newer wait
            // has taken its place, so login() never resumes a finished wait.
            if (loginContinuation === ownContinuation) {
                loginContinuation = null
            }
        }
    }

    /** Cancels a pending login and releases the client in the background. */
    override fun onCleared() {
        // Cancelling keeps a caller of awaitLogin from staying suspended after the ViewModel is
        // gone.
        loginContinuation?.cancel()
        client?.let {
            // Runs in this class's own IO scope, which clearing the ViewModel does not cancel.
            coroutineScope.launch {
                it.evictIdleConnections()
            }
        }
        // Afterwards fetchSupportDataId throws until login sets a new client.
        client = null
    }

    /**
     * Requests a new support data ID from the FRITZ!Box.
     */
    suspend fun fetchSupportDataId(): String {
        val fritzBoxClient = client ?: throw RequestSupportDataFailedException(
            "FritzBoxClient must not be null.\n" +
                    "Function 'login' must be called in order to set the client."
        )

        try {
            val connection = DeviceConfigService(fritzBoxClient.getCore())
            connection.sendSupportData()
            val deadline = System.currentTimeMillis() + supportDataTimeoutMs
            // An info still PREPARING counts as no id yet. With a 60 s deadline and 3 s delay, at
            // most about 21 queries are made.
            var supportDataId = connection.getSupportDataInfo().takeIf { it.status != GetSupportDataInfoResponse.Status.PREPARING }?.id
            while (supportDataId == null && System.currentTimeMillis() < deadline) {
                delay(3000)
                supportDataId = connection.getSupportDataInfo().takeIf { it.status != GetSupportDataInfoResponse.Status.PREPARING }?.id
            }
            // A blank id is treated the same as a missing one.
            return supportDataId?.takeIf { it.isNotBlank() }
                ?: throw IOException("Failed to get support data id from box")
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            // Every failure, including the IOException above, reaches callers as
            // RequestSupportDataFailedException.
            FileLog.e(TAG, "Failed to let box send support data", ex)
            throw RequestSupportDataFailedException("Failed to let box send support data")
        }
    }

    companion object {
        private const val TAG = "FeedbackViewModel"
        val minBoxVersion = BoxVersion.parseVersionOnly("7.25")
        private const val supportDataTimeoutMs = 60_000L
    }

}
