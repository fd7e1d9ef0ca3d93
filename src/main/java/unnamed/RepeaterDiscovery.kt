package unnamed

import de.zalriza.android.fundamentals.logger.FileLog
import de.zalriza.android.wlanapp.models.NetworkDevice
import de.zalriza.android.wlanapp.utils.WifiConnector
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel

class RepeaterDiscovery(
    private val wifiConnector: WifiConnector,
    private val repeaterListRefresher: RepeaterListRefresher,
) {

    private var scanJob: Job? = null

    fun startRegularRepeaterScans() {
        // Any error other than IllegalStateException ends the current loop and is logged by this
        // handler.
        val scope = CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, error ->
            FileLog.instance.errorWithTagAndThrowable("RepeaterDiscovery", "An error occurred:", error)
        })

        // Cancels an earlier loop so repeated starts do not leave several loops refreshing.
        scanJob?.cancel()
        scanJob = scope.launch {
            while (scanJob?.isCancelled == false) {
                try {
                    // A new unlimited channel each round lets discovery send devices without ever
                    // suspending on a full buffer.
                    val channel = Channel<NetworkDevice>(Channel.UNLIMITED)
                    // Runs on the outer scope, not as a child of the scan job.
                    scope.launch {
                        // Each device received triggers one refresh; the loop ends when the
                        // channel is closed.
                        for (device in channel) {
                            repeaterListRefresher.refresh(false)
                        }
                    }
                    val currentDevice = wifiConnector.getCurrentWifiInformation().currentDevice
                    if (currentDevice != null) {
                        val gatewayMacA = currentDevice.gatewayMacA
                        DeviceDiscovery.discover(
                            gatewayMacA,
                            wifiConnector,
                            channel,
                        )
                    }
                    // Refreshes once more even when no device was found, then waits 5000 ms before
                    // the next round.
                    repeaterListRefresher.refresh(false)
                    delay(5000)
                } catch (ex: IllegalStateException) {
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
