package unnamed;

import android.net.wifi.WifiConfiguration;

import de.zalriza.android.wlanapp.models.WifiAccessData;

/**
 * EventBus event: the user chose to connect in one of DialogFactory's connect dialogs. It carries
 * the network both as a WifiConfiguration (before Android 10) and as access data (from Android 10).
 */
public final class WifiConfigurationEvent {
    private final WifiConfiguration wifiConfiguration;
    private final WifiAccessData wifiAccessData;

    public WifiConfigurationEvent(WifiConfiguration wifiConfiguration, WifiAccessData wifiAccessData) {
        this.wifiConfiguration = wifiConfiguration;
        this.wifiAccessData = wifiAccessData;
    }

    public WifiConfiguration getWifiConfiguration() {
        return wifiConfiguration;
    }

    public WifiAccessData getWifiAccessData() {
        return wifiAccessData;
    }
}
