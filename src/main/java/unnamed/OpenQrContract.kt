package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import de.zalriza.android.avm_qr_code_scanner.AvmQrCodeScannerCameraActivity
import de.zalriza.android.wlanapp.R
import de.zalriza.android.wlanapp.models.WifiAccessData

/**
 * Opens the QR code scanner (the CameraX AvmQrCodeScannerCameraActivity) with title as its heading
 * and a line that says what to scan. The result is the scanned network, or null when the scan was
 * cancelled or the code held no SSID.
 */
class OpenQrContract(val title: String) : ActivityResultContract<Void?, WifiAccessData?>() {

    override fun createIntent(context: Context, input: Void?): Intent =
        Intent(context, AvmQrCodeScannerCameraActivity::class.java)
            .putExtra(AvmQrCodeScannerCameraActivity.EXTRA_MAIN_MSG, title)
            .putExtra(AvmQrCodeScannerCameraActivity.EXTRA_SECONDARY_MSG, context.getString(R.string.qr_scan_wifi_hint))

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
}
