/*
 * Converts Wi-Fi standard values from the external model imported as EfaWifiStandard, and from the
 * platform WifiInfo, into the app's WifiStandard. The external mapping is one to one with an
 * UNKNOWN fallback, while the WifiInfo mapping depends on the running API level.
 */
@file:JvmName("WifiStandardKt")

package de.zalriza.android.wlanapp.models

import android.net.wifi.ScanResult
import android.net.wifi.WifiInfo
import android.os.Build
import de.zalriza.efa.api.models.wlanconfiguration.WifiStandard as EfaWifiStandard

fun EfaWifiStandard.convert(): WifiStandard {
    return when(this) {
        EfaWifiStandard.B -> WifiStandard.B
        EfaWifiStandard.G -> WifiStandard.G
        EfaWifiStandard.N -> WifiStandard.N
        EfaWifiStandard.AC -> WifiStandard.AC
        EfaWifiStandard.AX -> WifiStandard.AX
        EfaWifiStandard.BE -> WifiStandard.BE
        else -> {WifiStandard.UNKNOWN}
    }
}

fun WifiInfo.toWifiStandard(): WifiStandard {
    // WifiInfo.wifiStandard needs API level R, so older devices always report UNKNOWN.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
        return WifiStandard.UNKNOWN
    }
    return when (this.wifiStandard) {
        ScanResult.WIFI_STANDARD_11N -> WifiStandard.N
        ScanResult.WIFI_STANDARD_11AC -> WifiStandard.AC
        ScanResult.WIFI_STANDARD_11AX -> WifiStandard.AX

        // B and G are never produced from WifiInfo; 11ad and legacy connections map to UNKNOWN.
        ScanResult.WIFI_STANDARD_11AD,
        ScanResult.WIFI_STANDARD_LEGACY -> WifiStandard.UNKNOWN

        else -> {
            // WIFI_STANDARD_11BE is only compared on TIRAMISU and later; on R and S any value not
            // matched above stays UNKNOWN.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && this.wifiStandard == ScanResult.WIFI_STANDARD_11BE) {
                WifiStandard.BE
            } else {
                WifiStandard.UNKNOWN
            }
        }
    }
}
