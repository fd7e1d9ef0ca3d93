package unnamed;

/**
 * EventBus event: the device is authenticating with a network.
 */
public final class WifiAuthenticatingEvent {
}
