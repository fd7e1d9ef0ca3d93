/*
 * Reports the Wi-Fi standard and frequency band for a device only when its MAC A equals the one in
 * ConnectedWifiInfo.current, and returns the UNKNOWN values otherwise. Both methods read the
 * shared current snapshot at call time.
 */
package unnamed;

import de.zalriza.android.wlanapp.models.NetworkDevice;
import de.zalriza.android.wlanapp.models.WifiFrequencyBand;
import de.zalriza.android.wlanapp.models.WifiStandard;

import java.util.Objects;

public final class WifiBandResolver {
    /**
     * Returns the current connection's standard only when this device's MAC A is the one of
     * ConnectedWifiInfo.current; otherwise UNKNOWN.
     */
    public static final WifiStandard resolveStandard(final NetworkDevice networkDevice) {
        networkDevice.getClass();
        WifiStandard wifiStandard = WifiStandard.UNKNOWN;
        ConnectedWifiInfo current = ConnectedWifiInfo.current;
        if (Objects.equals(networkDevice.getMacA(), current.macA)) {
            wifiStandard = current.wifiStandard;
        }
        return wifiStandard;
    }

    public static final WifiFrequencyBand resolveFrequencyBand(final NetworkDevice networkDevice) {
        // getClass rejects a null device with NullPointerException before any lookup.
        networkDevice.getClass();
        WifiFrequencyBand wifiFrequencyBand = WifiFrequencyBand.FREQUENCY_BAND_UNKNOWN;
        ConnectedWifiInfo current = ConnectedWifiInfo.current;
        // Objects.equals treats two nulls as equal, so a device without a MAC A matches when
        // current.macA is also null.
        if (Objects.equals(networkDevice.getMacA(), current.macA)) {
            wifiFrequencyBand = current.frequencyBand;
        }
        return wifiFrequencyBand;
    }
}
