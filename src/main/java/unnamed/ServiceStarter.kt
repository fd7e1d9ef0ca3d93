package unnamed

import android.content.Context
import de.zalriza.android.wlanapp.utils.WifiInfoPollingService

/**
 * Started on its own thread by WlanApplication: starts the background Wi-Fi polling service
 * when the permission allows it.
 */
class ServiceStarter(private val context: Context) : Runnable {
    override fun run() {
        WifiInfoPollingService.startSafely(context)
    }
}
