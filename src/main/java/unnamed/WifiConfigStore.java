package unnamed;

import de.zalriza.android.wlanapp.models.WifiFrequencyBand;

import java.util.List;

/**
 * Stores which BSSIDs a network (or device) showed in which channel class, with the last signal
 * level. Lookups, updates and device listings are keyed by that network key.
 */
public interface WifiConfigStore {
    void addNetwork(String ssid, int channel, WifiFrequencyBand band, int level, String bssid);

    BandMode findNetwork(String ssid);

    void updateChannel(int frequency, int level, String ssid, String bssid);

    List<ConfigProvider> listDevices(String ssid);
}
