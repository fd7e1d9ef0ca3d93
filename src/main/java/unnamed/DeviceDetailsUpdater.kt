package unnamed

import android.net.wifi.ScanResult
import de.zalriza.android.wlanapp.models.NetworkDevice
import de.zalriza.android.wlanapp.models.NetworkSubDevice
import de.zalriza.android.wlanapp.models.UpnpDevice

/**
 * Stores the radio of a found vendor device as a NetworkSubDevice: the MAC of its description's
 * UDN (the address under which the gateway lists a repeater among its Wi-Fi associations, as
 * RepeaterCollector looks it up here), linked to the device and its gateway. Band, channel and
 * SSID come from a scan result with that BSSID, where the phone sees one. The device's MAC list
 * then names every stored radio of the device. Other devices get no row.
 */
class DeviceDetailsUpdater : DeviceMapper<UpnpDevice> {
    override fun mapToNetworkDevice(
        input: UpnpDevice,
        output: NetworkDevice,
        gatewayMacA: String,
        context: DeviceContext,
        listener: WifiStateListener2
    ): NetworkDevice {
        val macA = output.getMacA()
        if (!output.isAvmProduct || macA.isNullOrEmpty()) {
            return output
        }
        // An earlier row keeps what positioning wrote into it (quality, frequency).
        val radio = DeviceRepository.findDevice(macA) ?: NetworkSubDevice().apply { setMacA(macA) }
        radio.networkDeviceMacA = macA
        radio.setGatewayMacA(gatewayMacA)
        radio.name = output.friendlyNameIfAvailable
        radio.isRepeater = !output.isGateway
        val scanResult = context.source.scanResults.filterIsInstance<ScanResult>()
            .firstOrNull { macA.equals(it.BSSID, ignoreCase = true) }
        if (scanResult != null) {
            radio.updateDetails(scanResult)
        }
        radio.save()
        // Rows stored earlier for this device (the placeholder gateway's BSSID) stay in the list.
        val macs = DeviceRepository.subDevices().filter { macA.equals(it.networkDeviceMacA, ignoreCase = true) }
            .mapNotNull { it.getMacA() }
        output.setMacList(macs.toTypedArray())
        return output
    }
}
