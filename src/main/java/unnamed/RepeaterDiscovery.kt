package unnamed

import de.zalriza.android.fundamentals.logger.FileLog
import de.zalriza.android.wlanapp.models.NetworkDevice
import de.zalriza.android.wlanapp.utils.WifiConnector
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RepeaterDiscovery(
    private val wifiConnector: WifiConnector,
    private val repeaterListRefresher: RepeaterListRefresher,
) {

    private var scanJob: Job? = null

    fun startRegularRepeaterScans() {
        // Any error other than IllegalStateException ends the current loop and is logged by this
        // handler.
        val scope = CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, error ->
            FileLog.errorWithTagAndThrowable("RepeaterDiscovery", "An error occurred:", error)
        })

        // Cancels an earlier loop so repeated starts do not leave several loops refreshing.
        scanJob?.cancel()
        scanJob = scope.launch {
            // Ends when the job is cancelled (stopRegularRepeaterScans or a later start).
            while (isActive) {
                try {
                    val currentDevice = wifiConnector.getCurrentWifiInformation().currentDevice
                    if (currentDevice != null) {
                        // A new unlimited channel each round lets discovery send devices without
                        // ever suspending on a full buffer; the discovery closes it when it ends.
                        val channel = Channel<NetworkDevice>(Channel.UNLIMITED)
                        // Each device received triggers one refresh on the main thread. A child
                        // of the scan job, so no refresh follows stopRegularRepeaterScans.
                        launch(Dispatchers.Main) {
                            for (device in channel) repeaterListRefresher.refresh(false)
                        }
                        DeviceDiscoveryRunner.discoverDevices(currentDevice.getGatewayMacA(), wifiConnector, channel)
                    }
                    // Refreshes once more even when no device was found, then waits 5000 ms
                    // before the next round.
                    withContext(Dispatchers.Main) { repeaterListRefresher.refresh(false) }
                    delay(5000)
                } catch (ex: IllegalStateException) {
                    if (ex is CancellationException) throw ex
                    // Cancels scanJob, so the while condition is false and the loop ends.
                    stopRegularRepeaterScans()
                }
            }
        }
    }

    fun stopRegularRepeaterScans() {
        scanJob?.cancel()
    }
}
