package unnamed;

import de.zalriza.android.wlanapp.models.WifiChannelWidth;
import de.zalriza.android.wlanapp.models.WifiFrequencyBand;

import java.util.Objects;

/**
 * One radio link of the current connection, as LinkDataRepository reads it from the phone's
 * WifiInfo or from the router's GetWLANConnectionInfo: the client (station) address, the access
 * point's BSSID, channel, width, band, signal level in dBm, a security label, and the link speeds
 * in Mbit/s (-1 where unknown).
 */
public final class ChannelInfo2 {
    public final String address;
    public final String bssid;
    public final int channel;
    public final WifiChannelWidth channelWidth;
    public final WifiFrequencyBand band;
    public final int signalLevel;
    public final String security;
    public final int txSpeed;
    public final int maxTxSpeed;
    public final int rxSpeed;
    public final int maxRxSpeed;

    public ChannelInfo2(String address, String bssid, int channel, WifiChannelWidth channelWidth, WifiFrequencyBand band,
                        int signalLevel, String security, int txSpeed, int maxTxSpeed, int rxSpeed, int maxRxSpeed) {
        this.address = address;
        this.bssid = bssid;
        this.channel = channel;
        this.channelWidth = channelWidth;
        this.band = band;
        this.signalLevel = signalLevel;
        this.security = security;
        this.txSpeed = txSpeed;
        this.maxTxSpeed = maxTxSpeed;
        this.rxSpeed = rxSpeed;
        this.maxRxSpeed = maxRxSpeed;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChannelInfo2)) {
            return false;
        }
        ChannelInfo2 other = (ChannelInfo2) o;
        return channel == other.channel && signalLevel == other.signalLevel && txSpeed == other.txSpeed
                && maxTxSpeed == other.maxTxSpeed && rxSpeed == other.rxSpeed && maxRxSpeed == other.maxRxSpeed
                && Objects.equals(address, other.address) && Objects.equals(bssid, other.bssid)
                && channelWidth == other.channelWidth && band == other.band && Objects.equals(security, other.security);
    }

    @Override
    public int hashCode() {
        return Objects.hash(address, bssid, channel, channelWidth, band, signalLevel, security, txSpeed, maxTxSpeed, rxSpeed, maxRxSpeed);
    }

    @Override
    public String toString() {
        return "ChannelInfo(address=" + address + ", bssid=" + bssid + ", channel=" + channel + ", width=" + channelWidth
                + ", band=" + band + ", signalLevel=" + signalLevel + ", security=" + security + ", tx=" + txSpeed + "/" + maxTxSpeed
                + ", rx=" + rxSpeed + "/" + maxRxSpeed + ")";
    }
}
