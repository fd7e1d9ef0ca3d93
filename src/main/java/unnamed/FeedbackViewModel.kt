package unnamed

import androidx.lifecycle.ViewModel
import de.zalriza.android.adc.feedback.api.RequestSupportDataFailedException
import de.zalriza.android.fundamentals.logger.FileLog
import de.zalriza.android.wlanapp.models.NetworkDevice
import de.zalriza.efa.api.exceptions.SslCertificateException
import de.zalriza.efa.api.models.boxconfig.BoxVersion
import de.zalriza.efa.api.models.boxconfig.GetSupportDataInfoResponse
import kotlinx.coroutines.CancellableContinuation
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

    private val authResolver: AuthResolver = DefaultAuthResolver()

    /** FRITZ!Box-Client for peer communication. */
    private var client: FritzBoxClient? = null

    /** Continuation of a pending [awaitLogin] call. */
    private var loginContinuation: CancellableContinuation<Boolean>? = null

    private val sslCertificateHelper: SslCertificateHelper = DefaultSslCertificateHelper()

    /** Network gateway to communicate with FRITZ!Box. */
    var networkDevice: NetworkDevice? = null

    private val clientFactory = FritzBoxClientFactory()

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
        retry: Boolean,
    ): ActionHandler.Result {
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
        val request = BoxConnectionData(macAddress, ipAddress, LoginCredentials(username, password))
        val newClient = FritzBoxClientManager.getClient(request)
        this.client = newClient

        try {
            val connectionFacade = newClient.getCore().boxService
            connectionFacade.login()
            // Wakes a caller suspended in awaitLogin with true once the box accepted the
            // credentials.
            loginContinuation?.resume(true)
        } catch (ex: Exception) {
            FileLog.e(TAG, "Error while logging in", ex)
            when (LoginErrorMapper.map(ex)) {
                LoginErrorMapper.Type.REQUIRES_CERTIFICATE -> {
                    val sslException = ThrowableUtils.findCause(ex, SslCertificateException::class.java)
                    // Without a certificate chain the user cannot be asked about it, so the
                    // failure stays unknown.
                    if (sslException?.getChain() == null) {
                        return ActionHandler.Result.Failure(LoginError.Unknown)
                    }
                    val sslErrorResult = SslErrorResult.Factory.create(macAddress, sslException)
                        ?: return ActionHandler.Result.Failure(LoginError.Unknown)
                    val fingerprint = sslErrorResult.certificateFingerprint

                    when (sslErrorResult.handlingResult) {
                        // Tries again with the same arguments whenever the factory decides on
                        // RETRY.
                        HandlingResult.RETRY -> return login(username, password, retry)
                        else -> {
                            // After the event is posted, control falls through to the Unknown
                            // failure below.
                            errorEvents.post(CertificateErrorData(macAddress, sslException, fingerprint))
                        }
                    }
                }
                LoginErrorMapper.Type.UNKNOWN -> {
                    // Uses the client stored above; any exception during the check counts as
                    // unreachable.
                    val reachableClient = try {
                        client?.getCore()?.boxService?.isReachable() ?: false
                    } catch (ignore: Exception) { false }
                    return ActionHandler.Result.Failure(LoginError.Retryable(reachableClient))
                }

                else -> {
                    return ActionHandler.Result.Failure(LoginError.Unknown)
                }
            }
            // Reached only from the certificate branch after the error event was posted.
            return ActionHandler.Result.Failure(LoginError.Unknown)
        }
        return ActionHandler.Result.Success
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

        val auth: AuthType
        val methods: List<String>

        try {
            val authRequest = BoxConnectionData(macAddress, gateway.ip, null)
            auth = authResolver.resolve(authRequest)
            // Login methods are queried only for user name and password logins; other types get an
            // empty list.
            methods = if (auth == AuthType.USER_NAME_AND_PASSWORD) {
                val authClient = FritzBoxClientManager.getClient(authRequest)
                AuthMethods.of(authClient)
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
            auth = AuthType.UNKNOWN,
            authMethods = emptyList()
        )
    }

    private suspend fun finishAwaitLogin(
        macAddress: String,
        gateway: NetworkDevice,
        auth: AuthType,
        authMethods: List<String>,
    ): Boolean {
        val boxInfo = BoxInfo(
            macAddress = macAddress,
            friendlyName = gateway.friendlyNameIfAvailable,
            modelName = gateway.modelName ?: "",
            isBridgeDevice = false,
            ip = gateway.ip,
            authType = auth.toLoginType(),
            authMethods = authMethods,
        )

        try {
            // Suspends until login() resumes with true or onCleared cancels the wait.
            return suspendCancellableCoroutine { continuation ->
                val oldContinuation = loginContinuation
                // Only one wait may be pending: an earlier still-active one is failed, and the
                // dialog is posted only when none is active.
                if (oldContinuation != null && oldContinuation.isActive) {
                    oldContinuation.resumeWithException(IllegalStateException("another loginContinuation is active"))
                } else {
                    loginContinuation = continuation
                    loginResults.post(boxInfo)
                }
            }
        } finally {
            // Cleared on every exit, including cancellation and exceptions, so login() never
            // resumes a finished wait.
            loginContinuation = null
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
            val connection = fritzBoxClient.getCore().boxService
            connection.requestSupportData()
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
