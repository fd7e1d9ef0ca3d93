package unnamed;

/**
 * EventBus event: the supplicant state changed.
 */
public final class WifiSupplicantEvent {
}
