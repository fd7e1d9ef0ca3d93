package unnamed;

import org.greenrobot.eventbus.Subscribe;

/**
 * BaseLocationActivity's own subscriber, registered beside the activity: when location is switched
 * off while a screen is started, the screen opens the location-permission gate again.
 */
public final class EventBusSubscriber2 {
    public final BaseLocationActivity activity;

    public EventBusSubscriber2(BaseLocationActivity activity) {
        this.activity = activity;
    }

    @Subscribe
    public void onLocationModeChanged(LocationModeChangedEvent event) {
        if (!event.enabled) {
            activity.ensureLocationPermission();
        }
    }
}
