package unnamed

import androidx.activity.result.ActivityResultCallback
import org.greenrobot.eventbus.EventBus

/**
 * A scanned network is offered to the system: posted as a WifiSuggestionEvent, which the main
 * screen turns into the add-networks screen. A cancelled scan posts nothing. target and kind are
 * kept as the callers pass them.
 */
class QrCallback(val target: Any, val kind: Int) : ActivityResultCallback<de.zalriza.android.wlanapp.models.WifiAccessData?> {
    override fun onActivityResult(result: de.zalriza.android.wlanapp.models.WifiAccessData?) {
        if (result != null) {
            EventBus.getDefault().post(WifiSuggestionEvent(result))
        }
    }
}
