package unnamed;

import de.zalriza.android.wlanapp.utils.WifiState;

/**
 * Posted on the event bus by WifiInfoPollingService with the current Wi-Fi state, each time it
 * polls.
 */
public final class NewWifiInfoEvent {
    public final WifiState wifiState;

    public NewWifiInfoEvent(WifiState wifiState) {
        this.wifiState = wifiState;
    }

    public WifiState getCurrentWifiInformation() {
        return wifiState;
    }
}
