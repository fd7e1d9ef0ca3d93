package unnamed;

import de.zalriza.android.wlanapp.models.WifiFrequencyBand;

import java.util.List;

/**
 * Stores Wi-Fi network settings. Lookups, updates and device listings are keyed by SSID.
 */
public interface WifiConfigStore {
    void addNetwork(String ssid, int securityMode, WifiFrequencyBand band, int channelId, String password);

    BandMode findNetwork(String ssid);

    void updateChannel(int channelId, int bandwidth, String ssid, String password);

    List<ConfigProvider> listDevices(String ssid);
}
