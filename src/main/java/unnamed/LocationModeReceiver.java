package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import androidx.core.location.LocationManagerCompat;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered by BaseLocationActivity while started: turns the system's MODE_CHANGED broadcast into
 * a LocationModeChangedEvent on the EventBus.
 */
public final class LocationModeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!LocationManager.MODE_CHANGED_ACTION.equals(intent.getAction())) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean enabled = manager != null && LocationManagerCompat.isLocationEnabled(manager);
        EventBus.getDefault().post(new LocationModeChangedEvent(enabled));
    }
}
