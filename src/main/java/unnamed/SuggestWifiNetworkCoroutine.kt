/*
 * Registers the given Wi-Fi network with the system in a way that depends on the API level. On API
 * 29 it replaces a WPA2 network suggestion and opens the Wi-Fi settings panel if adding fails. On
 * API 30 and above it hands SSID and password to the given launcher. Below API 29 nothing happens.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSuggestion
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import de.zalriza.android.fundamentals.logger.FileLog

class SuggestWifiNetworkCoroutine(
    private val context: Context,
    private val wifiSsid: String,
    private val wifiPassword: String,
    private val saveWifiLauncher: ActivityResultLauncher<Pair<String?, String?>>?
) {

    // Adds Wi-Fi network to OS
    fun suggest() {
        // The when has no else branch, so on API 28 and below suggest does nothing.
        when {
            // Matches API 29 exactly; later versions fall through to the launcher branch.
            Build.VERSION.SDK_INT == Build.VERSION_CODES.Q -> {
                FileLog.d("WifiSuggestion", "suggestWifiApi29")
                @Suppress("DEPRECATION")
                val suggestion =
                    listOf(
                        WifiNetworkSuggestion.Builder()
                            .setSsid(wifiSsid)
                            .setWpa2Passphrase(wifiPassword)
                            .build()
                    )
                val wifiManager =
                    context.getSystemService(Context.WIFI_SERVICE) as WifiManager

                // Removing first lets the same suggestion be added again instead of being rejected
                // as a duplicate.
                wifiManager.removeNetworkSuggestions(suggestion)

                val status = wifiManager.addNetworkSuggestions(suggestion)
                if (status == WifiManager.STATUS_NETWORK_SUGGESTIONS_SUCCESS) {
                    FileLog.d("WifiSuggestion", "Suggestion succeeded")
                } else {
                    FileLog.d("WifiSuggestion", "Suggestion failed: $status")
                    // When adding fails, the user is sent to the Wi-Fi panel to connect by hand;
                    // NEW_TASK is needed because the context may not be an Activity.
                    val intent = Intent(Settings.Panel.ACTION_WIFI)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }
            }

            // Modern saving APIs (Android 11+)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                FileLog.d("WifiSuggestion", "suggestWifiApi30")
                // With a null launcher, nothing is saved and nothing is logged beyond the line
                // above.
                saveWifiLauncher?.launch(Pair(wifiSsid, wifiPassword))
            }
        }
    }
}
