package unnamed

import de.zalriza.android.wlanapp.models.NetworkDevice
import de.zalriza.android.wlanapp.models.NetworkSubDevice
import de.zalriza.android.wlanapp.utils.WifiConnector
import de.zalriza.efa.api.models.wlanconfiguration.GetWlanConnectionInfoResponse
import java.util.Locale

/** What a discovery run knows about the phone's own connection, read from [source]. */
class DeviceContext(@JvmField val source: WifiConnector) {
    /** The stored radio (sub-device) that the phone is connected to, or null. */
    fun connectedSubDevice(): NetworkSubDevice? =
        DeviceRepository.findDevice(source.connectionInfo?.bssid?.uppercase(Locale.US))

    companion object {
        /** The router's connection info per device MAC, kept for a minute. */
        @JvmField
        val wlanInfoCache = ExpiringCache<String, GetWlanConnectionInfoResponse>(60_000L)

        /** The MAC A under which the device is stored, or null. */
        @JvmStatic
        fun resolveMacA(device: NetworkDevice): String? = device.getMacA()
    }
}
