/*
 * Mutable data class holding an ssid, key and encryptionType as plain strings.
 */
package de.zalriza.android.wlanapp.models

data class WifiConfigurationModel (var ssid : String, var key : String, var encryptionType : String)
