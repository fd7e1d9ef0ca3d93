package de.zalriza.android.wlanapp.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import de.zalriza.android.wlanapp.R;
import de.zalriza.android.wlanapp.activities.SettingsAboutActivity;
import de.zalriza.android.wlanapp.fragments.SettingsFragment;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class SettingsFragmentTest {
    private final List<ActivityController<AppCompatActivity>> controllers = new ArrayList<>();

    @Before
    public void forgetActivitiesOfEarlierTests() throws Exception {
        // AppCompatDelegate applies a new night mode to every activity in its static set, so an activity
        // that an earlier test left open would be recreated here, without the state that test had set up.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
    }

    @After
    public void tearDown() {
        closeAll();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    private void closeAll() {
        for (ActivityController<AppCompatActivity> controller : controllers) {
            controller.pause().stop().destroy();
        }
        controllers.clear();
    }

    /** A new activity with a new settings screen, as after a start of the app. */
    private SettingsFragment openSettings() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        controllers.add(controller);
        SettingsFragment fragment = new SettingsFragment();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment, "SettingsFragment").commitNow();
        return fragment;
    }

    private Preference find(SettingsFragment fragment, int key) {
        return fragment.findPreference(fragment.getString(key));
    }

    private RadioButton themeButton(SettingsFragment fragment, int id) {
        find(fragment, R.string.pref_key_app_theme).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment chooser = (DialogFragment) fragment.requireActivity().getSupportFragmentManager()
                .findFragmentByTag("AppThemeChooserDialogFragment");
        assertNotNull(chooser);
        return chooser.requireDialog().findViewById(id);
    }

    @Test
    public void darkThemeIsAppliedAndReadBackAfterARestart() {
        SettingsFragment fragment = openSettings();
        RadioButton dark = themeButton(fragment, R.id.theme_chooser_dark);
        dark.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        // a new start of the app: the screens are gone and the night mode starts as the system's
        closeAll();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        SettingsFragment restarted = openSettings();
        RadioButton keptDark = themeButton(restarted, R.id.theme_chooser_dark);
        assertTrue(keptDark.isChecked());

        RadioButton light = ((View) keptDark.getParent()).findViewById(R.id.theme_chooser_light);
        light.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void scanIntervalIsGoneFromApi28AndAboutOpensTheAboutScreen() {
        SettingsFragment fragment = openSettings();
        assertNull(find(fragment, R.string.pref_key_wlan_rescan_interval));
        assertNotNull(find(fragment, R.string.pref_key_wlan_connect_mode));

        find(fragment, R.string.preferences_key_about).performClick();
        Intent started = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(SettingsAboutActivity.class.getName(), started.getComponent().getClassName());

        find(fragment, R.string.pref_key_feedback).performClick();
        started = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals("de.zalriza.android.wlanapp.feedback.FeedbackActivity", started.getComponent().getClassName());
    }

    @Test
    public void privacyStatementStoresTheUsageStatisticsChoice() {
        SettingsFragment fragment = openSettings();
        find(fragment, R.string.pref_key_privacy_statement).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment statement = (DialogFragment) fragment.requireActivity().getSupportFragmentManager()
                .findFragmentByTag("DataProtectionStatementDialogFragment");
        assertNotNull(statement);
        WebView page = statement.requireDialog().findViewById(R.id.privacy_webview);
        assertEquals("file:///android_asset/privacy.html", shadowOf(page).getLastLoadedUrl());

        CheckBox statistics = statement.requireDialog().findViewById(R.id.analytics_checkbox);
        assertTrue(statistics.isChecked());
        statistics.performClick();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(fragment.requireContext())
                .getBoolean(fragment.getString(R.string.pref_key_privacy_tracking_opt_out), false));
    }
}
