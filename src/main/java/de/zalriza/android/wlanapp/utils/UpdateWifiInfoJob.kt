/*
 * Runs restoreCurrentDevice on the given WifiState when called.
 */
package de.zalriza.android.wlanapp.utils

internal class UpdateWifiInfoJob(private val updatedWifiInformation: WifiState) {

  fun run() {
    updatedWifiInformation.restoreCurrentDevice()
  }
}
