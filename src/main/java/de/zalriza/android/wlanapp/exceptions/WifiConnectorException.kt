package de.zalriza.android.wlanapp.exceptions

/**
 * @param message Description of the error.
 */
class WifiConnectorException(message: String) : Exception(message)
