/*
 * Turns one UPnP device into a saved NetworkDevice. Every entry in
 * DeviceDiscovery.discoveryProviders fills the same device object in turn. The device is then
 * saved, offered to each pending callback and added to respondedUuids. Both shared collections are
 * touched only while holding the lock on the DeviceDiscovery object.
 */
package unnamed

import de.zalriza.android.fundamentals.logger.FileLog
import de.zalriza.android.wlanapp.models.NetworkDevice
import de.zalriza.android.wlanapp.models.UpnpDevice
import kotlinx.coroutines.CoroutineScope

class DeviceDiscoveryCoroutine(
    private val upnpDevice: UpnpDevice,
    private val deviceRepository: DeviceContext,
    private val gatewayMacA: String,
    private val linkRepository: WifiStateListener2
) {
    suspend fun invoke(scope: CoroutineScope) {
        val device = NetworkDevice()
        val logIdentifier = upnpDevice.modelName ?: "unknown model"
        FileLog.debugWithTag(
            "DeviceDiscovery",
            "Processing ${upnpDevice.uuid} ($logIdentifier)"
        )

        DeviceDiscovery.discoveryProviders.forEach {
            it.mapToNetworkDevice(
                upnpDevice,
                device,
                gatewayMacA,
                deviceRepository,
                linkRepository
            )
        }
        // Saving happens before any callback receives the device.
        device.save()
        synchronized(DeviceDiscovery) {
            // The result of each trySend is ignored here.
            DeviceDiscovery.pendingCallbacks.forEach { it.trySend(device) }
        }

        synchronized(DeviceDiscovery) {
            DeviceDiscovery.respondedUuids.add(device)
        }

        FileLog.debugWithTag(
            "DeviceDiscovery",
            "Processed ${upnpDevice.uuid} ($logIdentifier)"
        )
    }

}
