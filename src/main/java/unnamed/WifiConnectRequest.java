package unnamed;

import de.zalriza.android.wlanapp.models.WifiAccessData;

/**
 * EventBus event: a screen asks for a connection to the network of these access data (from
 * Android 12 on the app connects through the system's add-network screen, not from a dialog):
 * the same request as WifiSuggestionEvent, which MainActivity handles.
 */
public final class WifiConnectRequest extends WifiSuggestionEvent {
    public WifiConnectRequest(WifiAccessData wifiAccessData) {
        super(wifiAccessData);
    }
}
