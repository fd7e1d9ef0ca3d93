package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiNetworkSuggestion
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContract
import de.zalriza.android.wlanapp.models.WifiAccessData

/**
 * Opens the system's add-networks screen with the given network as one WPA2 suggestion (an open
 * network where the password is empty). The result is whether the user saved it. The network last
 * asked for stays in lastData for the result's callback.
 */
class SuggestionContract : ActivityResultContract<WifiAccessData, Boolean>() {

    var lastData: WifiAccessData? = null

    override fun createIntent(context: Context, input: WifiAccessData): Intent {
        lastData = input
        val builder = WifiNetworkSuggestion.Builder().setSsid(input.ssid)
        if (input.password.isNotEmpty()) {
            builder.setWpa2Passphrase(input.password)
        }
        val suggestions = arrayListOf(builder.build())
        return Intent(Settings.ACTION_WIFI_ADD_NETWORKS).putExtras(Bundle().apply {
            putParcelableArrayList(Settings.EXTRA_WIFI_NETWORK_LIST, suggestions)
        })
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK
}
