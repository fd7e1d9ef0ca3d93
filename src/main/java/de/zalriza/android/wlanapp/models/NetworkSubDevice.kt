/*
 * Models one sub-device seen under a network device: its name, the parent device's MAC, radio
 * frequency and channel, and flags such as repeater, guest and unknown. The band and its display
 * label are computed from the stored frequency on each access. updateDetails refreshes the radio
 * fields from a Wi-Fi scan result, or marks the entry unknown when no result is given.
 */
package de.zalriza.android.wlanapp.models

import android.net.wifi.ScanResult
import java.text.DecimalFormat
import java.util.Locale
import unnamed.ScanUtils

class NetworkSubDevice : BaseNetworkDevice() {

    @JvmField var name: String? = null

    @JvmField var associatedDeviceMacAddress: String? = null

    var networkDeviceMacA: String? = null
        set(value) {
            field = value?.uppercase(Locale.US) ?: ""
        }

    @JvmField var frequency: Int = 0

    val frequencyBand: WifiFrequencyBand
        get() = frequency.toFrequencyBand()

    val frequencyBandString: String
        get() {
            // "#.#" uses the default locale, so 2.4 shows as "2.4" or "2,4" and 5.0 as "5"; a
            // frequency outside all three ScanUtils ranges gives an empty label.
            val df = DecimalFormat("#.#")
            return if (frequency in ScanUtils.range2GhzFrequencies) {
                "${df.format(2.4)}GHz"
            } else if (frequency in ScanUtils.range5GhzFrequencies) {
                "${df.format(5.0)}GHz"
            } else if (frequency in ScanUtils.range6GhzFrequencies) {
                "${df.format(6.0)}GHz"
            } else {
                ""
            }
        }

    @JvmField var channel: Int = 0

    @JvmField var isRepeater: Boolean = false

    @JvmField var isGuestWifi: Boolean = false

    @JvmField var isUnknown: Boolean = false

    val isKnownDevice: Boolean
        get() = !isUnknown

    @JvmField var ssid: String? = null

    @JvmField var quality: Int = 0

    fun inRange(range: IntRange): Boolean {
        // Both ends are inclusive, so with a range of 2412..2484 a frequency of 2484 is in range.
        return (range.first <= frequency) && (frequency <= range.last)
    }

    /**
     * Compares the parent device's MAC, not this entry's own macA, with gatewayMacA, ignoring
     * case.
     */
    val isGateway: Boolean
        get() = networkDeviceMacA != null && networkDeviceMacA.equals(gatewayMacA, ignoreCase = true)

    var counterpartStationName: String? = null

    @JvmField var is5Ghz = false

    override fun toString(): String {
        return "NetworkSubDevice{" +
                "id=" + id +
                ", macA='" + macA + '\'' +
                ", gatewayMacA='" + gatewayMacA + '\'' +
                ", name='" + name + '\'' +
                ", networkDeviceMacA='" + networkDeviceMacA + '\'' +
                ", frequency=" + frequency +
                ", channel=" + channel +
                ", isRepeater=" + isRepeater +
                ", isGuest=" + isGuestWifi +
                ", isUnknown=" + isUnknown +
                ", ssid='" + ssid + '\'' +
                ", quality=" + quality +
                '}'
    }

    fun updateDetails(scanResult: ScanResult?) {
        // With a scan result, the channel is derived from the new frequency and the entry is
        // marked known; with null, only isUnknown changes and the older frequency, channel and
        // ssid stay.
        scanResult?.let {
            frequency = it.frequency
            channel = ScanUtils.getChannelNumber(frequency)
            ssid = it.SSID
            isUnknown = false
        }
        if (scanResult == null) {
            isUnknown = true
        }
    }

    companion object {
        private const val COLUMN_NAME = "name"
        private const val COLUMN_NETWORK_DEVICE_MAC_A = "network_device_mac_a"
        const val COLUMN_ASSOCIATED_DEVICE_MAC_ADDRESS = "associated_device_mac_address"
        private const val COLUMN_FREQUENCY = "frequency"
        private const val COLUMN_CHANNEL = "channel"
        private const val COLUMN_IS_REPEATER = "is_repeater"
        private const val COLUMN_IS_GUEST = "is_guest_wifi"
        private const val COLUMN_IS_UNKNOWN_DEVICE = "is_unknown_device"
        private const val COLUMN_SSID = "ssid"
        const val COLUMN_QUALITY = "quality"
        private const val COLUMN_IS_5GHZ = "is_5ghz"
    }
}
