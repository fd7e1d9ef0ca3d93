package de.zalriza.android.wlanapp.models

import unnamed.ScanUtils

enum class WifiFrequencyBand(val frequencyRange: IntRange, val bandName: String) {
    FREQUENCY_BAND_UNKNOWN(IntRange(0, 0), ""),
    FREQUENCY_BAND_2GHZ(ScanUtils.range2GhzFrequencies, "2ghz"),
    FREQUENCY_BAND_5GHZ(ScanUtils.range5GhzFrequencies, "5ghz"),
    FREQUENCY_BAND_6GHZ(ScanUtils.range6GhzFrequencies, "6ghz");

    /**
     * Provides the next WifiFrequencyBand in frequency order. Cycles back to the minimum after reaching the maximum.
     *
     * @return The next WifiFrequencyBand, or [FREQUENCY_BAND_UNKNOWN], if that instance is current.
     */
    val next: WifiFrequencyBand
        get() {
            return when (this) {
                FREQUENCY_BAND_UNKNOWN -> FREQUENCY_BAND_UNKNOWN
                FREQUENCY_BAND_6GHZ -> FREQUENCY_BAND_2GHZ
                else -> {
                    // Relies on entries being declared in ascending frequency order: 2GHZ (ordinal
                    // 1) yields entries[2], 5GHZ. The last band is handled above, so index + 1
                    // stays in bounds.
                    val index = ordinal
                    entries[index + 1]
                }
            }
        }
}
