package de.zalriza.android.wlanapp.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.Arrays;

import de.zalriza.android.wlanapp.activities.IntroViewActivity;
import unnamed.PreferenceHelper;

/**
 * The launcher's way through the onboarding intro and the location-permission gate.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class LocationPermissionGateTest {
    private static final String MAIN_ACTIVITY = "de.zalriza.android.wlanapp.activities.MainActivity";

    private final Application app = ApplicationProvider.getApplicationContext();
    private ActivityController<LocationPermissionActivity> gate;

    @Before
    public void setUp() {
        // as WlanApplication does at start-up; a new run has a new preferences file
        PreferenceHelper.instance = null;
        PreferenceHelper.PreferenceUtils.instantiate(app);
        ShadowLocationManager location = shadowOf(app.getSystemService(LocationManager.class));
        location.setLocationEnabled(true);
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    }

    @After
    public void tearDown() {
        if (gate != null) {
            gate.pause().stop().destroy();
        }
    }

    @Test
    public void firstStartShowsIntroThenAsksForLocationThenOpensMain() {
        gate = Robolectric.buildActivity(LocationPermissionActivity.class).setup();
        Intent introIntent = shadowOf(gate.get()).getNextStartedActivity();
        assertEquals(IntroViewActivity.class.getName(), introIntent.getComponent().getClassName());
        gate.pause().stop();

        ActivityController<IntroViewActivity> intro = Robolectric.buildActivity(IntroViewActivity.class, introIntent).setup();
        IntroViewActivity introActivity = intro.get();
        assertEquals(View.INVISIBLE, introActivity.binding.finishButton.getVisibility());
        // page to the last page: only there the finish button shows
        for (int page = 1; page < introActivity.introAdapter.getCount(); page++) {
            introActivity.binding.nextButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, introActivity.binding.finishButton.getVisibility());
        assertEquals(View.INVISIBLE, introActivity.binding.nextButton.getVisibility());

        introActivity.binding.finishButton.performClick();
        assertTrue(PreferenceHelper.preferences.getBoolean("onboarding_done", false));
        ShadowActivity.PermissionsRequest request = shadowOf(introActivity).getLastRequestedPermission();
        assertNotNull(request);
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));

        // the user allows location access
        shadowOf(app).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        introActivity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        assertTrue(introActivity.isFinishing());
        intro.pause().stop().destroy();

        // back on the gate: permission and location are there, so the app goes on to MainActivity
        gate.restart().resume();
        Intent main = shadowOf(gate.get()).getNextStartedActivity();
        assertEquals(MAIN_ACTIVITY, main.getComponent().getClassName());
        assertTrue(gate.get().isFinishing());
    }

    @Test
    public void refusalKeepsTheGateWhichOpensTheAppSettings() {
        PreferenceHelper.PreferenceUtils.savePreference(true, "onboarding_done");
        gate = Robolectric.buildActivity(LocationPermissionActivity.class).setup();
        LocationPermissionActivity activity = gate.get();
        // onboarding is done: no intro
        assertNull(shadowOf(activity).getNextStartedActivity());

        View actionButton = activity.findViewById(de.zalriza.android.wlanapp.R.id.action_button);
        actionButton.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(0, request.requestCode);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());

        // the user refuses, and Android will not ask again
        activity.onRequestPermissionsResult(0, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(PreferenceHelper.preferences.getBoolean("access_location_permission_never_ask_again_state", false));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("LocationPermissionDialog"));
        android.widget.TextView listSection = activity.findViewById(de.zalriza.android.wlanapp.R.id.list_section);
        assertTrue(listSection.getText().toString(), listSection.getText().toString().contains("open the app settings"));

        // the list section opens the app's page in the system settings
        listSection.performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    @Test
    public void switchingLocationOnLetsTheGateGoOn() {
        PreferenceHelper.PreferenceUtils.savePreference(true, "onboarding_done");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowLocationManager location = shadowOf(app.getSystemService(LocationManager.class));
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        location.setLocationEnabled(false);

        gate = Robolectric.buildActivity(LocationPermissionActivity.class).setup();
        LocationPermissionActivity activity = gate.get();
        // permission granted, location off: the button offers to switch location on
        android.widget.TextView button = activity.findViewById(de.zalriza.android.wlanapp.R.id.action_button);
        assertEquals(activity.getString(de.zalriza.android.wlanapp.R.string.action_button_settings), button.getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // the user switches location on: the system's MODE_CHANGED broadcast reaches the gate
        location.setLocationEnabled(true);
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        app.sendBroadcast(new Intent(LocationManager.MODE_CHANGED_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MAIN_ACTIVITY, main.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
