package de.zalriza.android.avm_qr_code_scanner.utils

/**
 * An exception to indicate that the qr code content is not recognized.
 */
class QrCodeContentNotRecognizedException(message: String) : Exception(message)
