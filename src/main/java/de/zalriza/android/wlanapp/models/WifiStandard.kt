/*
 * Lists the Wi-Fi generations the app tells apart and turns each into its UI label. UNKNOWN is
 * left out of VISIBLE_WIFI_STANDARDS, so isVisibleInUi is false only for it.
 */
package de.zalriza.android.wlanapp.models

enum class WifiStandard {

    B, G, N, AC, AX, BE, UNKNOWN;

    fun isVisibleInUi(): Boolean = VISIBLE_WIFI_STANDARDS.contains(this)

    fun toUiString(band: WifiFrequencyBand): String {
        return when (this) {
            B -> "Wi-Fi 2"
            G -> "Wi-Fi 3"
            N -> "Wi-Fi 4"
            AC -> "Wi-Fi 5"
            // The band matters only here: AX on 6 GHz reads as Wi-Fi 6E.
            AX -> if (band == WifiFrequencyBand.FREQUENCY_BAND_6GHZ) "Wi-Fi 6E" else "Wi-Fi 6"
            BE -> "Wi-Fi 7"
            UNKNOWN -> ""
        }
    }

    companion object {
        @JvmField
        val VISIBLE_WIFI_STANDARDS: List<WifiStandard> =
            listOf(B, G, N, AC, AX, BE)
    }
}
