package unnamed

import de.zalriza.android.wlanapp.models.NetworkDevice
import de.zalriza.android.wlanapp.models.WifiChannelWidth
import de.zalriza.android.wlanapp.models.WifiStandard
import de.zalriza.android.wlanapp.models.convert
import de.zalriza.efa.api.models.wlanconfiguration.GetWlanConnectionInfoResponse

/**
 * Takes the router's connection info for the connected access point: the device gets its Wi-Fi
 * standard, channel width and band, [ConnectedWifiInfo.current] the whole connection, and the
 * listener the answer.
 */
class ConnectionInfoHandler(
    private val device: NetworkDevice,
    private val listener: WifiStateListener2,
    @Suppress("unused") private val mapper: DeviceMapper<*>
) {
    fun handle(response: GetWlanConnectionInfoResponse) {
        val standard = WifiStandard.entries.firstOrNull { it.name == response.wifiStandard?.name } ?: WifiStandard.UNKNOWN
        val width = WifiChannelWidth.fromIntToWidth(response.channelWidth)
        val band = response.frequencyBand.convert()
        device.wifiStandard = standard
        device.channelWidth = width
        device.frequencyBand = band
        ConnectedWifiInfo.current = ConnectedWifiInfo(device.getMacA(), response.channel, width, standard, band)
        listener.onConnectionInfo(response)
    }
}
