/*
 * Shows a QR code scanner inside the app theme and hands what it reads back to the activity that
 * started it. Each scanner callback reports an event to ScannerTracker. Only a successful scan
 * also packs the decoded fields into an Intent, sets RESULT_OK and finishes.
 */
package de.zalriza.android.adc.boxsearch.qrcodescanner

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
import de.zalriza.android.adc.atoms.theme.AvmTheme
import de.zalriza.android.adc.wizard.BarcodeGraphicTracker
import tracking.ScannerTracker

class QrCodeScannerActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AvmTheme {
                BarcodeGraphicTracker {
                    val dismissAction = {
                        ScannerTracker.dismiss()
                    }
                    // remember keyed on the current receiver keeps one lambda across
                    // recompositions, so QrCodeScanner gets a stable onScan. The tracker flags
                    // only record whether each field holds non-blank text. A null article number
                    // is tracked as an empty string.
                    val onResult = remember(this) {
                        { avmQrCodeContent: AvmQrCodeContent ->
                            ScannerTracker.scanResult(
                                isWifiData = !avmQrCodeContent.ssid.isNullOrBlank(),
                                isWifiPassword = !avmQrCodeContent.wifiPassword.isNullOrBlank(),
                                isFritzOsPassword = !avmQrCodeContent.fritzBoxPassword.isNullOrBlank(),
                                isProductNumber = !avmQrCodeContent.articleNumber.isNullOrBlank(),
                                productNumber = avmQrCodeContent.articleNumber.orEmpty(),
                            )

                            // Every field is added as an extra, even when it is null or blank, so
                            // the caller must check each value itself.
                            val scanResult = Intent()
                            scanResult.putExtra("wifi_type", avmQrCodeContent.type)
                            scanResult.putExtra("wifi_ssid", avmQrCodeContent.ssid)
                            scanResult.putExtra("wifi_password", avmQrCodeContent.wifiPassword)
                            scanResult.putExtra("fritz_box_password", avmQrCodeContent.fritzBoxPassword)
                            scanResult.putExtra("fritz_box_article_number", avmQrCodeContent.articleNumber)
                            // setResult has to run before finish so the result reaches the caller
                            // when the activity closes.
                            setResult(RESULT_OK, scanResult)
                            finish()
                        }
                    }
                    val retryAction = {
                        ScannerTracker.retry()
                    }
                    // The exception itself is dropped, and only the error event is tracked.
                    val errorHandler = { _: Exception ->
                        ScannerTracker.error()
                    }

                    // Dismiss, retry and error only report to the tracker and never finish the
                    // activity. Only onScan returns a result.
                    QrCodeScanner(
                        dismiss = dismissAction,
                        onScan = onResult,
                        retry = retryAction,
                        errorHandler = errorHandler,
                    )
                }
            }
        }
    }

    companion object
}
