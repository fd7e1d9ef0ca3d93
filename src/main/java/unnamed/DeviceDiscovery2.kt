/*
 * Runs device discovery in the background and hands its results to callbacks. Each call creates an
 * unbounded channel. An inner coroutine drains it into onNewDevice and calls onFinished after the
 * channel closes, while the outer coroutine passes the channel to DeviceDiscoveryRunner.
 */
package unnamed

import de.zalriza.android.wlanapp.models.NetworkDevice
import de.zalriza.android.wlanapp.utils.WifiConnector
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object DeviceDiscovery2 {
    var scope: CoroutineScope? = null

    fun discoverDevices(
        gatewayMacA: String, wifiConnector: WifiConnector,
        onNewDevice: (device: NetworkDevice) -> Unit,
        onFinished: () -> Unit
    ) {
        // The scope is created lazily on the first run and reused afterwards
        if (scope == null) {
            // The empty handler swallows errors, and SupervisorJob keeps one failed run from
            // cancelling the others.
            scope = CoroutineScope(Dispatchers.IO + SupervisorJob() + CoroutineExceptionHandler { _, _ -> })
        }
        val channel = Channel<NetworkDevice>(Channel.UNLIMITED)

        scope?.launch {
            // Started before discovery so devices are handled as they arrive; the loop ends only
            // when the channel is closed.
            scope?.launch {
                for (device in channel) {
                    onNewDevice(device)
                }
                onFinished()
            }

            // The runner's context, including its job, replaces this scope's here, so cancelling
            // that scope stops this step.
            withContext(DeviceDiscoveryRunner.discoveryScope.coroutineContext) {
                DeviceDiscoveryRunner.discoverDevices(
                    gatewayMacA,
                    wifiConnector,
                    channel
                )
            }
        }
    }

}
