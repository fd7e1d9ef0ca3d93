package unnamed

import de.zalriza.android.wlanapp.models.NetworkDevice
import de.zalriza.android.wlanapp.models.NetworkSubDevice
import de.zalriza.android.wlanapp.models.UpnpDevice
import de.zalriza.android.wlanapp.models.WifiChannelWidth
import de.zalriza.android.wlanapp.models.WifiFrequencyBand
import de.zalriza.android.wlanapp.models.WifiStandard
import de.zalriza.android.wlanapp.utils.WifiConnector
import de.zalriza.android.fundamentals.logger.FileLog
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import java.net.URL
import java.util.Locale

object DeviceDiscovery {

    /** True from the start of a run (DeviceDiscoveryRunner) until it ends; positioning waits for it. */
    @Volatile
    var isRunning = false

    /** The scope of the run in progress (see DeviceDiscoveryRunner), null between runs. */
    var scope: CoroutineScope? = null

    val supportedUrns: List<String> = listOf(
        "urn:schemas-upnp-org:device:fritzbox:1",
        "urn:schemas-upnp-org:device:InternetGatewayDevice:1",
        "urn:dslforum-org:device:InternetGatewayDevice:1",
        "urn:schemas-any-com:service:aura:1"
    )
    /**
     * The devices that answered in this run; their UUIDs keep the stored devices below from
     * being counted as missing.
     */
    val respondedUuids = mutableSetOf<NetworkDevice>()
    val pendingCallbacks = mutableListOf<SendChannel<NetworkDevice>>()

    /**
     * SupervisorJob stops one failing device job from cancelling the scan or its siblings.
     * Failures are only logged.
     */
    val backgroundScope: CoroutineScope = CoroutineScope(
        Dispatchers.IO + SupervisorJob() + CoroutineExceptionHandler { _, e ->
            FileLog.error("DeviceDiscovery", "Error in coroutine", e)
        }
    )

    /**
     * Fill in each found device in list order: the description's names, location, MAC, AVM
     * flag and version (from its box info), then its stored radio and MAC list, then the router's
     * connection info for the connected access point.
     */
    val discoveryProviders: List<DeviceMapper<UpnpDevice>> = listOf(
        UpnpDeviceMapper(),
        DeviceDetailsUpdater(),
        WifiInfoUpdater(),
    )

    suspend fun discoverDevices(
        macAddressGateway: String?,
        deviceContext: DeviceContext,
        storage: WifiStateListener2,
        upnpInit: UpnpRunner,
        wifiConnector: WifiConnector
    ) {
        // Every search answer is collected first: the gateway's MAC comes from its own answer.
        val found = ArrayList<UpnpDevice>()
        val seenLocations = HashSet<String?>()
        coroutineScope {
            upnpInit.discoverDevices(this) { device ->
                // Each description is read once, however often and for whichever URN it answered.
                if (device != null && seenLocations.add(device.locationUrl)) {
                    found.add(device)
                }
            }
        }
        val gatewayMac = gatewayMacOf(found, wifiConnector) ?: macAddressGateway
        if (gatewayMac.isNullOrEmpty()) {
            finish()
            return
        }
        FileLog.info("DeviceDiscovery", "Start with gateway $gatewayMac")
        val knownGateway = DeviceRepository.getNetworkDevice(gatewayMac)
        // store a placeholder gateway when no AVM gateway is known yet
        if (knownGateway == null || !knownGateway.isAvmProduct) {
            val gateway = NetworkDevice()
            gateway.setMacA(gatewayMac)
            gateway.setGatewayMacA(gatewayMac)
            gateway.setMacList(arrayOf(gatewayMac))
            gateway.modelName = "unknown_device_model"
            gateway.wifiStandard = WifiStandard.UNKNOWN
            gateway.channelWidth = WifiChannelWidth.WIDTH_UNKNOWN
            gateway.frequencyBand = WifiFrequencyBand.FREQUENCY_BAND_UNKNOWN
            gateway.locationUrl = "http://" + ScanUtils.formatIpAddress(wifiConnector.dhcpInfo.gateway)
            gateway.save()
            val subDevice = NetworkSubDevice()
            // The sub-device is the connected radio: its MAC is the BSSID, its device the gateway.
            // Uppercased with Locale.US so the match is locale-independent. Scan result BSSIDs are
            // compared ignoring case.
            val bssid = (wifiConnector.connectionInfo.bssid ?: gatewayMac).uppercase(Locale.US)
            subDevice.networkDeviceMacA = gateway.getMacA()
            subDevice.setGatewayMacA(gateway.getGatewayMacA())
            subDevice.setMacA(bssid)
            subDevice.name = NetworkDevice.defaultDeviceName
            val scanResult = wifiConnector.scanResults.filterIsInstance<android.net.wifi.ScanResult>()
                .firstOrNull { it.BSSID.equals(bssid, ignoreCase = true) }
            if (scanResult != null) {
                subDevice.updateDetails(scanResult)
            }
            subDevice.save()
        }

        val jobs = ArrayList<Job>()
        for (device in found) {
            val uuid = device.uuid
            // A device needs a non-blank UUID, and the excluded model is skipped. Devices with the
            // last supported URN are taken only for the one listed model.
            if (uuid != null && !uuid.isBlank() &&
                device.modelName != "FRITZ!Smart Gateway" &&
                (device.modelName == "FRITZ! WLAN Repeater N/G (UI)" ||
                    device.urn != "urn:schemas-any-com:service:aura:1")
            ) {
                jobs.add(backgroundScope.launch {
                    DeviceDiscoveryCoroutine(device, deviceContext, gatewayMac, storage).invoke(this)
                })
            }
        }
        // Every per-device job finishes before stale devices are counted, so anything they record
        // is visible below.
        jobs.joinAll()

        // A later device with the same UUID replaces an earlier one. Devices without a UUID are
        // never aged out.
        val devicesByUuid = HashMap<String, NetworkDevice>()
        for (device in DeviceRepository.getDevicesOf(gatewayMac)) {
            val uuid = device.uuid
            if (uuid != null) {
                devicesByUuid[uuid] = device
            }
        }
        // Devices of this run are told apart by UUID: the stored rows are other objects.
        val answered = respondedUuids.mapNotNull { it.uuid }.toSet()
        for (device in devicesByUuid.filterKeys { it !in answered }.values) {
            // devices that missed three answers in a row are removed
            if (++device.missingUpnpAnswerCount >= 3) {
                device.delete()
                continue
            }
            device.save()
        }
        finish()
    }

    private fun finish() {
        // The callers' channels are closed and the list cleared under this object's monitor, so
        // it does not change mid-iteration for code that locks the same object. A closed channel
        // still hands out what it holds, then its reader finishes.
        synchronized(this) {
            for (callback in pendingCallbacks) {
                callback.close()
            }
            pendingCallbacks.clear()
        }
        isRunning = false
        FileLog.info("DeviceDiscovery", "Finished")
    }

    /**
     * The MAC of the device that answered from the gateway's address (the DHCP gateway, on the
     * port that "router.port" names, 49000 by default), or null when none did.
     */
    private fun gatewayMacOf(found: List<UpnpDevice>, wifiConnector: WifiConnector): String? {
        val gatewayIp = ScanUtils.formatIpAddress(wifiConnector.dhcpInfo.gateway)
        val routerPort = Integer.getInteger("router.port", 49000)
        for (device in found) {
            val location = device.locationUrl ?: continue
            val url = try { URL(location) } catch (e: Exception) { continue }
            val port = if (url.port == -1) url.defaultPort else url.port
            if (url.host == gatewayIp && port == routerPort) {
                val mac = device.macA
                if (mac.isNotEmpty()) return mac.uppercase(Locale.US)
            }
        }
        return null
    }
}
