package unnamed

import android.os.CountDownTimer
import de.zalriza.android.wlanapp.utils.WifiConnector

/**
 * The scan timer that the channel graph screen shares between its instances: RefreshTimer asks
 * WifiConnector for a new scan every intervalSeconds (the settings' rescan interval, 1 to 10)
 * until it is cancelled. The results arrive as ScanResultAvailableEvent.
 */
class WifiScanTimer {
    var timer: RefreshTimer? = null

    inner class RefreshTimer(intervalSeconds: Int) :
        CountDownTimer(Long.MAX_VALUE, intervalSeconds.coerceIn(1, 10) * 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            WifiConnector.instance?.startScan()
        }

        override fun onFinish() {}
    }

    companion object {
        @JvmStatic
        var instance: WifiScanTimer? = null
    }
}
