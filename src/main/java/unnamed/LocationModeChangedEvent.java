package unnamed;

/**
 * Posted on the EventBus by LocationModeReceiver when the device's location setting is switched
 * on or off.
 */
public final class LocationModeChangedEvent {
    /** True when location is on after the change. */
    public final boolean enabled;

    public LocationModeChangedEvent(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public String toString() {
        return "LocationModeChangedEvent(enabled=" + enabled + ")";
    }
}
