/*
 * Shows the Compose camera screen for scanning a QR code and returns the outcome to the calling
 * activity. onCreate needs both message extras and otherwise finishes with RESULT_NONE.
 * CameraScreenContent gets the two messages and this activity. A successful scan returns with
 * RESULT_OK, and a failed one is only logged.
 */
package de.zalriza.android.avm_qr_code_scanner

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import unnamed.CameraScreenContent
import unnamed.DeviceMonitor

class AvmQrCodeScannerCameraActivity : ComponentActivity() {

    /** The camera, once the camera permission is granted and the screen has started it. */
    var scannerCamera: AvmQrCodeScannerCamera? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These keys are the same strings as EXTRA_MAIN_MSG and EXTRA_SECONDARY_MSG. If either
        // extra is missing, onCreate returns before setContent, so no screen is shown.
        val mainMsgString = this.intent.getStringExtra("INTENT_EXTRA_MAIN_MSG_STRING") ?: return finishWithNoResult()
        val secondaryMsgString = this.intent.getStringExtra("INTENT_EXTRA_SECONDARY_MSG_STRING")
             ?: return finishWithNoResult()

        setContent { CameraScreenContent(mainMsgString, secondaryMsgString, this) }
    }

    /** The scanned fields go back to the caller as the result's extras. */
    fun onScanSuccess(scanResult: QrCodeScanResult) {
        val intent = Intent()
        // Any other result type still gives RESULT_OK, but with an intent that carries no extras.
        if (scanResult is WifiCredentials) {
            intent.putExtra("wifi_type", scanResult.type)
            intent.putExtra("wifi_ssid", scanResult.ssid)
            intent.putExtra("wifi_password", scanResult.password)
            intent.putExtra("fritz_box_password", scanResult.boxPassword)
            intent.putExtra("fritz_box_article_number", scanResult.articleNumber)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    /** A failed scan is only logged; the scanner goes on reading frames. */
    fun onScanFailed(error: Throwable) {
        // This throws IllegalStateException while DeviceMonitor has no logger.
        val logger = DeviceMonitor.logger ?: error("Call initialize() first!")
        logger.logError("AvmQrCodeScannerCameraActivity", "QR Code Scan Failed", error)
    }

    private fun finishWithNoResult() {
        setResult(RESULT_NONE)
        finish()
    }

    companion object {
        /**
         * RESULT_NONE has the same value, 0, as Activity.RESULT_CANCELED, so a caller sees it as a
         * cancel.
         */
        const val RESULT_NONE = 0
        const val EXTRA_MAIN_MSG = "INTENT_EXTRA_MAIN_MSG_STRING"
        const val EXTRA_SECONDARY_MSG = "INTENT_EXTRA_SECONDARY_MSG_STRING"
    }
}
