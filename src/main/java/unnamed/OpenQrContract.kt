package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import de.zalriza.android.wlanapp.models.WifiAccessData

/**
 * Opens the QR code scanner (the Compose QrCodeScannerActivity, named by class so that this
 * contract does not need it built) with title as its heading. The result is the scanned network,
 * or null when the scan was cancelled or the code held no SSID.
 */
class OpenQrContract(val title: String) : ActivityResultContract<Void?, WifiAccessData?>() {

    override fun createIntent(context: Context, input: Void?): Intent =
        Intent().setClassName(context.packageName, SCANNER_ACTIVITY).putExtra(EXTRA_TITLE, title)

    override fun parseResult(resultCode: Int, intent: Intent?): WifiAccessData? {
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return null
        }
        val ssid = intent.getStringExtra("wifi_ssid")
        if (ssid.isNullOrBlank()) {
            return null
        }
        return WifiAccessData(ssid = ssid, password = intent.getStringExtra("wifi_password") ?: "")
    }

    companion object {
        const val SCANNER_ACTIVITY = "de.zalriza.android.adc.boxsearch.qrcodescanner.QrCodeScannerActivity"
        const val EXTRA_TITLE = "title"
    }
}
