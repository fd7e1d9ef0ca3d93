/*
 * Builds the support-data screen for the box that acts as gateway of the current Wi-Fi and answers
 * the callbacks of its SupportDataFragment. onCreate finds that gateway, stores it on the
 * FeedbackViewModel and passes the fragment a mode and box details as arguments. The fragment then
 * calls back through FeedbackActionHandler: getConnectivity asks the box over a fresh client
 * whether support data is enabled, and fetchSupportDataId and awaitLogin are handed to the view
 * model. Login requests and certificate errors come back from the view model as observed events.
 * Because viewModel is lateinit, every callback depends on onCreate having run first.
 */
package de.zalriza.android.wlanapp.feedback

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import de.zalriza.android.fundamentals.logger.FileLog
import de.zalriza.android.wlanapp.R
import de.zalriza.android.wlanapp.utils.WifiConnector
import de.zalriza.efa.api.exceptions.FeatureUnavailableException
import unnamed.AccessibilityHelper
import unnamed.BaseLocationActivity
import unnamed.DeviceConfigService
import unnamed.DeviceRepository
import unnamed.FeedbackActionHandler
import unnamed.FeedbackViewModel
import unnamed.FritzBoxClientManager
import unnamed.HttpRequest2
import unnamed.LocalBroadcaster
import unnamed.LoginDialog
import unnamed.SupportDataFragment

class FeedbackActivity : BaseLocationActivity(), FeedbackActionHandler {
    /**
     * Always throws, so this handler never serves the legacy support-data request.
     */
    override fun requestLegacySupportData(): Any? {
        throw UnsupportedOperationException(
            "Requesting legacy support data is not supported in FRITZ!App WLAN",
        )
    }

    private lateinit var viewModel: FeedbackViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)
        setupToolbar()
        supportActionBar?.setTitle(R.string.information_feedback)

        val coordinatorLayout = findViewById<View>(R.id.coordinatorLayout)
        AccessibilityHelper.applyInsets(23, coordinatorLayout)
        val contentView = findViewById<View>(R.id.contentView)
        AccessibilityHelper.applyInsets(26, contentView)

        viewModel =
            ViewModelProvider(this).get(FeedbackViewModel::class.java).apply {
                // The box wants a login: the options menu is redrawn, and the login dialog logs
                // in through the view model, which then lets awaitLogin return.
                loginResults.observe(this@FeedbackActivity) { boxInfo ->
                    invalidateOptionsMenu()
                    // titleResId and dismissOnError are read from the view model, because this
                    // lambda runs inside its apply block.
                    val dialog = LoginDialog.newInstance(boxInfo, titleResId, dismissOnError)
                    // Here this is the view model, the apply receiver, not the activity, so the
                    // dialog reports its actions to the view model.
                    dialog.actionHandler = this
                    dialog.show(supportFragmentManager, "feedback_login")
                }
                // A changed or invalid certificate goes to the certificate dialog of
                // BaseLocationActivity, as the other logins send it.
                errorEvents.observe(this@FeedbackActivity) { error ->
                    val intent = Intent("certificateError")
                    // The MAC address is passed as the deviceId that the certificate dialog
                    // receives.
                    intent.putExtra("deviceId", error.macAddress)
                    intent.putExtra("certificateFingerprint", error.certificateFingerprint)
                    // Temporary trust is offered only when the exception holds more than one
                    // certificate.
                    intent.putExtra("certificateTrustTemporarily", error.exception.hasMultipleCertificates())
                    // The exception message is added only for a fingerprint marked invalid; a
                    // merely changed certificate is sent without it.
                    if (error.certificateFingerprint.invalid) {
                        intent.putExtra("certificateErrorMessage", error.exception.message)
                    }
                    LocalBroadcaster.getInstance(this@FeedbackActivity).send(intent)
                }
            }

        val currentDevice =
            WifiConnector
                .getInstance(this)
                .currentWifiInformation.currentDevice
        // Two lookups: the current device's networkDeviceMacA gives its network device, and that
        // device's gatewayMacA gives the gateway. A null at any step leaves networkDevice null.
        val networkDevice =
            currentDevice?.let { device ->
                DeviceRepository.getNetworkDevice(device.networkDeviceMacA)?.let { baseNetworkDevice ->
                    DeviceRepository.getNetworkDevice(baseNetworkDevice.gatewayMacA)
                }
            }
        viewModel.networkDevice = networkDevice

        // Despite its name, this holds the fragment mode. DEFAULT needs an AVM product whose
        // boxVersion is at least minBoxVersion; everything else, including no device, is LEGACY.
        val boxVersion =
            if (networkDevice != null &&
                networkDevice.isAvmProduct &&
                networkDevice.boxVersion.compareTo(FeedbackViewModel.minBoxVersion) >= 0
            ) {
                SupportDataFragment.Mode.DEFAULT
            } else {
                SupportDataFragment.Mode.LEGACY
            }
        // With no device this is the text "null", since toString on a null receiver returns that.
        val boxVersionText = networkDevice?.boxVersion.toString()
        val device = networkDevice
        val boxModelText = device?.modelName ?: ""

        val fragment = SupportDataFragment()
        // Apart from the mode, version and model, the arguments are fixed: not a mesh product,
        // connectivity UNKNOWN, no last error, and authentication required.
        fragment.arguments =
            Bundle().apply {
                putSerializable("mode", boxVersion)
                putString("fos", boxVersionText)
                putString("boxModel", boxModelText)
                putBoolean("isMeshProduct", false)
                putSerializable(
                    "boxConnectivity",
                    SupportDataFragment.Connectivity.UNKNOWN,
                )
                putString("lastKnownError", "")
                putBoolean("authenticationRequired", true)
            }

        supportFragmentManager
            .beginTransaction()
            .replace(R.id.contentView, fragment, "FeedbackFragment")
            .commit()
    }

    /**
     * NOT_SUPPORTED for no device, a non-AVM device or a box below minBoxVersion. Otherwise the
     * box itself decides between REACHABLE and NOT_REACHABLE.
     */
    override fun getConnectivity(): SupportDataFragment.Connectivity {
        val reachable = SupportDataFragment.Connectivity.REACHABLE
        val notReachable = SupportDataFragment.Connectivity.NOT_REACHABLE
        val networkDevice = viewModel.networkDevice
        if (networkDevice != null && networkDevice.isAvmProduct) {
            val legacyMode = SupportDataFragment.Mode.LEGACY
            // Uses the same rule as onCreate, so the mode shown and the connectivity reported
            // agree.
            val mode =
                if (networkDevice.isAvmProduct &&
                    networkDevice.boxVersion.compareTo(FeedbackViewModel.minBoxVersion) >= 0
                ) {
                    SupportDataFragment.Mode.DEFAULT
                } else {
                    legacyMode
                }
            if (mode != legacyMode) {
                // the previous check's client gives up its idle connections before a new one is made
                viewModel.boxClient?.evictIdleConnections()
                // Throws if the gateway has no macA, because of the !! operator.
                val clientParams = HttpRequest2(networkDevice.ip, networkDevice.macA!!, null)
                val boxClient = FritzBoxClientManager.INSTANCE.createClient(clientParams)
                // Kept on the view model so the next call can evict its idle connections.
                viewModel.boxClient = boxClient
                val supportDataEnabled =
                    try {
                        // A missing enabled value counts as disabled.
                        DeviceConfigService(boxClient.getCore()).getSupportDataEnable().isSupportDataEnabled
                    } catch (exception: FeatureUnavailableException) {
                        FileLog.error(
                            "FeedbackViewModel",
                            "F!OS version is < 7.39. IsSupportDataEnable request is not supported.",
                            exception,
                        )
                        return reachable
                    } catch (exception: Exception) {
                        FileLog.error(
                            "FeedbackViewModel",
                            "Failed to request supportDataEnable from FRITZ!Box. ",
                            exception,
                        )
                        return notReachable
                    }
                return if (supportDataEnabled) reachable else notReachable
            }
        }
        return SupportDataFragment.Connectivity.NOT_SUPPORTED
    }

    override suspend fun fetchSupportDataId(): Any? = viewModel.fetchSupportDataId()

    override suspend fun awaitLogin(): Any? = viewModel.awaitLogin()

    companion object {
        private const val INITIAL_STATE = 0
    }
}
