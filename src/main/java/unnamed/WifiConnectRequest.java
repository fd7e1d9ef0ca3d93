package unnamed;

import de.zalriza.android.wlanapp.models.WifiAccessData;

/**
 * EventBus event: a screen asks for a connection to the network of these access data (from
 * Android 12 on the app connects through a screen, not from a dialog).
 */
public final class WifiConnectRequest {
    private final WifiAccessData wifiAccessData;

    public WifiConnectRequest(WifiAccessData wifiAccessData) {
        this.wifiAccessData = wifiAccessData;
    }

    public WifiAccessData getWifiAccessData() {
        return wifiAccessData;
    }
}
