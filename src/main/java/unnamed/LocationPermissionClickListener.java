/*
 * Handles a click on the location-permission button by choosing the next step from a stored
 * preference and the activity's state. It either requests the permission again, asks the activity
 * to start location updates, or logs an error under the PERMISSION tag when neither applies.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;

import de.zalriza.android.fundamentals.logger.FileLog;
import de.zalriza.android.wlanapp.permissions.LocationPermissionActivity;

public final class LocationPermissionClickListener implements View.OnClickListener {
    public final LocationPermissionActivity activity;

    public LocationPermissionClickListener(LocationPermissionActivity locationPermissionActivity) {
        super();
        this.activity = locationPermissionActivity;
    }

    public void onClick(View view) {
        int smartStateGetPermissionCleared = LocationPermissionActivity.UNSET_FLAG;
        SharedPreferences pref = PreferenceHelper.preferences;
        LocationPermissionActivity activity = this.activity;
        // A stored never-ask-again flag or a missing fine location permission each lead to a new
        // request; null preferences skip the flag check instead of failing.
        if ((pref != null && pref.getBoolean("access_location_permission_never_ask_again_state", false)) || !activity.hasFineLocationPermission()) {
            activity.requestLocationPermission();
        }
        else {
            // Reached only with fine location permission held, so a disabled location setting is
            // the remaining reason to act.
            if(!activity.isLocationEnabled()) {
                activity.startLocationUpdates(activity);
            }
            else {
                FileLog.Log2 log2 = FileLog.log;
                String message = "We should never land here, permission button was clicked but permission is granted and service is running";
                log2.getClass();
                FileLog.Log2.errorWithTag("PERMISSION", message);
            }
        }
    }
}
