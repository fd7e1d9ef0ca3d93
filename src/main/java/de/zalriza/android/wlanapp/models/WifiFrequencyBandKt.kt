/*
 * Maps Wi-Fi frequency data from several sources onto WifiFrequencyBand. WifiInfo and ScanResult
 * frequencies go through Int.toFrequencyBand, which tests the ScanUtils ranges, while the external
 * FrequencyBand model and MloLink band codes are matched value by value. Anything that matches no
 * case becomes FREQUENCY_BAND_UNKNOWN.
 */
@file:JvmName("WifiFrequencyBandKt")

package de.zalriza.android.wlanapp.models

import android.net.wifi.MloLink
import android.net.wifi.ScanResult
import android.net.wifi.WifiInfo
import de.zalriza.efa.api.models.wlanconfiguration.FrequencyBand
import unnamed.ScanUtils

fun WifiInfo.frequencyBand() = this.frequency.toFrequencyBand()

fun ScanResult.frequencyBand() = this.frequency.toFrequencyBand()

/**
 * A null receiver falls to the else branch and yields FREQUENCY_BAND_UNKNOWN.
 */
fun FrequencyBand?.convert(): WifiFrequencyBand {
    return when (this) {
        FrequencyBand.BAND_2_GHZ -> WifiFrequencyBand.FREQUENCY_BAND_2GHZ
        FrequencyBand.BAND_5_GHZ -> WifiFrequencyBand.FREQUENCY_BAND_5GHZ
        FrequencyBand.BAND_6_GHZ -> WifiFrequencyBand.FREQUENCY_BAND_6GHZ
        else -> WifiFrequencyBand.FREQUENCY_BAND_UNKNOWN
    }
}

fun MloLink.frequencyBand(): WifiFrequencyBand =
    // band identifiers as reported by MloLink.getBand()
    when (this.band) {
        1 -> WifiFrequencyBand.FREQUENCY_BAND_2GHZ
        2 -> WifiFrequencyBand.FREQUENCY_BAND_5GHZ
        8 -> WifiFrequencyBand.FREQUENCY_BAND_6GHZ
        else -> WifiFrequencyBand.FREQUENCY_BAND_UNKNOWN
    }

fun Int.toFrequencyBand(): WifiFrequencyBand {
    // Ranges are tested in the order 2, 5, then 6 GHz, and the first match wins, so a value that
    // lies in two ranges gets the lower band; any value outside all three gives UNKNOWN.
    return when {
        this in ScanUtils.range2GhzFrequencies -> WifiFrequencyBand.FREQUENCY_BAND_2GHZ
        this in ScanUtils.range5GhzFrequencies -> WifiFrequencyBand.FREQUENCY_BAND_5GHZ
        this in ScanUtils.range6GhzFrequencies -> WifiFrequencyBand.FREQUENCY_BAND_6GHZ
        else -> WifiFrequencyBand.FREQUENCY_BAND_UNKNOWN
    }
}
