package unnamed;

/**
 * EventBus event: the WPS screen's run is over (success, failure, cancel, or connected): WpsActivity
 * closes.
 */
public final class WpsCloseEvent {
}
