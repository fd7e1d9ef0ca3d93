package unnamed;

import de.zalriza.android.wlanapp.models.WifiChannelWidth;
import de.zalriza.android.wlanapp.models.WifiFrequencyBand;
import de.zalriza.android.wlanapp.models.WifiStandard;

/**
 * What is known about the access point that the phone is connected to: its MAC A, channel,
 * channel width, Wi-Fi standard and band. {@link #current} is replaced as a whole, so a reader
 * never sees fields of two different connections.
 */
public final class ConnectedWifiInfo {
    /** Nothing known: no MAC, channel -1 and every value unknown. */
    public static final ConnectedWifiInfo NONE = new ConnectedWifiInfo(null, -1,
            WifiChannelWidth.WIDTH_UNKNOWN, WifiStandard.UNKNOWN, WifiFrequencyBand.FREQUENCY_BAND_UNKNOWN);

    public static volatile ConnectedWifiInfo current = NONE;

    public final String macA;
    public final int channel;
    public final WifiChannelWidth channelWidth;
    public final WifiStandard wifiStandard;
    public final WifiFrequencyBand frequencyBand;

    public ConnectedWifiInfo(String macA, int channel, WifiChannelWidth channelWidth,
                             WifiStandard wifiStandard, WifiFrequencyBand frequencyBand) {
        this.macA = macA;
        this.channel = channel;
        this.channelWidth = channelWidth;
        this.wifiStandard = wifiStandard;
        this.frequencyBand = frequencyBand;
    }
}
