package unnamed;

import de.zalriza.android.wlanapp.models.NetworkDevice;
import de.zalriza.android.wlanapp.models.WifiFrequencyBand;
import de.zalriza.android.wlanapp.models.WifiStandard;

public final class WifiBandResolver {
    /**
     * Returns the current device's standard only when dn2.a accepts this device's MAC against
     * DeviceContext.current.mac; otherwise UNKNOWN.
     */
    public static final WifiStandard resolveStandard(final NetworkDevice networkDevice) {
        // Throws NullPointerException on a null device before any lookup.
        networkDevice.getClass();
        WifiStandard wifiStandard = WifiStandard.UNKNOWN;
        DeviceRegistry registry = DeviceContext.registry;
        if (dn2.a(networkDevice.getMacA$FRITZ_App_WLAN_app_release(), DeviceContext.current.mac)) {
            wifiStandard = DeviceContext.current.wifiStandard;
        }
        return wifiStandard;
    }

    /**
     * Same match as resolveStandard, falling back to FREQUENCY_BAND_UNKNOWN.
     */
    public static final WifiFrequencyBand resolveFrequencyBand(final NetworkDevice networkDevice) {
        networkDevice.getClass();
        WifiFrequencyBand wifiFrequencyBand = WifiFrequencyBand.FREQUENCY_BAND_UNKNOWN;
        DeviceRegistry registry = DeviceContext.registry;
        if (dn2.a(networkDevice.getMacA$FRITZ_App_WLAN_app_release(), DeviceContext.current.mac)) {
            wifiFrequencyBand = DeviceContext.current.frequencyBand;
        }
        return wifiFrequencyBand;
    }
}
