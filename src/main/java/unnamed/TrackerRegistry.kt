/*
 * Gathers the sub devices seen by the repeaters behind a gateway and hands them, with the gateway
 * config's username and password, to a softly held callback. execute runs runPositioning on the IO
 * dispatcher and passes its list to onPostExecute on the main thread. runPositioning first waits
 * up to about ten seconds for a running UPnP discovery. It then fills the companion collector with
 * the gateway config, per-host configs, AVM devices and their names, and submits one
 * SubDeviceRequestTask per MAC/IP entry to a fixed pool. The collector lives in the companion, so
 * every instance shares it, and reset clears its host configs and gateway config.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import de.zalriza.android.fundamentals.logger.FileLog.Log2 as AppLogger
import de.zalriza.android.wlanapp.models.NetworkDevice
import de.zalriza.android.wlanapp.models.NetworkSubDevice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.SoftReference
import java.net.ConnectException
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Background task that resolves gateway and per-host configs, queries each repeater in parallel
 * and returns the collected sub devices. [execute] runs it on the IO threads and reports on the
 * main thread.
 */
class TrackerRegistry(fragment: RepeaterPositionFragment) {

    /**
     * The callback is held softly, so the fragment can still be collected; once it is gone,
     * onPostExecute only logs a warning and drops the list.
     */
    val callback: SoftReference<ResultCallback>

    interface ResultCallback {

        // username and password come from the gateway config stored in the collector, and results
        // is the sub device list built by runPositioning.
        fun onResult(username: String?, password: String?, results: List<*>?)

        fun onError(exception: Exception?, reason: String?)
    }

    init {
        // The collector is a companion field, so each new instance replaces the collector that
        // every other instance reads.
        callback = SoftReference(fragment)
        collector = RepeaterCollector(ErrorReporter(this))
    }

    /** Runs the positioning with [configs]: its first entry is the gateway candidate, the rest per-host overrides. */
    fun execute(configs: ArrayList<GatewayConfig>) {
        // withContext suspends the Main coroutine while runPositioning runs on IO, so
        // onPostExecute always runs back on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            onPostExecute(withContext(Dispatchers.IO) { runPositioning(arrayOf(configs)) })
        }
    }

    fun onPostExecute(result: Any) {
        // runPositioning returns its subDevices list on every path, so this cast holds.
        val results = result as List<*>
        val resultCallback = callback.get()
        val gatewayConfig = collector.gatewayConfig
        // Results reach the callback only when both the callback and the gateway config are still
        // present; otherwise the list is discarded after the warning.
        if (resultCallback != null && gatewayConfig != null) {
            resultCallback.onResult(gatewayConfig.getUsername(), gatewayConfig.getPassword(), results)
            return
        }
        AppLogger.warn("RP TASK", "callback or gatewayConfig is null")
    }

    suspend fun waitForUpnpDiscovery() {
        var waitedSeconds = 0
        while (true) {
            val discoveryInProgress = DeviceDiscovery.isRunning
            // Polls once per second and stops when discovery ends or after ten waits; if discovery
            // runs throughout, waitedSeconds goes 0 to 9 with ten delays, and the check at 10
            // returns.
            if (!discoveryInProgress || waitedSeconds >= 10) {
                return
            }
            try {
                AppLogger.infoWithTag(
                    "RP TASK",
                    "A UPnP-Discovery is currently running. Waiting " + 1 + " second(s) to allow it to finish and then check again."
                )
                delay(1000)
            } catch (e: InterruptedException) {
                // An interrupted wait counts like a finished one.
            }
            waitedSeconds += 1
        }
    }

    suspend fun runPositioning(lists: Array<ArrayList<GatewayConfig>>): Any {
        waitForUpnpDiscovery()
        val repeaterCollector = collector
        val errorReporter = repeaterCollector.errorReporter
        // execute wraps its single list in an array, so index 0 is that list: entry 0 is the
        // gateway candidate, and the rest are per-host overrides.
        val configs = lists[0]
        val hostConfigs = repeaterCollector.hostConfigs
        AppLogger.infoWithTag("RP TASK", "Starting repeater positioning...")
        // Takes everything after the first entry; with three configs this is indices 1 and 2, and
        // with zero or one config it is empty.
        val additionalConfigs: List<GatewayConfig> = configs.slice(1 until configs.size)
        // Synchronized because the list is shared with the pooled tasks, which run on several
        // threads.
        val subDevices: MutableList<NetworkSubDevice> =
            Collections.synchronizedList(ArrayList())
        // configs[0] is used only when no gateway config is stored yet, so a gateway from an
        // earlier run stays until reset clears it.
        if (repeaterCollector.gatewayConfig == null && !configs.isEmpty()) {
            repeaterCollector.gatewayConfig = configs[0]
        }
        if (repeaterCollector.gatewayConfig == null) {
            AppLogger.errorWithTag("RP TASK", "Fatal error: No gateway config.")
            errorReporter.reportError(ConnectException("Unable to determine Gateway"), "")
        }
        // With no gateway config, the error is reported above and the empty list is returned.
        val gatewayConfig = repeaterCollector.gatewayConfig ?: return subDevices
        // The gateway is registered under its host first, so an additional config for the same
        // host replaces it, with the warning below.
        hostConfigs.put(gatewayConfig.getHost(), gatewayConfig)
        for (config in additionalConfigs) {
            val host = config.getHost()
            if (hostConfigs.containsKey(host)) {
                AppLogger.warn(
                    "RP TASK",
                    "Additional configuration for host '" + host + "'. Replacing old config."
                )
            }
            hostConfigs.put(host, config)
        }
        val gateway = repeaterCollector.gatewayConfig!!
        val gatewayMac = gateway.getMacAddress()
        // The gateway MAC is the key for the device lookup below, so without it there is nothing
        // to query.
        if (gatewayMac == null) {
            AppLogger.errorWithTag("RP TASK", "Fatal error: MAC of gateway is null!")
            errorReporter.reportError(ConnectException("Unable to determine Gateway"), "")
            return subDevices
        }
        val devices: Iterable<NetworkDevice> = DeviceRepository.getDevicesOf(gatewayMac)
        // Only AVM products are kept; this list later drives the search for devices missing from
        // the results.
        val avmDevices = ArrayList<NetworkDevice>()
        for (device in devices) {
            if (device.isAvmProduct) {
                avmDevices.add(device)
            }
        }
        repeaterCollector.networkDevices = avmDevices
        val namesByIp = HashMap<String, String>(avmDevices.size)
        for (networkDevice in avmDevices) {
            var friendlyName: String? = networkDevice.friendlyName
            if (friendlyName == null) {
                friendlyName = null
            }
            // The name is friendlyName if present, otherwise modelName; a device with neither gets
            // no entry in namesByIp.
            var name = friendlyName
            if (friendlyName == null) {
                name = networkDevice.modelName
            }
            if (name != null) {
                namesByIp.put(networkDevice.ip, name)
            }
        }
        repeaterCollector.hostAddresses = namesByIp
        // Starts empty for each run and is read again when the not-found devices are collected.
        repeaterCollector.unreachableMacs = ArrayList()
        try {
            val macToIpMap = repeaterCollector.buildMacIpMap(gatewayMac)
            // The pool has one thread per MAC/IP entry; an empty map makes newFixedThreadPool
            // throw IllegalArgumentException, which the catch below logs, so no device is queried.
            val executorService = Executors.newFixedThreadPool(macToIpMap.size)
            var executorService2: ExecutorService? = repeaterCollector.executor
            // A pool left over from an earlier run is stopped with shutdownNow before the new pool
            // replaces it.
            executorService2?.shutdownNow()
            repeaterCollector.executor = executorService
            val logLines: MutableList<String> =
                Collections.synchronizedList(ArrayList())
            logLines.add("== START GetAssociatedDeviceInfo ==")
            for (entry in macToIpMap.entries) {
                val value = entry.value
                // An entry whose IP has its own host config uses that config; every other entry
                // uses the gateway config.
                val config = if (hostConfigs.containsKey(value)) {
                    AppLogger.debugWithTag("RP TASK", "Using custom configuration for $value")
                    hostConfigs[value]
                } else {
                    repeaterCollector.gatewayConfig
                }
                val task = SubDeviceRequestTask(subDevices, repeaterCollector, entry, config, logLines)
                repeaterCollector.executor?.submit(task)
            }
            executorService2 = repeaterCollector.executor
            if (executorService2 != null) {
                // shutdown accepts no new tasks, and awaitTermination blocks for at most 30
                // seconds; after that the method goes on whether or not every task has finished.
                executorService2.shutdown()
                executorService2.awaitTermination(30, TimeUnit.SECONDS)
            }
            // Log lines are gathered in one list and written out as a single block once the wait
            // is over.
            logLines.add("== END GetAssociatedDeviceInfo ==")
            val lineIterator = logLines.iterator()
            while (lineIterator.hasNext()) {
                AppLogger.debugWithTag("RP TASK", lineIterator.next())
            }
        } catch (e: Exception) {
            AppLogger.errorWithTagAndThrowable("RP TASK", "Exception " + e.message, e)
        }
        // Iterates over a copy because iterating a synchronized list directly needs manual
        // locking. Positive values, -1 and -2 pass; for example, 0 or -3 is logged as invalid.
        val subDeviceIterator = ArrayList(subDevices).iterator()
        while (subDeviceIterator.hasNext()) {
            val subDevice = subDeviceIterator.next()
            val signalQuality = subDevice.quality
            if (signalQuality <= 0 && signalQuality != -2 && signalQuality != -1) {
                AppLogger.debugWithTag(
                    "RP TASK",
                    "Invalid Quality value " + signalQuality + " for SubDevice '" + subDevice.getMacA() + "'!"
                )
            }
        }
        val notFoundDevices: MutableList<NetworkDevice> = ArrayList()
        // The list was set earlier in this run, so the non-null assertion holds.
        val networkDevices: List<NetworkDevice> = repeaterCollector.networkDevices!!
        // A non-gateway AVM device counts as not found when its MAC is not in unreachableMacs and
        // no sub device's networkDeviceMacA matches it, ignoring case; the first match skips to
        // the next device.
        outer@ for (networkDevice in networkDevices) {
            val unreachableMacs = repeaterCollector.unreachableMacs!!
            if (unreachableMacs.contains(networkDevice.getMacA())) {
                AppLogger.debugWithTag(
                    "RP TASK",
                    "Ignoring '" + networkDevice.getMacA() + "' while searching for notFoundDevices: Device is unreachable!"
                )
            } else if (!networkDevice.isGateway) {
                val foundIterator = ArrayList(subDevices).iterator()
                while (foundIterator.hasNext()) {
                    if (networkDevice.getMacA().equals(foundIterator.next().networkDeviceMacA, ignoreCase = true)) {
                        continue@outer
                    }
                }
                notFoundDevices.add(networkDevice)
                AppLogger.debugWithTag(
                    "RP TASK",
                    "Device{mac=" + networkDevice.getMacA() + "; ip=" + networkDevice.ip + "} not found in Wifi-Environment."
                )
            }
        }
        val notFoundIterator = notFoundDevices.iterator()
        while (notFoundIterator.hasNext()) {
            // Each not-found device is turned into a sub device from -2 and its IP; a null result
            // adds nothing.
            val subDevice = repeaterCollector.createSubDeviceForHost(-2, notFoundIterator.next().ip)
            if (subDevice != null) {
                subDevices.add(subDevice)
            }
        }
        return subDevices
    }

    /**
     * The login for one host: [getConfigName] is the user name (dslf-config when none is given)
     * and [getProtocol] its password; [getPassword] and [getUsername] carry the title and subtitle
     * that [ResultCallback.onResult] hands back for the gateway.
     */
    class GatewayConfig : Parcelable {
        private var configName: String? = null
        private var host: String? = null
        private var macAddress: String? = null
        private var password: String? = null
        private var protocol: String? = null
        private var username: String? = null

        fun getHost(): String? {
            return host
        }

        fun getConfigName(): String? {
            return configName
        }

        fun getMacAddress(): String? {
            return macAddress
        }

        fun getUsername(): String? {
            return username
        }

        fun getPassword(): String? {
            return password
        }

        constructor()

        constructor(host: String?, configName: String?, protocol: String?, macAddress: String?, password: String?, username: String?) {
            this.host = host
            this.configName = configName
            this.protocol = protocol
            this.macAddress = macAddress
            this.password = password
            this.username = username
            // A null or empty config name falls back to dslf-config.
            if (configName == null || configName.length == 0) {
                this.configName = "dslf-config"
            }
        }

        /**
         * Reads fields in the same order writeToParcel writes them. Title and subtitle (password
         * and username) are never parcelled, so they come back null.
         */
        constructor(parcel: Parcel) {
            host = parcel.readString()
            configName = parcel.readString()
            protocol = parcel.readString()
            macAddress = parcel.readString()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Any change to the order or number of fields written here needs the same change in
            // the Parcel constructor.
            parcel.writeString(this.host)
            parcel.writeString(this.configName)
            parcel.writeString(this.protocol)
            parcel.writeString(this.macAddress)
        }

        /**
         * Equality rests on a non-null MAC only. A config with a null MAC equals only itself.
         */
        override fun equals(obj: Any?): Boolean {
            if (obj === this) {
                return true
            }
            if (obj is GatewayConfig) {
                val mac = this.macAddress
                if (mac != null && mac == obj.macAddress) {
                    return true
                }
            }
            return false
        }

        override fun hashCode(): Int {
            // Based on the MAC only, matching equals.
            return macAddress?.hashCode() ?: 0
        }

        fun getProtocol(): String? {
            return protocol
        }

        companion object {
            @JvmField
            val EMPTY: GatewayConfig = GatewayConfig()

            @JvmField
            val CREATOR: Parcelable.Creator<GatewayConfig> = object : Parcelable.Creator<GatewayConfig> {

                override fun createFromParcel(parcel: Parcel): GatewayConfig {
                    return GatewayConfig(parcel)
                }

                override fun newArray(size: Int): Array<GatewayConfig?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object CollectorReset {
        /**
         * Set by each TrackerRegistry constructor; before the first instance exists, it is
         * uninitialized.
         */
        lateinit var collector: RepeaterCollector

        @JvmStatic
        fun reset() {
            // The isInitialized check makes reset a no-op before any instance exists. Clearing the
            // gateway config lets the next run take configs[0] again.
            if (::collector.isInitialized) {
                collector.hostConfigs.clear()
                collector.gatewayConfig = null
            }
        }
    }
}
