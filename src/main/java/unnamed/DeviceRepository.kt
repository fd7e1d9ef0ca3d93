package unnamed

import de.zalriza.android.wlanapp.models.NetworkDevice

/**
 * Reads the stored network devices from the app database (AppDatabase must be initialised).
 */
object DeviceRepository {
    /** Every stored device, in table order. */
    @JvmStatic
    fun devices(): List<NetworkDevice> =
        QueryBuilder(ConditionGroup2(), NetworkDevice::class.java).queryList()
}
