package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.WorkSource;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.gms.location.LocationRequest;

import de.zalriza.android.fundamentals.logger.FileLog;
import de.zalriza.android.wlanapp.activities.IntroViewActivity;
import de.zalriza.android.wlanapp.permissions.LocationPermissionActivity;
import de.zalriza.android.wlanapp.permissions.LocationPermissionDialog;
import de.zalriza.android.wlanapp.utils.WifiConnector;
import de.zalriza.efa.api.models.Fingerprint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public abstract class BaseLocationActivity extends SupportActivity implements SslCertificateDialogFragment.SslCertificateDialogCallbacks {
    public EventBusSubscriber2 eventSubscriber;
    public CompatActionBar actionBar;
    public Toolbar toolbar;
    public LocationModeReceiver locationModeReceiver;
    public ResultLauncher activityResultLauncher;
    public boolean permissionDialogAllowed;
    public boolean canRequestPermission;
    public final CertificateErrorReceiver certificateErrorReceiver = new CertificateErrorReceiver( this);

    public BaseLocationActivity() {
        this.permissionDialogAllowed = true;
        this.canRequestPermission = true;
    }

    public final void ensureLocationPermission() {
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
        if (!WifiConnector.INSTANCE.getInstance(this.getApplicationContext()).isReady()) {
            this.finish();
        }
    }

    public boolean hasFineLocationPermission() {
        return PermissionCompat.checkPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0;
    }

    // Installs the toolbar as the support action bar with the home button enabled.
    public final void setupToolbar() {
        View view = this.findViewById(2131362822);
        Toolbar toolbar = (Toolbar) view;
        AccessibilityHelper.applyInsets(24, toolbar);
        DelegateImpl delegate = (DelegateImpl) this.getCompatDelegate();
        Object host = delegate.host;
        CompatActionBar newActionBar = null;
        if (host instanceof Activity) {
            delegate.initActionBar();
            CompatActionBar current = delegate.actionBar;
            if (current instanceof WindowActionBar) {
                ErrorUtils.illegalState("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
                return;
            }
            delegate.menuInflater = null;
            if (current != null) {
                current.destroy();
            }
            delegate.actionBar = null;
            ToolbarBackedActionBar toolbarActionBar = new ToolbarBackedActionBar(toolbar, ((Activity) host).getTitle(), delegate.windowCallback);
            delegate.actionBar = toolbarActionBar;
            delegate.windowCallback.actionBarCallback = toolbarActionBar.menuCallback;
            toolbar.setBackInvokedCallbackEnabled(true);
            delegate.invalidateOptionsMenu();
        }
        this.toolbar = toolbar;
        CompatActionBar supportActionBar = this.getCompatActionBar();
        if (supportActionBar != null) {
            supportActionBar.setHomeAsUpEnabled(true);
            newActionBar = supportActionBar;
        }
        this.actionBar = newActionBar;
    }

    public boolean isLocationEnabled() {
        Object object = this.getSystemService("location");
        LocationManager manager = (LocationManager) object;
        return manager.isProviderEnabled("network") || manager.isProviderEnabled("gps");
    }

    public void onPermissionPermanentlyDenied() {
        Boolean confirmation = true;
        PreferenceHelper.INSTANCE.savePreference(confirmation, "access_location_permission_never_ask_again_state");
        this.showPermissionDeniedDialog();
    }

    public void replaceFragment(Fragment fragment2, String string2, String tag) {
        SupportFragmentManager fragmentManager = this.getCompatFragmentManager();
        androidx.fragment.app.a transaction = new androidx.fragment.app.a(fragmentManager);
        int n = R.id.content;
        if (tag == null || tag.length() == 0) {
            tag = fragment2.getClass().getName();
        }
        transaction.e(n, fragment2, tag);
        if (string2 != null) {
            transaction.c(string2);
        }
        transaction.i(true, true);
        this.invalidateOptionsMenu();
    }

    public final void showDialogFragment(androidx.fragment.app.d fragment2) {
        SupportFragmentManager fragmentManager = this.getCompatFragmentManager();
        androidx.fragment.app.a transaction = new androidx.fragment.app.a(fragmentManager);
        transaction.d(0, fragment2, fragment2.getClass().getName(), 1);
        transaction.i(true, true);
    }

    @Override
    @DeprecatedApi
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == 0 && !PreferenceHelper.INSTANCE.isLocationServiceDenied()) {
            Boolean denied = true;
            PreferenceHelper.INSTANCE.savePreference(denied, "location_service_denied");
            LocationPermissionDialog.DialogType type = LocationPermissionDialog.DialogType.LOCATION_SERVICE_DENIED;
            LocationPermissionDialog dialog = new LocationPermissionDialog();
            Bundle arguments = new Bundle();
            arguments.putSerializable("arg_dialog_type", type);
            dialog.setArguments(arguments);
            SupportFragmentManager manager = this.getCompatFragmentManager();
            dialog.T(manager, "LocationPermissionDialog");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AccessibilityHelper.setup(this);
        super.onCreate(savedInstanceState);
        ResultContract contract = new ResultContract();
        this.activityResultLauncher = (ResultLauncher) this.registerActivityResult(contract, new ResultCallback());
        RequestResultListener result = new RequestResultListener(this);
        this.getCompatFragmentManager().setResultListener("REQUEST_KEY_LOCATION", this, result);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.toolbar = null;
        this.actionBar = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 16908332) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 0) {
            int[] results = Arrays.copyOf(grantResults, grantResults.length);
            boolean isGranted = results.length != 0;
            for (int result : results) {
                if (result != 0) {
                    isGranted = false;
                    break;
                }
            }
            if (isGranted) {
                this.startLocationUpdatesIfNeeded();
            } else {
                String[] permission = Arrays.copyOf(LocationServiceDisablingKt.LOCATION_PERMISSIONS, 1);
                for (String p: permission) {
                    if (ActivityPermissions.shouldShowRationale(this, p)) {
                        this.showPermissionDeniedDialog();
                        return;
                    }
                }
                this.onPermissionPermanentlyDenied();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            AppEventBus.getInstance().register(this);
            this.eventSubscriber = new EventBusSubscriber2(this);
            AppEventBus.getInstance().register(this.eventSubscriber);
        } catch (IllegalArgumentException e) {
            String tag = BaseLocationActivity.class.getName();
            FileLog.Log2.errorWithTagAndThrowable(tag, "EventBusProvider couldn't be registered", e);
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("certificateError");
        BroadcastRegistry broadcastManager = BroadcastRegistry.getInstance(this.getApplicationContext());
        CertificateErrorReceiver receiver = this.certificateErrorReceiver;
        synchronized (broadcastManager.receivers) {
            BroadcastRegistry.Record register = new BroadcastRegistry.Record(filter, receiver);
            ArrayList<BroadcastRegistry.Record> registered = broadcastManager.receivers.get(receiver);
            if (registered == null) {
                ArrayList<BroadcastRegistry.Record> arrayList = new ArrayList<BroadcastRegistry.Record>(1);
                registered = arrayList;
                broadcastManager.receivers.put(receiver, registered);
            }
            registered.add(register);
            int i = 0;
            while (i < filter.countActions()) {
                String action = filter.getAction(i);
                ArrayList<BroadcastRegistry.Record> arrayList = broadcastManager.actions.get(action);
                if (arrayList == null) {
                    ArrayList<BroadcastRegistry.Record> arrayList2 = new ArrayList<BroadcastRegistry.Record>(1);
                    arrayList = arrayList2;
                    broadcastManager.actions.put(action, arrayList);
                }
                arrayList.add(register);
                ++i;
            }
        }
        IntentFilter intentFilter = new IntentFilter("android.location.MODE_CHANGED");
        LocationModeReceiver newLocationModeReceiver = new LocationModeReceiver();
        this.locationModeReceiver = newLocationModeReceiver;
        this.registerReceiver(newLocationModeReceiver, intentFilter);
        this.ensureLocationPermission();
        SharedPreferences preferences = PreferenceHelper.preferences;
        if (preferences == null || !preferences.getBoolean("onboarding_done", false)) {
            Intent intent = new Intent(this, IntroViewActivity.class);
            this.startActivity(intent);
        }
    }

    @Override
    public void onStop() {
        BroadcastRegistry broadcastManager = BroadcastRegistry.getInstance(this.getApplicationContext());
        CertificateErrorReceiver receiver = this.certificateErrorReceiver;
        HashMap<BroadcastReceiver, ArrayList<BroadcastRegistry.Record>> hashMap = broadcastManager.receivers;
        synchronized (hashMap) {
            ArrayList<BroadcastRegistry.Record> filters = broadcastManager.receivers.remove(receiver);
            if (filters != null) {
                int i = filters.size() - 1;
                while (i >= 0) {
                    int n;
                    String action;
                    BroadcastRegistry.Record filterWrapper = filters.get(i);
                    filterWrapper.dead = true;
                    for (n = 0; n < filterWrapper.filter.countActions(); ++n) {
                        action = filterWrapper.filter.getAction(n);
                        ArrayList<BroadcastRegistry.Record> list = broadcastManager.actions.get(action);
                        if (list == null) continue;
                        int j = list.size() - 1;
                        while (j >= 0) {
                            BroadcastRegistry.Record record = list.get(j);
                            if (record.receiver == receiver) {
                                record.dead = true;
                                list.remove(j);
                            }
                            --j;
                        }
                        if (list.size() > 0) continue;
                        broadcastManager.actions.remove(action);
                    }
                    --i;
                }
            }
        }
        try {
            AppEventBus.getInstance().unregister(this);
            if (this.eventSubscriber != null) {
                AppEventBus.getInstance().unregister(this.eventSubscriber);
            }
        } catch (IllegalArgumentException e) {
            String tag = BaseLocationActivity.class.getName();
            FileLog.Log2.errorWithTagAndThrowable(tag, "EventBusProvider couldn't be unregistered", e);
        }
        LocationModeReceiver locationModeReceiver = this.locationModeReceiver;
        if (locationModeReceiver != null) {
            this.unregisterReceiver(locationModeReceiver);
        }
        super.onStop();
    }

    @Override
    public final void onCertificateTrusted(String hostname, Title title) {
        String fingerprint = title.fingerprint;
        if (fingerprint != null) {
            String tag = "BaseAppCompatActivity";
            String message = "Certificate trusted temporarily: " + title.summary;
            FileLog.Log2.debugWithTag(tag, message);
            TrustedCertificates.trustTemporarily(hostname, new Fingerprint(fingerprint));
        }
    }

    @Override
    public final void onCertificateRejected(String hostname, Title title) {
        String fingerprint = title.fingerprint;
        if (fingerprint != null) {
            TrustedCertificates.trustTemporarily(hostname, new Fingerprint(fingerprint));
            Fingerprint fp1 = new Fingerprint(title.certificateHash);
            Fingerprint fp2 = new Fingerprint(fingerprint);
            TrustedCertificates.trustPermanently(hostname, new CertificateFingerprint(fp1, fp2));
            String message = "Certificate trusted permanently: " + title.summary;
            FileLog.Log2.debugWithTag("BaseAppCompatActivity", message);
        }
    }

    public final void showPermissionDeniedDialog() {
        LocationPermissionDialog.DialogType type = LocationPermissionDialog.DialogType.LOCATION_PERMISSION_DENIED;
        LocationPermissionDialog dialog = new LocationPermissionDialog();
        Bundle arguments = new Bundle();
        arguments.putSerializable("arg_dialog_type", type);
        dialog.setArguments(arguments);
        SupportFragmentManager manager = this.getCompatFragmentManager();
        dialog.T(manager, "LocationPermissionDialog");
        this.permissionDialogAllowed = false;
    }

    // Checks the device location settings through Play Services.
    public final void startLocationUpdates(Context context) {
        LocationRequest request = new LocationRequest(
                104, 10000L, Math.min(5000L, 10000L), Math.max(0L, 10000L), Long.MAX_VALUE, Long.MAX_VALUE, Integer.MAX_VALUE, 0.0F,
                true, -1L, 0, 0, false,
                new WorkSource(null),
                null);
        ArrayList locationRequest = new ArrayList();
        locationRequest.add(request);
        GoogleApiWrapper client = new GoogleApiWrapper(context, LocationApiHolder.API,
                com.google.android.gms.common.api.a.c.a, com.google.android.gms.common.api.b.a.b);
        SettingsRequest locationUpdateRequest = new SettingsRequest(locationRequest, true, false);
        TaskCall.Builder builder = TaskCall.builder();
        ConverterHolder callback = new ConverterHolder(locationUpdateRequest, (byte) 8);
        builder.execute = callback;
        builder.methodKey = 2426;
        ResultTask task = client.b(0, builder.build());
        LocationUpdateCallback locationUpdateCallback2 = new LocationUpdateCallback(this);
        task.addListener(locationUpdateCallback2);
    }

    public void startLocationUpdatesIfNeeded() {
        if (!this.isLocationEnabled()) {
            this.startLocationUpdates(this);
        }
    }

    public final void requestLocationPermission() {
        SharedPreferences preferences = PreferenceHelper.preferences;
        boolean flag = preferences == null ? false : preferences.getBoolean("access_location_permission_never_ask_again_state", false);
        boolean permissionGranted = this.canRequestPermission;
        if (flag && !permissionGranted) {
            LocationPermissionDialog.DialogType type = LocationPermissionDialog.DialogType.LOCATION_PERMISSION_REQUEST_WHEN_PERMANENTLY_DENIED;
            LocationPermissionDialog dialog = new LocationPermissionDialog();
            Bundle arguments = new Bundle();
            arguments.putSerializable("arg_dialog_type", type);
            dialog.setArguments(arguments);
            SupportFragmentManager manager = this.getCompatFragmentManager();
            dialog.T(manager, "LocationPermissionDialog");
            return;
        } else {
            String[] locationPermissions = LocationServiceDisablingKt.LOCATION_PERMISSIONS;
            if (PermissionUtils.hasPermissions(this, Arrays.copyOf(locationPermissions, 1))) {
                this.startLocationUpdatesIfNeeded();
            } else {
                ActivityPermissions.requestPermissions(this, locationPermissions, 0);
            }
        }
        if (!this.permissionDialogAllowed) {
            this.canRequestPermission = false;
        }
    }

}
