package unnamed

import de.zalriza.android.wlanapp.models.NetworkDevice
import de.zalriza.android.wlanapp.utils.WifiConnector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.coroutineScope
import org.greenrobot.eventbus.EventBus

/**
 * Runs the device discovery for DeviceDiscovery2: one run at a time, later callers get its
 * devices too. Cancelling [discoveryScope] stops the runs.
 */
object DeviceDiscoveryRunner {
    val discoveryScope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    suspend fun discoverDevices(macAddressGateway: String?, wifiConnector: WifiConnector, callback: SendChannel<NetworkDevice>) =
        coroutineScope { runDeviceDiscovery(macAddressGateway, wifiConnector, callback) }
}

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
    synchronized(DeviceDiscovery) { DeviceDiscovery.respondedUuids.toList() }.forEach { callback.send(it) }

    // Only the owning scope runs the discovery; the others just stay registered.
    if (DeviceDiscovery.scope != this) {
        return
    }

    // The link data collects the router's connection info during the run and takes it over
    // (onWifiEnabled promotes the pending records) when the run is done.
    try {
        val linkData = ServiceLocator.getInstance().networkInfoSource
        DeviceDiscovery.discoverDevices(
            macAddressGateway = macAddressGateway,
            deviceContext = DeviceContext(wifiConnector),
            storage = linkData,
            upnpInit = UpnpRunner(),
            wifiConnector = wifiConnector
        )
        linkData.onWifiEnabled()
    } finally {
        // Clearing the scope lets the next caller start a fresh run, also after a failed or
        // cancelled one, which did not reach DeviceDiscovery's own end and so clears isRunning here.
        // The screens that show stored devices read them again.
        // Channels still registered, also those added after the run's end, are closed here.
        synchronized(DeviceDiscovery) {
            DeviceDiscovery.pendingCallbacks.forEach { it.close() }
            DeviceDiscovery.pendingCallbacks.clear()
            DeviceDiscovery.isRunning = false
            DeviceDiscovery.scope = null
        }
        EventBus.getDefault().post(DeviceDiscoveryDoneEvent())
    }
}
