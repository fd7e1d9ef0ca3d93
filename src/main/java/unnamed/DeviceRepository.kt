package unnamed

import de.zalriza.android.wlanapp.models.NetworkDevice
import de.zalriza.android.wlanapp.models.NetworkDevice_Table
import de.zalriza.android.wlanapp.models.NetworkSubDevice
import de.zalriza.android.wlanapp.models.NetworkSubDevice_Table

/**
 * Reads the stored network devices from the app database (AppDatabase must be initialised).
 */
object DeviceRepository {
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
}
