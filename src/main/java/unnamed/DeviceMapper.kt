package unnamed

import de.zalriza.android.wlanapp.models.NetworkDevice

/**
 * One step of the device discovery: fills [output] from what was found ([input]) and returns it.
 * [listener] gets the router's connection info where a step asks for it.
 */
interface DeviceMapper<T> {
    fun mapToNetworkDevice(input: T, output: NetworkDevice, gatewayMacA: String, context: DeviceContext, listener: WifiStateListener2): NetworkDevice
}
