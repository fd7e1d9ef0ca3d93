package de.zalriza.android.wlanapp.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.widget.ListView;

import androidx.preference.Preference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import de.zalriza.android.wlanapp.R;
import de.zalriza.android.wlanapp.activities.SettingsAboutActivity;
import de.zalriza.android.wlanapp.activities.SettingsLibrariesActivity;
import de.zalriza.android.wlanapp.fragments.SettingsAboutFragment;
import unnamed.WebViewDialogFragment;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class SettingsAboutTest {
    private ActivityController<?> controller;

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** Clicks the entry and returns the page that the dialog it opened loaded. */
    private String openedPage(SettingsAboutActivity activity, SettingsAboutFragment fragment, int key) throws Exception {
        Preference entry = fragment.findPreference(fragment.getString(key));
        entry.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WebViewDialogFragment dialog = (WebViewDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(WebViewDialogFragment.TAG);
        assertNotNull(dialog);
        String url = shadowOf(dialog.webView).getLastLoadedUrl();
        dialog.dismissNow();
        // the page is bundled
        String asset = url.substring("file:///android_asset/".length());
        try (InputStream in = activity.getAssets().open(asset)) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h2>"));
        }
        return url;
    }

    @Test
    public void legalTextsOpenTheirPages() throws Exception {
        ActivityController<SettingsAboutActivity> about = Robolectric.buildActivity(SettingsAboutActivity.class).setup();
        controller = about;
        SettingsAboutActivity activity = about.get();
        SettingsAboutFragment fragment = (SettingsAboutFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.settings_about_fragment);
        assertNotNull(fragment);

        assertEquals("file:///android_asset/privacy.html", openedPage(activity, fragment, R.string.key_pref_privacy_policy));
        assertEquals("file:///android_asset/licence_agreement.html", openedPage(activity, fragment, R.string.key_pref_licence_agreement));
        assertEquals("file:///android_asset/disclaimer.html", openedPage(activity, fragment, R.string.key_pref_disclaimer));

    }

    @Test
    public void librariesEntryOpensTheLibrariesScreenAndUpClosesIt() {
        ActivityController<SettingsAboutActivity> about = Robolectric.buildActivity(SettingsAboutActivity.class).setup();
        controller = about;
        SettingsAboutFragment fragment = (SettingsAboutFragment) about.get().getSupportFragmentManager()
                .findFragmentById(R.id.settings_about_fragment);
        fragment.findPreference(fragment.getString(R.string.key_pref_library)).performClick();
        Intent started = shadowOf(about.get()).getNextStartedActivity();
        ActivityInfo handler = about.get().getPackageManager().resolveActivity(started, 0).activityInfo;
        assertEquals(SettingsLibrariesActivity.class.getName(), handler.name);

        ActivityController<SettingsLibrariesActivity> libraries = Robolectric.buildActivity(SettingsLibrariesActivity.class, started).setup();
        ListView list = libraries.get().findViewById(R.id.libraries_list);
        assertEquals(libraries.get().getResources().getStringArray(R.array.open_source_libraries).length, list.getAdapter().getCount());
        shadowOf(libraries.get()).clickMenuItem(android.R.id.home);
        assertTrue(libraries.get().isFinishing());
        libraries.pause().stop().destroy();
    }
}
