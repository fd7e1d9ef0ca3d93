/*
 * Runs UPnP discovery in the given scope and passes each non-null device to the channel through
 * trySend, which does not suspend and drops the device if refused.
 */
package unnamed

import de.zalriza.android.wlanapp.models.UpnpDevice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel

class PerformDiscoveryBlock(
    private val upnpRunner: UpnpRunner,
    private val channel: SendChannel<UpnpDevice>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        upnpRunner.discoverDevices(scope) { device -> if (device != null) channel.trySend(device) }
    }
}
