/*
 * Base activity for the location-aware screens. Each onStart registers with EventBus, listens for
 * local "certificateError" broadcasts and system location-mode changes, opens
 * LocationPermissionActivity when fine location permission or every location provider is missing,
 * and opens the intro until onboarding is done; onStop undoes the registrations.
 * requestLocationPermission asks the system, and onRequestPermissionsResult either checks the
 * location settings or shows denial dialogs, storing a never-ask-again flag in preferences. The
 * certificate dialog callbacks record fingerprints in TrustedCertificates. Toolbar and fragment
 * helpers round it off.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.Priority;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import de.zalriza.android.fundamentals.logger.FileLog;
import de.zalriza.android.wlanapp.activities.IntroViewActivity;
import de.zalriza.android.wlanapp.permissions.LocationPermissionActivity;
import de.zalriza.android.wlanapp.permissions.LocationPermissionDialog;
import de.zalriza.android.wlanapp.utils.WifiConnector;
import de.zalriza.efa.api.models.Fingerprint;

import java.util.ArrayList;

public abstract class BaseLocationActivity extends AppCompatActivity implements SslCertificateDialogFragment.SslCertificateDialogCallbacks {
    /**
     * Created anew on every onStart and unregistered in onStop, so one subscriber is registered
     * per visible period.
     */
    public EventBusSubscriber2 eventSubscriber;
    public ActionBar actionBar;
    public Toolbar toolbar;
    /**
     * Non-null only between onStart and onStop; onStop nulls it after unregistering, so it is
     * never unregistered twice.
     */
    public LocationModeReceiver locationModeReceiver;
    public ActivityResultLauncher<String> activityResultLauncher;
    /**
     * Cleared by showPermissionDeniedDialog; the next requestLocationPermission call then clears
     * canRequestPermission as well.
     */
    public boolean permissionDialogAllowed;
    /**
     * While true, requestLocationPermission asks the system again even when the never-ask-again
     * preference is set.
     */
    public boolean canRequestPermission;
    /**
     * Registered on the app's LocalBroadcaster for the "certificateError" action in onStart and
     * removed in onStop.
     */
    public final CertificateErrorReceiver certificateErrorReceiver = new CertificateErrorReceiver( this);

    public BaseLocationActivity() {
        this.permissionDialogAllowed = true;
        this.canRequestPermission = true;
    }

    public final void ensureLocationPermission() {
        // The permission screen runs this same onStart, and this check keeps it from opening
        // another copy of itself.
        if (!(this instanceof LocationPermissionActivity)) {
            if (this.hasFineLocationPermission() && this.isLocationEnabled()) {
                return;
            }
            Intent intent = new Intent(this, LocationPermissionActivity.class);
            intent.putExtra("arg_started_from_activity", true);
            this.startActivity(intent);
        }
    }

    public final void finishIfNotReady() {
        // Called by subclasses; the screen closes whenever Wi-Fi is off.
        if (!WifiConnector.provider.getInstance(this.getApplicationContext()).isWifiEnabled()) {
            this.finish();
        }
    }

    public boolean hasFineLocationPermission() {
        // Zero is the framework's granted result; any other value counts as not granted.
        return ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0;
    }

    // Installs the toolbar as the support action bar with the home button enabled.
    public final void setupToolbar() {
        View view = this.findViewById(2131362822);
        Toolbar toolbar = (Toolbar) view;
        AccessibilityHelper.applyInsets(24, toolbar);
        // Throws IllegalStateException if the theme already gives the window an action bar.
        this.setSupportActionBar(toolbar);
        this.toolbar = toolbar;
        ActionBar newActionBar = null;
        ActionBar supportActionBar = this.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            newActionBar = supportActionBar;
        }
        this.actionBar = newActionBar;
    }

    public boolean isLocationEnabled() {
        Object object = this.getSystemService("location");
        LocationManager manager = (LocationManager) object;
        // One enabled provider is enough: network alone or GPS alone counts as enabled.
        return manager.isProviderEnabled("network") || manager.isProviderEnabled("gps");
    }

    public void onPermissionPermanentlyDenied() {
        Boolean confirmation = true;
        // requestLocationPermission reads this flag to choose the permanently-denied dialog
        // instead of a system request.
        PreferenceHelper.PreferenceUtils.savePreference(confirmation, "access_location_permission_never_ask_again_state");
        this.showPermissionDeniedDialog();
    }

    public void replaceFragment(Fragment fragment2, String string2, String tag) {
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        int n = R.id.content;
        // A null or empty tag falls back to the fragment's class name, so findFragmentByTag can
        // still locate it.
        if (tag == null || tag.length() == 0) {
            tag = fragment2.getClass().getName();
        }
        transaction.replace(n, fragment2, tag);
        // With a null name the replacement is not added to the back stack, so Back does not
        // restore the previous fragment.
        if (string2 != null) {
            transaction.addToBackStack(string2);
        }
        // Commits even after onSaveInstanceState; the change may then be lost when the activity is
        // restored, but no exception is thrown.
        transaction.commitAllowingStateLoss();
        // Rebuilds the options menu so that it matches the new fragment.
        this.invalidateOptionsMenu();
    }

    public final void showDialogFragment(DialogFragment fragment2) {
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        // Tagged by class name, so a second dialog of the same class gets the same tag.
        transaction.add(fragment2, fragment2.getClass().getName());
        transaction.commitAllowingStateLoss();
    }

    /**
     * Answer of the location-settings dialog that LocationUpdateCallback opened (request code 2):
     * a refusal is explained once, and never again after that.
     */
    @Override
    @Deprecated
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 0 is the framework's RESULT_CANCELED, meaning the user declined to switch
        // location on.
        if (requestCode == 2 && resultCode == 0) {
            this.showLocationServiceDeniedDialogOnce();
        }
    }

    public final void showLocationServiceDeniedDialogOnce() {
        if (!PreferenceHelper.PreferenceUtils.isLocationServiceDenied()) {
            Boolean denied = true;
            // The flag is stored before the dialog is shown, so a second refusal skips this branch
            // even if the first dialog never appeared.
            PreferenceHelper.PreferenceUtils.savePreference(denied, "location_service_denied");
            LocationPermissionDialog.DialogType type = LocationPermissionDialog.DialogType.LOCATION_SERVICE_DENIED;
            LocationPermissionDialog dialog = new LocationPermissionDialog();
            Bundle arguments = new Bundle();
            arguments.putSerializable("arg_dialog_type", type);
            dialog.setArguments(arguments);
            dialog.show(this.getSupportFragmentManager(), "LocationPermissionDialog");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AccessibilityHelper.setup(this);
        super.onCreate(savedInstanceState);
        ResultContract contract = new ResultContract();
        // Back from the app's settings page, onResume of the screen checks the permission again.
        this.activityResultLauncher = this.registerForActivityResult(contract, resultCode -> { });
        RequestResultListener result = new RequestResultListener(this);
        // Results sent under this key are delivered to RequestResultListener only while this
        // activity is at least started.
        this.getSupportFragmentManager().setFragmentResultListener("REQUEST_KEY_LOCATION", this, result);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the view references so that nothing holds on to the destroyed view hierarchy.
        this.toolbar = null;
        this.actionBar = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This item id is the only one handled here; it finishes the screen, and every other id
        // goes to the superclass.
        if (item.getItemId() == 16908332) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 0 is the code requestLocationPermission passes to requestPermissions.
        if (requestCode == 0) {
            // An empty result array counts as denied, because the request was interrupted before
            // the user answered.
            boolean isGranted = grantResults.length != 0;
            for (int result : grantResults) {
                if (result != 0) {
                    isGranted = false;
                    break;
                }
            }
            if (isGranted) {
                this.startLocationUpdatesIfNeeded();
            } else {
                // If the system would still show a rationale for any location permission, the user
                // refused without choosing never-ask-again, so only the denied dialog appears.
                for (String p : PermissionSets.LOCATION) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, p)) {
                        this.showPermissionDeniedDialog();
                        return;
                    }
                }
                // No rationale for any permission means further requests would be refused
                // silently, so the permanent state is recorded.
                this.onPermissionPermanentlyDenied();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The base subscriber always has a handler; the activity itself only where a subclass
        // declares one (EventBus refuses subscribers without handlers).
        String tag = BaseLocationActivity.class.getName();
        this.eventSubscriber = new EventBusSubscriber2(this);
        try {
            EventBus.getDefault().register(this.eventSubscriber);
        } catch (EventBusException e) {
            FileLog.Log2.errorWithTagAndThrowable(tag, "EventBusProvider couldn't be registered", e);
        }
        try {
            EventBus.getDefault().register(this);
        } catch (EventBusException e) {
            FileLog.Log2.debugWithTagAndThrowable(tag, "Activity not registered on the EventBus", e);
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("certificateError");
        // Receives certificate errors posted inside the app; the receiver is bound to this
        // activity through its constructor.
        LocalBroadcaster.getInstance(this.getApplicationContext()).registerReceiver(this.certificateErrorReceiver, filter);
        IntentFilter intentFilter = new IntentFilter("android.location.MODE_CHANGED");
        LocationModeReceiver newLocationModeReceiver = new LocationModeReceiver();
        this.locationModeReceiver = newLocationModeReceiver;
        // a system broadcast: the receiver needs no export to get it
        ContextCompat.registerReceiver(this, newLocationModeReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        // Runs after the receivers are registered, so a mode change during the permission screen
        // is still delivered once the user is back.
        this.ensureLocationPermission();
        SharedPreferences preferences = PreferenceHelper.preferences;
        // A missing preferences object is treated like unfinished onboarding, so the intro opens.
        if (preferences == null || !preferences.getBoolean("onboarding_done", false)) {
            Intent intent = new Intent(this, IntroViewActivity.class);
            this.startActivity(intent);
        }
    }

    @Override
    public void onStop() {
        LocalBroadcaster.getInstance(this.getApplicationContext()).unregisterReceiver(this.certificateErrorReceiver);
        // The activity is unregistered even when onStart could not register it.
        EventBus.getDefault().unregister(this);
        if (this.eventSubscriber != null) {
            EventBus.getDefault().unregister(this.eventSubscriber);
        }
        LocationModeReceiver locationModeReceiver = this.locationModeReceiver;
        if (locationModeReceiver != null) {
            this.unregisterReceiver(locationModeReceiver);
            this.locationModeReceiver = null;
        }
        super.onStop();
    }

    /** "Continue" in the certificate dialog where the certificate may be trusted for this run only. */
    @Override
    public final void onCertificateTrusted(String hostname, ReleaseRecord title) {
        String fingerprint = title.sha1;
        // Without a SHA-1 fingerprint nothing is trusted and nothing is logged.
        if (fingerprint != null) {
            String tag = "BaseAppCompatActivity";
            String message = "Certificate trusted temporarily: " + title.value;
            FileLog.Log2.debugWithTag(tag, message);
            TrustedCertificates.trustTemporarily(hostname, TrustedCertificates.fromHex(Fingerprint.Type.SHA1, fingerprint));
        }
    }

    /**
     * "Continue" in the certificate dialog where temporary trust is not offered: the certificate is
     * trusted for this run and stored with the box.
     */
    @Override
    public final void onCertificateRejected(String hostname, ReleaseRecord title) {
        String fingerprint = title.sha1;
        if (fingerprint != null) {
            TrustedCertificates.trustTemporarily(hostname, TrustedCertificates.fromHex(Fingerprint.Type.SHA1, fingerprint));
            // Stores both SHA-1 and SHA-256 for the host, in addition to the trust for this run.
            TrustedCertificates.trustPermanently(hostname, new CertificateFingerprint(fingerprint, title.sha256));
            String message = "Certificate trusted permanently: " + title.value;
            FileLog.Log2.debugWithTag("BaseAppCompatActivity", message);
        }
    }

    public final void showPermissionDeniedDialog() {
        LocationPermissionDialog.DialogType type = LocationPermissionDialog.DialogType.LOCATION_PERMISSION_DENIED;
        LocationPermissionDialog dialog = new LocationPermissionDialog();
        Bundle arguments = new Bundle();
        arguments.putSerializable("arg_dialog_type", type);
        dialog.setArguments(arguments);
        dialog.show(this.getSupportFragmentManager(), "LocationPermissionDialog");
        // Marks that a denial was explained; requestLocationPermission uses this to stop further
        // system requests.
        this.permissionDialogAllowed = false;
    }

    // Checks the device location settings through Play Services; when location is off, the
    // system dialog that switches it on opens (LocationUpdateCallback).
    public final void startLocationUpdates(Context context) {
        // Low-power priority with a 10 000 ms interval and at least 5 000 ms between updates; the
        // request only serves the settings check.
        LocationRequest request = new LocationRequest.Builder(Priority.PRIORITY_LOW_POWER, 10000L)
                .setMinUpdateIntervalMillis(5000L)
                .build();
        ArrayList<LocationRequest> locationRequest = new ArrayList<>();
        locationRequest.add(request);
        LocationSettingsRequest locationUpdateRequest = new LocationSettingsRequest.Builder()
                .addAllLocationRequests(locationRequest)
                .setAlwaysShow(true)
                .build();
        LocationUpdateCallback locationUpdateCallback2 = new LocationUpdateCallback(this);
        // The task completes asynchronously, and LocationUpdateCallback handles both outcomes.
        LocationServices.getSettingsClient(context).checkLocationSettings(locationUpdateRequest)
                .addOnCompleteListener(locationUpdateCallback2);
    }

    public void startLocationUpdatesIfNeeded() {
        // When a provider is already on, there is nothing to check and no dialog appears.
        if (!this.isLocationEnabled()) {
            this.startLocationUpdates(this);
        }
    }

    public final void requestLocationPermission() {
        SharedPreferences preferences = PreferenceHelper.preferences;
        // Missing preferences count as the flag not being set.
        boolean flag = preferences == null ? false : preferences.getBoolean("access_location_permission_never_ask_again_state", false);
        boolean permissionGranted = this.canRequestPermission;
        // Example: a denial without rationale stores the flag and shows the denied dialog. The
        // next call still asks the system, then clears canRequestPermission. Every call after that
        // shows the permanently-denied dialog.
        if (flag && !permissionGranted) {
            LocationPermissionDialog.DialogType type = LocationPermissionDialog.DialogType.LOCATION_PERMISSION_REQUEST_WHEN_PERMANENTLY_DENIED;
            LocationPermissionDialog dialog = new LocationPermissionDialog();
            Bundle arguments = new Bundle();
            arguments.putSerializable("arg_dialog_type", type);
            dialog.setArguments(arguments);
            dialog.show(this.getSupportFragmentManager(), "LocationPermissionDialog");
            return;
        } else {
            String[] locationPermissions = PermissionSets.LOCATION;
            if (PermissionUtils.hasPermissions(this, locationPermissions)) {
                this.startLocationUpdatesIfNeeded();
            } else {
                // Asynchronous; the answer arrives in onRequestPermissionsResult with request code
                // 0.
                ActivityCompat.requestPermissions(this, locationPermissions, 0);
            }
        }
        // Reached after each system request or settings check, but not after the
        // permanently-denied dialog returns early.
        if (!this.permissionDialogAllowed) {
            this.canRequestPermission = false;
        }
    }

}
