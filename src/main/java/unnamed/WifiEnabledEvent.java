package unnamed;

/**
 * EventBus event: Wi-Fi was switched on.
 */
public final class WifiEnabledEvent {
}
