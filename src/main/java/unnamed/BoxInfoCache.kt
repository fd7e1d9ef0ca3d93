package unnamed

import de.zalriza.android.wlanapp.models.BoxInfo
import java.util.concurrent.ConcurrentHashMap

/**
 * The box that the running flow is logged in to: its login as a BoxInfo (MAC address, the user
 * name and password that got in), and what the flow's screens loaded from it. The flow clears it
 * when it ends.
 */
object BoxInfoCache {
    @JvmField
    var boxInfo: BoxInfo? = null

    @JvmField
    val entries: MutableMap<String, Any> = ConcurrentHashMap()
}
