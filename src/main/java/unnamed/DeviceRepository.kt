package unnamed

import de.zalriza.android.fundamentals.logger.FileLog
import de.zalriza.android.wlanapp.measurewifi.services.WifiMeasureService
import de.zalriza.android.wlanapp.models.NetworkDevice
import de.zalriza.android.wlanapp.models.NetworkDevice_Table
import de.zalriza.android.wlanapp.models.NetworkSubDevice
import de.zalriza.android.wlanapp.models.NetworkSubDevice_Table

/**
 * Reads the stored network devices and measurements from the app database (AppDatabase must be
 * initialised).
 */
object DeviceRepository {
    const val TAG = "DeviceRepository"

    /** The measuring-period ids of a run of samples, as the aggregation query returns them. */
    const val PERIOD_IDS_COLUMN = "group_concat(mMeasuringPeriod_mId)"

    /** Every stored device, in table order. */
    @JvmStatic
    fun devices(): List<NetworkDevice> =
        QueryBuilder(ConditionGroup2(), NetworkDevice::class.java).queryList()

    /** The stored sub-device (one radio of a network device) whose MAC is this BSSID, or null. */
    @JvmStatic
    fun findDevice(bssid: String?): NetworkSubDevice? =
        if (bssid.isNullOrEmpty()) null
        else SelectQuery(QueryBuilder(ConditionGroup2(), NetworkSubDevice::class.java), NetworkSubDevice_Table.maca.eq(bssid)).querySingle()

    /** The stored network device with this MAC, or null. */
    @JvmStatic
    fun getNetworkDevice(macA: String?): NetworkDevice? =
        if (macA.isNullOrEmpty()) null
        else SelectQuery(QueryBuilder(ConditionGroup2(), NetworkDevice::class.java), NetworkDevice_Table.maca.eq(macA)).querySingle()

    /** The stored network device that owns the radio with this BSSID, or null. */
    @JvmStatic
    fun getBaseDevice(bssid: String?): NetworkDevice? = getNetworkDevice(findDevice(bssid)?.networkDeviceMacA)

    /** The stored devices connected to the gateway with this MAC, in table order. */
    @JvmStatic
    fun getDevicesOf(gatewayMacA: String?): List<NetworkDevice> =
        if (gatewayMacA.isNullOrEmpty()) emptyList()
        else devices().filter { gatewayMacA.equals(it.getGatewayMacA(), ignoreCase = true) }

    /** The network device (box, repeater) that serves the Wi-Fi with this BSSID, if stored. */
    fun findGatewayOf(bssid: String?): NetworkDevice? =
        findDevice(bssid)?.let { getNetworkDevice(it.networkDeviceMacA) }

    /** The stored devices of all other networks. */
    fun devicesOutsideGateway(gatewayMacA: String?): List<NetworkDevice> =
        devices().filter { it.gatewayMacA != gatewayMacA }

    fun subDevices(): List<NetworkSubDevice> =
        QueryBuilder(ConditionGroup2(), NetworkSubDevice::class.java).queryList()

    /** The friendly name of the stored device that owns the MAC address, or null. */
    @JvmStatic
    fun getFriendlyName(mac: String?): String? {
        if (mac.isNullOrEmpty()) return null
        return devices().firstOrNull { it.containsSubDeviceMac(mac) }?.friendlyNameIfAvailable
    }

    /**
     * Asks the access point with this BSSID for its connection info (TR-064
     * X_AVM-DE_GetWLANConnectionInfo) with the login stored for it, and hands the answer to
     * WifiStandardPersister for the measuring period. Without a known device or a stored login it
     * logs and does nothing; a failed request is logged.
     */
    @JvmStatic
    fun fetchConnectionDetails(bssid: String?, periodId: Long, service: WifiMeasureService) {
        val macA = findDevice(bssid)?.networkDeviceMacA
        val device = getNetworkDevice(macA)
        if (macA == null || device == null) {
            FileLog.Log2.debugWithTag(TAG, "No device known for $bssid, no connection details")
            return
        }
        val login = BoxInfoStore.find(macA)?.also { it.decrypt() }
        val password = login?.password
        if (login == null || password == null) {
            FileLog.Log2.debugWithTag(TAG, "No login stored for $macA, no connection details")
            return
        }
        try {
            val client = FritzBoxClientManager.INSTANCE.getClient(
                HttpRequest2(device.ip, macA, StringPair2(login.getUsername(), password))
            )
            val response = client.getCore().wlanConfiguration.getWlanConnectionInfo()
            WifiStandardPersister(bssid, periodId, service).invoke(response)
        } catch (e: Exception) {
            FileLog.Log2.errorWithTagAndThrowable(TAG, "Connection details of ${device.ip} failed", e)
        }
    }

    /** The ids of the measurement's measuring periods, in table order. */
    @JvmStatic
    fun getPeriodIds(measurement: Measurement): Array<Long> =
        SelectQuery(
            QueryBuilder(ConditionGroup2(), MeasuringPeriod::class.java),
            MeasuringPeriodAdapter.measurementIdProperty.eq(measurement.measurementId)
        ).queryList().map { it.measurementPeriodId }.toTypedArray()

    /**
     * The samples of the measurement's periods in the order they were taken; at most [limit]
     * of them, or all for a negative limit.
     */
    @JvmStatic
    fun querySamples(limit: Int, measurementId: Long): List<MeasurementPeriodTable> {
        val measurement = Measurement()
        measurement.measurementId = measurementId
        val ids = getPeriodIds(measurement)
        if (ids.isEmpty()) return emptyList()
        val query = SelectQuery(
            QueryBuilder(ConditionGroup2(), MeasurementPeriodTable::class.java),
            MeasuringPeriodColumns.measurementPeriodId.`in`(ids[0], *ids.copyOfRange(1, ids.size))
        )
        query.orderings.add(OrderClause().apply { column = MeasuringPeriodColumns.timestamp; ascending = true })
        query.orderings.add(OrderClause().apply { column = MeasuringPeriodColumns.id; ascending = true })
        query.limit = limit
        return query.queryList()
    }

    /** "(?,?,?)" for [count] values, to go after IN with the values as arguments. */
    @JvmStatic
    fun sqlPlaceholders(count: Int): String = (1..count).joinToString(",", "(", ")") { "?" }
}
