package unnamed;

/**
 * EventBus event: Wi-Fi was switched off.
 */
public final class WifiDisabledEvent {
}
