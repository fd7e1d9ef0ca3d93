package unnamed

import de.zalriza.android.wlanapp.models.NetworkDevice
import de.zalriza.android.wlanapp.utils.WifiConnector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel

/**
 * Registers [callback], replays the devices found so far to it and, if this scope started
 * the discovery, runs the discovery until it finishes.
 */
private suspend fun CoroutineScope.runDeviceDiscovery(macAddressGateway: String?, wifiConnector: WifiConnector ,callback: SendChannel<NetworkDevice>) {
    // Under the lock, only the first caller becomes the owning scope and clears the results of the
    // previous run.
    synchronized(DeviceDiscovery) {
        if (DeviceDiscovery.scope == null) {
            DeviceDiscovery.respondedUuids.clear()
            DeviceDiscovery.scope = this
            DeviceDiscovery.isRunning = true
        }
        DeviceDiscovery.pendingCallbacks.add(callback)
    }

    // Late callers get the devices already found replayed to them.
    DeviceDiscovery.respondedUuids.forEach { callback.send(it) }

    // Only the owning scope runs the discovery; the others just stay registered.
    if (DeviceDiscovery.scope != this) {
        return
    }

    DeviceContext.current = DeviceContext.candidate
    DeviceDiscovery.discoverDevices(
        macAddressGateway = macAddressGateway,
        deviceContext = DeviceContext(wifiConnector),
        storage = ServiceLocator.registry.configurableItem,
        upnpInit = UpnpRunner(),
        wifiConnector = wifiConnector
    )
    ServiceLocator.registry.configurableItem.stop()
    DeviceContext.previous = DeviceContext.current
    // Clearing the scope lets the next caller start a fresh run.
    DeviceDiscovery.scope = null
}
