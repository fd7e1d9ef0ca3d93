package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.os.BundleCompat;
import androidx.fragment.app.FragmentResultListener;

import de.zalriza.android.fundamentals.logger.FileLog;
import de.zalriza.android.wlanapp.permissions.LocationPermissionDialog;

/**
 * The activity's answer to a LocationPermissionDialog choice (fragment result
 * "REQUEST_KEY_LOCATION").
 */
public final class RequestResultListener implements FragmentResultListener {
    public final BaseLocationActivity activity;

    public RequestResultListener(BaseLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle bundle) {
        if (!requestKey.equals("REQUEST_KEY_LOCATION")) {
            FileLog.warn("BaseAppCompatActivity", "Unhandled fragment request key " + requestKey);
            return;
        }
        LocationPermissionDialog.LocationRequestResult result = BundleCompat.getSerializable(bundle, "BUNDLE_KEY_LOCATION",
                LocationPermissionDialog.LocationRequestResult.class);
        if (result == null) {
            FileLog.warn("BaseAppCompatActivity", "Unhandled LocationRequestResult null");
            return;
        }
        switch (result) {
            case REQUEST_SERVICE:
                activity.startLocationUpdates(activity);
                break;
            case REQUEST_PERMISSION:
                activity.requestLocationPermission();
                break;
            case REQUEST_SERVICE_DENIED:
                activity.showLocationServiceDeniedDialogOnce();
                break;
            case REQUEST_PERMISSION_DENIED:
                activity.showPermissionDeniedDialog();
                break;
            case OPEN_APP_SETTINGS:
                activity.activityResultLauncher.launch(activity.getPackageName());
                break;
        }
    }
}
