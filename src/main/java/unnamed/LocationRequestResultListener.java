package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.os.BundleCompat;
import androidx.fragment.app.FragmentResultListener;

import de.zalriza.android.fundamentals.logger.FileLog;
import de.zalriza.android.wlanapp.permissions.LocationPermissionDialog;

/**
 * A tab's answer to a LocationPermissionDialog choice (fragment result "REQUEST_KEY_LOCATION" on
 * the tab's child fragment manager).
 */
public final class LocationRequestResultListener implements FragmentResultListener {
    public final LocationPermissionFragment fragment;

    public LocationRequestResultListener(LocationPermissionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle bundle) {
        // Only REQUEST_KEY_LOCATION is handled. Any other key is logged as a warning and ignored.
        if (!requestKey.equals("REQUEST_KEY_LOCATION")) {
            FileLog.warn("BaseChildFragment", "Unhandled fragment request key" + requestKey);
            return;
        }
        LocationPermissionDialog.LocationRequestResult result = BundleCompat.getSerializable(bundle, "BUNDLE_KEY_LOCATION",
                LocationPermissionDialog.LocationRequestResult.class);
        if (result == null) {
            FileLog.warn("BaseChildFragment", "Unhandled LocationRequestResult null");
            return;
        }
        switch (result) {
            case REQUEST_SERVICE:
                fragment.checkLocationSettings(fragment.requireContext());
                break;
            case REQUEST_PERMISSION:
                fragment.requestLocationPermission();
                break;
            case REQUEST_SERVICE_DENIED:
                fragment.showLocationServiceDeniedDialogOnce();
                break;
            case REQUEST_PERMISSION_DENIED:
                fragment.showPermissionRationaleDialog();
                break;
            case OPEN_APP_SETTINGS:
                fragment.getPermissionLauncher().launch(fragment.requireContext().getPackageName());
                break;
        }
    }
}
