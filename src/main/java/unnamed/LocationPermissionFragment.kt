/*
 * Base fragment that drives the location permission and location settings flow.
 * requestLocationPermission shows a dialog if the never-ask-again flag is stored. Otherwise it
 * continues to requestLocationIfNeeded when the permission is already granted, or asks the system
 * with request code 1. onRequestPermissionsResult continues on a full grant, or shows the denied
 * or rationale dialog. requestLocationIfNeeded asks the Play services settings client only when
 * neither the network nor the GPS provider is on; LocationSettingsCompleteListener handles the
 * outcome. Dialogs are shown in the child fragment manager and answer under
 * "REQUEST_KEY_LOCATION".
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import de.zalriza.android.wlanapp.permissions.LocationPermissionDialog

abstract class LocationPermissionFragment : BaseFragment() {
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var permissionLauncher: ActivityResultLauncher<String>

    fun checkLocationSettings(context: Context) {
        // Balanced power priority, a 10-second interval and at least 5 seconds between updates.
        val locationRequest =
            LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, 10000L)
                .setMinUpdateIntervalMillis(5000L)
                .build()
        val locationRequests = ArrayList<LocationRequest>()
        locationRequests.add(locationRequest)
        val client = LocationServices.getSettingsClient(context)
        val locationSettingsRequest = LocationSettingsRequest.Builder()
            .addAllLocationRequests(locationRequests)
            .setAlwaysShow(true)
            .build()
        // The result arrives asynchronously and goes to LocationSettingsCompleteListener, which
        // holds this fragment.
        client.checkLocationSettings(locationSettingsRequest)
            .addOnCompleteListener(LocationSettingsCompleteListener(this))
    }

    /**
     * Open, so subclasses can change what happens once permission is granted; the default does
     * nothing while a provider is already on.
     */
    open fun requestLocationIfNeeded() {
        if (!isLocationProviderEnabled()) {
            val context = requireContext()
            checkLocationSettings(context)
        }
    }

    fun showPermissionDialog(dialogType: LocationPermissionDialog.DialogType) {
        // The dialog reads its type from "arg_dialog_type"; each call adds a new dialog under the
        // same tag.
        LocationPermissionDialog().apply {
            arguments = Bundle().apply { putSerializable("arg_dialog_type", dialogType) }
        }.show(childFragmentManager, "BaseChildFragment")
    }

    /**
     * A refusal to switch location on is explained once; the stored flag keeps the dialog from
     * coming back.
     */
    fun showLocationServiceDeniedDialogOnce() {
        if (!PreferenceHelper.PreferenceUtils.isLocationServiceDenied()) {
            PreferenceHelper.PreferenceUtils.savePreference(true, "location_service_denied")
            showPermissionDialog(LocationPermissionDialog.DialogType.LOCATION_SERVICE_DENIED)
        }
    }

    override fun getActionBarTitle(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opens the app's page in the system settings; back from there, the tab checks again when
        // it resumes.
        permissionLauncher =
            registerForActivityResult(ResultContract()) { }

        // Tied to this fragment's lifecycle, so results from LocationPermissionDialog are only
        // delivered while it is active.
        childFragmentManager.setFragmentResultListener("REQUEST_KEY_LOCATION", this, LocationRequestResultListener(this))
    }

    fun requestLocationPermission() {
        val preferences = PreferenceHelper.preferences
        // The flag is written by onLocationPermissionPermanentlyDenied; missing preferences count
        // as not denied.
        if (preferences != null && preferences.getBoolean("access_location_permission_never_ask_again_state", false)) {
            showPermissionDialog(LocationPermissionDialog.DialogType.LOCATION_PERMISSION_REQUEST_WHEN_PERMANENTLY_DENIED)
        } else {

            // To comply with Android's Runtime Permission system, we first check if permission
            // has already been granted. If not, ask for the permission.
            if (PermissionUtils.hasPermissions(
                    requireActivity(),
                    *PermissionSets.LOCATION
                )
            ) {
                requestLocationIfNeeded()
            } else {
                // Request code 1 is the only code that onRequestPermissionsResult handles.
                requestPermissions(
                    PermissionSets.LOCATION,
                    1
                )
            }
        }
    }

    /**
     * Final, so subclasses customise through onLocationPermissionPermanentlyDenied and
     * requestLocationIfNeeded; other request codes fall through with no action.
     */
    @Deprecated("Deprecated in Java")
    final override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            1 -> {
                // When a request is interrupted, the arrays are empty
                if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                    requestLocationIfNeeded()
                } else {
                    // Counted as permanent only when the system offers no rationale for any
                    // permission in LOCATION.
                    val isDeniedPermanently = PermissionSets.LOCATION.none { shouldShowRequestPermissionRationale(it) }
                    if (isDeniedPermanently) {
                        onLocationPermissionPermanentlyDenied()
                    } else {
                        showPermissionRationaleDialog()
                    }
                }
                return
            }
        }
    }

    /**
     * The stored flag makes the next requestLocationPermission show the permanently-denied dialog
     * instead of a system prompt.
     */
    open fun onLocationPermissionPermanentlyDenied() {
        PreferenceHelper.PreferenceUtils.savePreference(true, "access_location_permission_never_ask_again_state")
        showPermissionRationaleDialog()
    }

    /**
     * Only fine location is checked here, not the whole LOCATION set.
     */
    fun hasFineLocationPermission(): Boolean =
        ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

    fun showPermissionRationaleDialog() {
        showPermissionDialog(LocationPermissionDialog.DialogType.LOCATION_PERMISSION_DENIED)
    }

    /**
     * Checks whether a location provider is enabled
     *
     * @return True if at least one location provider is enabled
     */
    fun isLocationProviderEnabled(): Boolean {
        val locationManager =
            requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager

        return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ||
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }
}
