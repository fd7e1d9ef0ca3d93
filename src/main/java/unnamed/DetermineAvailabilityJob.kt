/*
 * Decides whether repeater positioning can be offered. It checks, in order, the Wi-Fi connection,
 * the current device, that device's gateway in the device repository, reachable AVM repeaters and
 * the gateway's capabilities. It returns the first reason that fails, or AVAILABLE.
 */
package unnamed

import de.zalriza.android.fundamentals.logger.FileLog
import de.zalriza.android.wlanapp.models.NetworkDevice
import de.zalriza.android.wlanapp.utils.WifiConnector

private const val TAG = "AssessmentAvailability"

/**
 * Determines whether repeater positioning is available for the current Wi-Fi connection.
 */
class DetermineAvailabilityJob(
	private val wifiConnector: WifiConnector,
	private val hasGatewayRequiredCapabilities: Boolean,
)
{
	fun run(): RepeaterPositionAvailability
	{
		val wifiInfo = wifiConnector.getCurrentWifiInformation()
		if (!wifiInfo.isConnected)
		{
			FileLog.warn(TAG, "Disconnected.")
			return RepeaterPositionAvailability.ERROR
		}

		val networkDevice = wifiInfo.currentDevice ?: run {
			FileLog.warn(TAG, "No wifiInfo.")
			return RepeaterPositionAvailability.NO_FRITZ_BOX
		}

		val gateway = DeviceRepository.getNetworkDevice(networkDevice.gatewayMacA) ?: run {
			FileLog.warn(TAG, "Gateway with MAC '${wifiInfo.currentDevice!!.gatewayMacA}' not found. Feature disabled.")
			return RepeaterPositionAvailability.ERROR
		}

		val errors = DeviceRepository.getDevicesOf(gateway.macA)
		// Keyed by MAC; devices without one are skipped, and a later device with the same MAC
		// replaces an earlier one.
		val errorMap = HashMap<String, NetworkDevice>()
		errors.forEach {
			it.macA?.let { macA -> errorMap[macA] = it }
		}

		// The radios of the devices in the gateway's network.
		val avmRepeatersModifiers = DeviceRepository.subDevices().filter { errorMap.containsKey(it.networkDeviceMacA) }

		var hasAvmRepeater = false
		for (avm in avmRepeatersModifiers)
		{
			val error = errorMap[avm.networkDeviceMacA] ?: continue
			// A repeater counts only if it is not the gateway, its device is an AVM product and it
			// missed at most one UPnP answer; one match is enough.
			if (!avm.isGateway && error.isAvmProduct && error.missingUpnpAnswerCount <= 1)
			{
				hasAvmRepeater = true
				break
			}
		}

		// Order matters: a non-AVM gateway with no repeater gives NO_FRITZ_PRODUCT, while a
		// non-AVM gateway with a repeater falls through to NO_FRITZ_BOX.
		if (!gateway.isAvmProduct && !hasAvmRepeater)
		{
			FileLog.info(TAG, "Gateway not an AVM product and no AVM repeaters available.")
			return RepeaterPositionAvailability.NO_FRITZ_PRODUCT
		}

		if (!gateway.isAvmProduct)
		{
			FileLog.info(TAG, "Gateway not an AVM product.")
			return RepeaterPositionAvailability.NO_FRITZ_BOX
		}

		if (!hasAvmRepeater)
		{
			FileLog.info(TAG, "No AVM repeaters available.")
			return RepeaterPositionAvailability.NO_FRITZ_REPEATER
		}

		if (!hasGatewayRequiredCapabilities)
		{
			FileLog.info(TAG, "Gateway lacks capabilities for positioning.")
			return RepeaterPositionAvailability.INSUFFICIENT_CAPABILITIES
		}

		FileLog.info(TAG, "Repeater positioning is available.")
		return RepeaterPositionAvailability.AVAILABLE
	}
}
