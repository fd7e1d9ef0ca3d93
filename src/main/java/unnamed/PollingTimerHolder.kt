package unnamed

import android.os.CountDownTimer
import de.zalriza.android.wlanapp.utils.WifiConnector
import org.greenrobot.eventbus.EventBus

/**
 * Process-wide owner of the main screen's polling timer, so that a new main screen can cancel the
 * timer an earlier one left running.
 */
class PollingTimerHolder {

    var timer: PollingTimer? = null

    /**
     * Every few seconds, while started, posts the connector's current Wi-Fi state as a
     * NewWifiInfoEvent, so open screens refresh. Nothing is posted before the connector exists.
     */
    inner class PollingTimer : CountDownTimer(Long.MAX_VALUE, INTERVAL_MS) {
        override fun onTick(millisUntilFinished: Long) {
            val state = WifiConnector.instance?.currentWifiInformation ?: return
            EventBus.getDefault().post(NewWifiInfoEvent(state))
        }

        override fun onFinish() {
        }
    }

    companion object {
        const val INTERVAL_MS = 5000L

        @JvmStatic
        var instance: PollingTimerHolder? = null
    }
}
