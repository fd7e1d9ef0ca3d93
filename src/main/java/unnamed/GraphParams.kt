package unnamed

import android.net.wifi.ScanResult
import de.zalriza.android.wlanapp.models.WifiFrequencyBand

/**
 * Where the channel graph draws one network: centerX in px from the chart's left edge (slot of the
 * channel + 1, as ChannelGraph.channelX counts), halfWidth for the foot and topHalfWidth for the
 * flat top of its trapezoid. A 2.4 GHz slot is one channel number (5 MHz), a 5 GHz slot two
 * (10 MHz: slots 1–15 are channels 36–64, slots 19–39 channels 100–140), a 6 GHz slot one (5 MHz).
 * The sides are 4 MHz wide: slotWidth · 4 / labelStep px. 80+80 MHz networks get two peaks.
 */
class GraphParams {
    @JvmField var slotWidth = 0
    @JvmField var labelStep: Byte = 5
    @JvmField var centerX = 0f
    @JvmField var halfWidth = 0f
    @JvmField var topHalfWidth = 0f
    @JvmField var doublePeak = false

    fun update(channel: Int, channelWidth: Int, band: WifiFrequencyBand) {
        val slot = when (band) {
            WifiFrequencyBand.FREQUENCY_BAND_5GHZ -> if (channel <= 64) (channel - 34) / 2 else (channel - 62) / 2
            else -> channel
        }
        centerX = ((slot + 1) * slotWidth).toFloat()
        doublePeak = channelWidth == ScanResult.CHANNEL_WIDTH_80MHZ_PLUS_MHZ
        halfWidth = halfWidthFor(channelWidth, band)
        topHalfWidth = halfWidth - (slotWidth * 4f / labelStep)
    }

    fun halfWidthFor(channelWidth: Int, band: WifiFrequencyBand): Float {
        val mhz = when (channelWidth) {
            ScanResult.CHANNEL_WIDTH_40MHZ -> 40
            ScanResult.CHANNEL_WIDTH_80MHZ -> 80
            ScanResult.CHANNEL_WIDTH_160MHZ, ScanResult.CHANNEL_WIDTH_80MHZ_PLUS_MHZ -> 160
            ScanResult.CHANNEL_WIDTH_320MHZ -> 320
            else -> 20
        }
        val mhzPerSlot = if (band == WifiFrequencyBand.FREQUENCY_BAND_5GHZ) 10 else 5
        return mhz / 2f / mhzPerSlot * slotWidth
    }
}
