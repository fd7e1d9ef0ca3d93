package unnamed

import android.util.Log
import de.zalriza.android.fundamentals.logger.FileLog
import de.zalriza.android.wlanapp.utils.WifiConnector
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import java.util.Locale

/**
 * Used to determine the gateway MAC address
 * through the JasonBoxInfo of the gateway
 * if possible, or otherwise using the bssid.
 */
class GatewayDetector {

	/**
	 * Keyed by CoroutineExceptionHandler, so this replaces the default handler: an exception
	 * thrown in the launched coroutine is only logged and does not crash the app.
	 */
	private val exceptionHandler = GatewayExceptionHandler(CoroutineExceptionHandler)

	// Custom exception handler to prevent crash
	private class GatewayExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
		override fun handleException(context: CoroutineContext, exception: Throwable) {
			Log.e("GatewayDetector", "Error in coroutine", exception)
		}
	}

	/**
	 * Determines the gateway MAC address asynchronously.
	 *
	 *  First it tries to obtain the JasonBoxInfo
	 *  of the gateway.
	 *
	 *  If this fails we try to use the bssid to get
	 *  the gatewaymac from the baseDevices.
	 *
	 *	If this also fails we just return the bssid.
	 *
	 * @param onFinished called with result when done.
	 */
	fun determineGatewayMacAAsync(wifiConnector: WifiConnector, onFinished: (result: String) -> Unit) {
		val dispatcher = Dispatchers.IO
		val scope = CoroutineScope(dispatcher + exceptionHandler)


		scope.launch {
			val gatewayIp = ScanUtils.formatIpAddress(wifiConnector.getDhcpInfo().gateway)
			val jasonBoxInfo = JasonBoxInfoDownloader.helper.fetchBoxInfo(gatewayIp)


			val result: String = if (jasonBoxInfo != null) {
				val serialNumberGatewayMac = jasonBoxInfo.formatSerial()
				FileLog.debugWithTag("GatewayDetector", "Obtained gateway MAC through JasonBoxInfo: $serialNumberGatewayMac")
				serialNumberGatewayMac
			} else {
				// No JasonBoxInfo, so check if gateway is represented in devices list
				val connectionInfo = wifiConnector.getConnectionInfo()
				// Locale.US keeps the uppercase lookup key the same on every device locale.
				val bssid = connectionInfo.bssid.uppercase(Locale.US)
				// Get Gateway MAC from the BaseNetworkDevice
				val gatewayMac: String? = DeviceRepository.getBaseDevice(bssid)?.gatewayMacA

				// If we cannot find it we use the bssid.
				if (gatewayMac != null) {
					FileLog.debugWithTag("GatewayDetector", "Using gateway MAC address from NetworkSubDevice: $gatewayMac")
					val gatewayMacAddress: String = gatewayMac
					// Check if network device exists
					val gatewayDevice = DeviceRepository.getNetworkDevice(gatewayMacAddress)
					val deviceIp = gatewayDevice?.ip

					val deviceIpText = if (deviceIp != null && gatewayDevice != null) {
						deviceIp
					} else {
						"[No network device]"
					}

					if (gatewayDevice == null) {
						FileLog.warn("GatewayDetector", "No network device exists for the gateway '$gatewayMacAddress'!")
					} else if (deviceIpText != gatewayIp) {
						FileLog.warn(
							"GatewayDetector",
							"Device-IP mismatch, did the gateway-IP change from '$deviceIpText' to '$gatewayIp'? Using gateway MAC address from NetworkSubDevice anyway: $gatewayMacAddress"
						)
					}
					gatewayMac
				} else {
					// Normalised the same way as the lookup key above, so both branches return
					// uppercase MACs.
					val bssidGatewayMac = connectionInfo.bssid.uppercase(Locale.US)
					FileLog.warn("GatewayDetector", "Using BSSID as gateway MAC address: $bssidGatewayMac")
					bssidGatewayMac
				}
			}
			// Runs on an IO worker thread, not the main thread. If anything above throws, the
			// handler logs it and onFinished is never called.
			onFinished(result)
		}
	}
}
