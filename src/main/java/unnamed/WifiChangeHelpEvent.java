package unnamed;

/**
 * EventBus event: explain how to change the Wi-Fi network (shown by the main screen).
 */
public final class WifiChangeHelpEvent {
}
