package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * The location-settings check of a tab: the system dialog opens over the tab's activity, as for
 * the activity's own check (LocationUpdateCallback); nothing happens once the tab is detached.
 */
public final class LocationSettingsCompleteListener implements OnCompleteListener<LocationSettingsResponse> {
    public final Fragment fragment;

    public LocationSettingsCompleteListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(@NonNull Task<LocationSettingsResponse> task) {
        if (fragment.isAdded()) {
            LocationUpdateCallback.resolve(fragment.requireActivity(), task);
        }
    }
}
