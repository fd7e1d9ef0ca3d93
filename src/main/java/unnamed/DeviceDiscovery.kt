package unnamed

import com.raizlabs.android.dbflow.config.FlowManager
import de.zalriza.android.wlanapp.models.NetworkDevice
import de.zalriza.android.wlanapp.models.NetworkSubDevice
import de.zalriza.android.wlanapp.models.UpnpDevice
import de.zalriza.android.wlanapp.models.WifiChannelWidth
import de.zalriza.android.wlanapp.models.WifiFrequencyBand
import de.zalriza.android.wlanapp.models.WifiStandard
import de.zalriza.android.wlanapp.utils.WifiConnector
import de.zalriza.android.fundamentals.logger.AppLogger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import java.util.Locale

object DeviceDiscovery {

    var isRunning = false
    lateinit var discoveryScope: CoroutineScope

    val supportedUrns: List<String> = listOf(
        "urn:schemas-upnp-org:device:fritzbox:1",
        "urn:schemas-upnp-org:device:InternetGatewayDevice:1",
        "urn:dslforum-org:device:InternetGatewayDevice:1",
        "urn:schemas-any-com:service:aura:1"
    )
    /**
     * Compared by NetworkDevice equality when it is subtracted from the stored devices below.
     */
    val respondedUuids = mutableSetOf<NetworkDevice>()
    val pendingCallbacks = mutableListOf<Job>()

    /**
     * SupervisorJob stops one failing device job from cancelling the scan or its siblings.
     * Failures are only logged.
     */
    val backgroundScope: CoroutineScope = CoroutineScope(
        Dispatchers.IO + SupervisorJob() + CoroutineExceptionHandler { _, e ->
            AppLogger.error("DeviceDiscovery", "Error in coroutine", e)
        }
    )

    val mappers: List<UpnpDeviceMapper> = listOf(
        ModelNameMapper(),
        DeviceNameMapper(),
        FirmwareVersionMapper(),
        LocationUrlMapper(),
        ManufacturerMapper(),
        DeviceDetailsUpdater(),
        FrequencyBandMapper(),
        MacAddressMapper(),
    )

    suspend fun discover(
        gatewayMac: String,
        callback: DeviceDiscoveryCallback,
        detailsLoader: DeviceDetailsLoader,
        scanner: UpnpDeviceScanner,
        connector: WifiConnector
    ) {
        AppLogger.info("DeviceDiscovery", "Start with gateway $gatewayMac")
        val knownGateway = NetworkDeviceDao.findByMac(gatewayMac)
        // store a placeholder gateway when no AVM gateway is known yet
        if (knownGateway == null || !knownGateway.isAvmProduct) {
            val gateway = NetworkDevice()
            gateway.macA = gatewayMac
            gateway.gatewayMacA = gatewayMac
            gateway.macList = arrayOf(gatewayMac)
            gateway.modelName = "unknown_device_model"
            gateway.wifiStandard = WifiStandard.UNKNOWN
            gateway.channelWidth = WifiChannelWidth.WIDTH_UNKNOWN
            gateway.frequencyBand = WifiFrequencyBand.FREQUENCY_BAND_UNKNOWN
            gateway.locationUrl = "http://" + NetworkUtils.intToIpAddress(connector.dhcpInfo().gateway)
            NetworkDeviceDao.save(gateway)
            val subDevice = NetworkSubDevice()
            subDevice.networkDeviceMacA = gateway.macA
            subDevice.gatewayMacA = gateway.gatewayMacA
            subDevice.macA = gateway.macA
            subDevice.name = NetworkDevice.defaultDeviceName
            // Uppercased with Locale.US so the match is locale-independent. Scan result BSSIDs are
            // compared as they are.
            val bssid = connector.connectionInfo().bssid.uppercase(Locale.US)
            val scanResult = connector.scanResults().firstOrNull { it.BSSID == bssid }
            if (scanResult != null) {
                subDevice.updateDetails(scanResult)
            }
            NetworkDeviceDao.save(subDevice)
        }

        // Rendezvous channel: each send waits until this loop takes the device. The loop ends only
        // when the channel is closed.
        val channel = Channel<UpnpDevice>()
        backgroundScope.launch { UpnpScanCoroutine(scanner, channel).invoke(this) }
        val jobs = ArrayList<Job>()
        for (device in channel) {
            val uuid = device.uuid
            // A device needs a non-blank UUID, and the excluded model is skipped. Devices with the
            // last supported URN are taken only for the one listed model.
            if (uuid != null && !uuid.isBlank() &&
                device.modelName != "FRITZ!Smart Gateway" &&
                (device.modelName == "FRITZ! WLAN Repeater N/G (UI)" ||
                    device.urn != "urn:schemas-any-com:service:aura:1")
            ) {
                jobs.add(backgroundScope.launch {
                    DeviceProcessingCoroutine(device, callback, gatewayMac, detailsLoader).invoke(this)
                })
            }
        }
        // Every per-device job finishes before stale devices are counted, so anything they record
        // is visible below.
        jobs.joinAll()

        // A later device with the same UUID replaces an earlier one. Devices without a UUID are
        // never aged out.
        val devicesByUuid = HashMap<String, NetworkDevice>()
        for (device in NetworkDeviceDao.findByGatewayMac(gatewayMac)) {
            val uuid = device.uuid
            if (uuid != null) {
                devicesByUuid[uuid] = device
            }
        }
        for (device in devicesByUuid.values.minus(respondedUuids)) {
            // devices that missed three answers in a row are removed
            if (++device.missingUpnpAnswerCount >= 3) {
                val database = FlowManager.d().h()
                // The closing call in finally runs even if the delete throws.
                try {
                    (database as x8).a()
                    device.delete(database)
                    database.f()
                } finally {
                    (database as x8).c()
                }
                continue
            }
            NetworkDeviceDao.save(device)
        }
        // The list is cancelled and cleared under this object's monitor, so it does not change
        // mid-iteration for code that locks the same object.
        synchronized(this) {
            for (job in pendingCallbacks) {
                job.cancel(null)
            }
            pendingCallbacks.clear()
        }
        isRunning = false
        AppLogger.info("DeviceDiscovery", "Finished")
    }
}
