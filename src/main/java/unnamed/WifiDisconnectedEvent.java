package unnamed;

/**
 * EventBus event: the device left its Wi-Fi network.
 */
public final class WifiDisconnectedEvent {
}
