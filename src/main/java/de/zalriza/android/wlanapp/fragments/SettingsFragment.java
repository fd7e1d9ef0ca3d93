/*
 * Builds the settings screen from a preference XML resource and reacts to two of its entries.
 * After onAttach stores the hosting activity, onCreatePreferences does three things: it wires the
 * screen-active toggle to this fragment's change handler, makes the about entry start the about
 * activity, and removes the scan-interval entry on Android P and newer. Toggling screen-active
 * records a tracking event and posts the new state on the default EventBus.
 */
package de.zalriza.android.wlanapp.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import org.greenrobot.eventbus.EventBus;

import de.zalriza.android.wlanapp.R;
import de.zalriza.android.wlanapp.activities.SettingsAboutActivity;

import unnamed.EventTracker;
import unnamed.ScreenActiveEvent;

public final class SettingsFragment extends PreferenceFragmentCompat implements Preference.OnPreferenceChangeListener {

    /**
     * Hosting activity captured in onAttach; the about entry's click handler uses it to start the
     * about activity.
     */
    private Context _context;

    public SettingsFragment() {
    }

    @Override
    public void onAttach(Activity pActivity) {
        super.onAttach(pActivity);
        this._context = pActivity;
    }

    @Override
    public void onCreatePreferences(Bundle pSavedInstanceState, String pRootKey) {
        addPreferencesFromResource(R.xml.preferences);
        final Preference screenActivePreference = getPreferenceScreen().findPreference(getString(R.string.preferences_key_screen_active));
        // Only this preference gets the fragment as change listener, so onPreferenceChange only
        // sees its values.
        screenActivePreference.setOnPreferenceChangeListener(this);

        final Preference privacyPreference = getPreferenceScreen().findPreference(getString(R.string.preferences_key_about));
        privacyPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                SettingsAboutActivity.AboutLauncher.start(_context);
                // Returning true marks the click as handled.
                return true;
            }
        });

        // On API 28 and up the scan-interval entry is removed from the screen, so it cannot be
        // changed there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Hide frequency scan interval stuff on Android P and up
            Preference scanIntervalPreference = getPreferenceScreen().findPreference(getString(R.string.preferences_key_scan_interval));
            getPreferenceScreen().removePreference(scanIntervalPreference);
        }
    }

    @Override
    public boolean onPreferenceChange(Preference pPreference, Object pNewValue) {
        String key = pPreference.getKey();
        // The cast runs before the key check, so any preference routed here must supply a Boolean
        // or a ClassCastException is thrown.
        boolean newValue = (boolean) pNewValue;
        if (getString(R.string.preferences_key_screen_active).equals(key)) {
            EventTracker.trackEvent("settings", "screen_active", newValue ? "active" : "inactive");
            EventBus.getDefault().post(new ScreenActiveEvent(newValue));
        }
        // Returning true lets the framework persist the new value for every key.
        return true;
    }
}
