package de.zalriza.android.avm_qr_code_scanner

/** What the scanner read from a QR code. */
sealed class QrCodeScanResult

/**
 * The fields of a Wi-Fi QR code: T (type), S (SSID), P (Wi-Fi password), F (the box password) and
 * A (the box's article number); a field that is absent or blank is null.
 */
data class WifiCredentials(
    val type: String?,
    val ssid: String?,
    val password: String?,
    val boxPassword: String?,
    val articleNumber: String?
) : QrCodeScanResult() {

    /** A code with none of these fields holds no Wi-Fi or box data. */
    val valid: Boolean
        get() = type != null || ssid != null || password != null || boxPassword != null || articleNumber != null
}
