package unnamed;

/**
 * Posted on the EventBus by SettingsFragment when the "keep the screen on" setting is switched.
 */
public final class ScreenActiveEvent {
    /** True when the screen is to stay on from now on. */
    public final boolean active;

    public ScreenActiveEvent(boolean active) {
        this.active = active;
    }

    @Override
    public String toString() {
        return "ScreenActiveEvent(active=" + active + ")";
    }
}
