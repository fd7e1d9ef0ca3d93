/*
 * Shows a Compose screen about a Wi-Fi network that already exists, using the SSID from the
 * fragment arguments. The change-network action starts the activity-result launcher. Both a
 * returned result and the retry action call retryConnection, which asks the parent
 * BoxSearchFragment to handle the existing network again. The SSID is also written to the saved
 * state under the argument key.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment

class WifiAlreadyExistsFragment : Fragment() {

    var wifiSsid: String? = null

    lateinit var intentLauncher: ActivityResultLauncher<Intent>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registration happens in onAttach because the activity result API needs it to be done
        // before the fragment is started.
        intentLauncher = registerForActivityResult(
            IntentLauncherContract()
        ) { retryConnection() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            wifiSsid = it.getString(ARG_WIFI_SSID)
        } ?: ErrorLog.report("Can not initialize without bundle")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                NetworkVisibilityTheme {
                    WifiAlreadyExistsScreen(
                        ssid = wifiSsid.orEmpty(),
                        onChangeNetworkClicked = { intentLauncher.launch(null) },
                        onRetryConnectionClicked = { retryConnection() }
                    )
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putString(ARG_WIFI_SSID, wifiSsid)
    }

    /**
     * Asks the parent [BoxSearchFragment] to handle the already existing network again.
     * An [IllegalStateException] on the way is only logged.
     */
    fun retryConnection() {
        try {
            (parentFragment as? BoxSearchFragment)?.handleWifiAlreadyExists()
        } catch (e: IllegalStateException) {
            // If no logger has been set up, error throws an IllegalStateException inside the catch
            // block, and that exception is not caught here.
            val logger = SharedHelpers.defaultLogger ?: error("Call initialize() first!")
            logger.logError("WifiAlreadyExistsFragment", "error while retrying to connect", e)
        }
    }

    companion object {

        private const val ARG_WIFI_SSID = "wifi_ssid"
    }

}
