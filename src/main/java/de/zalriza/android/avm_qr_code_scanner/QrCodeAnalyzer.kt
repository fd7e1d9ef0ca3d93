package de.zalriza.android.avm_qr_code_scanner

import androidx.annotation.OptIn
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import de.zalriza.android.avm_qr_code_scanner.utils.QrCodeContentNotRecognizedException

/**
 * Reads each camera frame with ML Kit's QR scanner and parses the first code's text. A code with
 * Wi-Fi or box fields goes to onScanSuccess; any other code goes to onScanFailed as a
 * QrCodeContentNotRecognizedException. A frame without a code calls neither.
 */
class QrCodeAnalyzer(
    private val onScanSuccess: (QrCodeScanResult) -> Unit,
    private val onScanFailed: (Throwable) -> Unit
) : ImageAnalysis.Analyzer {

    private val scanner by lazy {
        BarcodeScanning.getClient(
            BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build()
        )
    }

    @OptIn(markerClass = [ExperimentalGetImage::class])
    override fun analyze(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image
        val image = if (mediaImage != null) {
            InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
        } else {
            InputImage.fromBitmap(imageProxy.toBitmap(), imageProxy.imageInfo.rotationDegrees)
        }
        // The frame is closed once ML Kit is done with it, so the camera can hand over the next.
        scanner.process(image)
            .addOnSuccessListener { barcodes -> barcodes.firstOrNull()?.let { onCodeRead(it.rawValue) } }
            .addOnFailureListener { error -> onScanFailed(error) }
            .addOnCompleteListener { imageProxy.close() }
    }

    /** Parses the text of a read code (null: a code without text). */
    fun onCodeRead(qrCodeContent: String?) {
        val result = if (qrCodeContent == null) {
            WifiCredentials(null, null, null, null, null)
        } else {
            // Split the "WIFI:" payload into ';'-separated key:value fields at each field's first
            // ':', so a value keeps its own colons; a piece without ':' is dropped.
            val fields = qrCodeContent.trim().removePrefix("WIFI:").split(";")
                .map { it.split(":", limit = 2) }
                .filter { it.size == 2 }
                .associate { it[0] to it[1] }
            fun field(key: String) = fields[key]?.takeUnless { it.isBlank() }
            WifiCredentials(field("T"), field("S"), field("P"), field("F"), field("A"))
        }
        if (result.valid) {
            onScanSuccess(result)
        } else {
            onScanFailed(QrCodeContentNotRecognizedException(
                "Parser could not retrieve result valid QrCodeContent from scanned QrCode."))
        }
    }
}
