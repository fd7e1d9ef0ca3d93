package unnamed;

import de.zalriza.android.wlanapp.models.NetworkSubDevice;

/**
 * EventBus event: device discovery found a Wi-Fi sub-device (an access point of a known box).
 */
public final class NetworkSubDeviceFoundEvent {
    public final NetworkSubDevice subDevice;

    public NetworkSubDeviceFoundEvent(NetworkSubDevice subDevice) {
        this.subDevice = subDevice;
    }
}
