package unnamed

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultCallback
import de.zalriza.android.fundamentals.logger.FileLog

/**
 * Answer of the add-networks screen that SuggestionContract opened: logged with the network's
 * SSID.
 */
class SuggestionCallback(val context: Context, private val contract: SuggestionContract) : ActivityResultCallback<Intent?> {
    override fun onActivityResult(result: Intent?) {
        val ssid = contract.accessData?.ssid
        if (result != null) {
            FileLog.info("NetworkSuggestion", "Network saved. SSID=$ssid")
        } else {
            FileLog.info("NetworkSuggestion", "Network not saved. SSID=$ssid")
        }
    }
}
