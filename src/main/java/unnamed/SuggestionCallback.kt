package unnamed

import android.content.Context
import androidx.activity.result.ActivityResultCallback
import de.zalriza.android.fundamentals.logger.FileLog

/**
 * Answer of the add-networks screen that SuggestionContract opened: logged with the network's
 * SSID.
 */
class SuggestionCallback(val context: Context, private val contract: SuggestionContract) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        val ssid = contract.lastData?.ssid
        if (result) {
            FileLog.info("NetworkSuggestion", "Network saved. SSID=$ssid")
        } else {
            FileLog.info("NetworkSuggestion", "Network not saved. SSID=$ssid")
        }
    }
}
