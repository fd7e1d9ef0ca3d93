package unnamed;

import de.zalriza.android.wlanapp.utils.WifiConnector;

/**
 * Holds the app's WifiConnector. WlanApplication creates the holder once and sets its connector on
 * every start.
 */
public final class WifiConnectorHolder {
    public static volatile WifiConnectorHolder instance;

    public WifiConnector connector;
}
