package unnamed;

/**
 * EventBus event: the device is obtaining an IP address.
 */
public final class WifiObtainingIpEvent {
}
