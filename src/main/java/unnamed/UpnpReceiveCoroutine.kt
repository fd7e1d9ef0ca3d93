/*
 * Hands one UpnpDevice to the channel, suspending until the channel accepts it.
 */
package unnamed

import de.zalriza.android.wlanapp.models.UpnpDevice
import kotlinx.coroutines.channels.Channel

internal class UpnpReceiveCoroutine(private val returnChannel: Channel<UpnpDevice>, private val device: UpnpDevice) {
    suspend fun run() = returnChannel.send(device)
}
