package unnamed;

import android.net.wifi.WifiInfo;

/**
 * EventBus event: the device is connected to a Wi-Fi network, described by wifiInfo.
 */
public final class WifiConnectedEvent {
    public final WifiInfo wifiInfo;

    public WifiConnectedEvent(WifiInfo wifiInfo) {
        this.wifiInfo = wifiInfo;
    }

    public WifiInfo getWifiInfo() {
        return wifiInfo;
    }
}
