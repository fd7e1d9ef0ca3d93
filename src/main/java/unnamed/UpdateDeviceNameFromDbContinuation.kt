package unnamed

import de.zalriza.android.wlanapp.utils.WifiState
import de.zalriza.android.wlanapp.utils.WifiUtils
import kotlinx.coroutines.withContext

/**
 * Resolves the friendly or model name of the current device (an empty string when
 * not connected) and then notifies the view model on its dispatcher.
 */
suspend fun updateDeviceNameFromDb(info: WifiState, viewModel: MyWifiHeaderViewModel) {
    val friendlyOrModelName = if (info.isConnected) {
        WifiUtils.getFriendlyOrModelName(info.currentDevice)
    } else {
        ""
    }
    // The change notification is raised on the view model's own dispatcher, not the caller's.
    withContext(viewModel.dispatcher) {
        viewModel.notifyPropertyChanged(29)
    }
}
