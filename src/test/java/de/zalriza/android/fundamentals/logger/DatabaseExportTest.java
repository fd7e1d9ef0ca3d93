package de.zalriza.android.fundamentals.logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.test.core.app.ApplicationProvider;


import de.zalriza.android.wlanapp.TestEnvironment;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import de.zalriza.android.wlanapp.R;
import de.zalriza.android.wlanapp.fragments.DrawerMenuFragment;
import de.zalriza.android.wlanapp.models.BoxInfo;
import unnamed.CertificateFingerprint;
import unnamed.LogFileLocator;
import unnamed.AppServices;
import unnamed.ServiceLocator;

/**
 * Five taps on the drawer's version line within three seconds send a copy of the database; four
 * do not.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class DatabaseExportTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private AppCompatActivity host;
    private View versionLine;

    @Before
    public void startLikeWlanApplicationAndOpenTheDrawer() throws Exception {
        new FileLog(app, new LogFileLocator(app));
        ServiceLocator.services = new AppServices(app);
        TestEnvironment.forgetFileProviderRoots();
        TestEnvironment.openDatabase(app);
        // Something in the database, so that its file exists.
        assertTrue(new BoxInfo("AA:BB:CC:DD:EE:FF", "admin", "secret", new CertificateFingerprint("sha1", "sha256"), "11:22").save());

        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DrawerMenuFragment drawer = new DrawerMenuFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, drawer).commitNow();
        versionLine = drawer.requireView().findViewById(R.id.version_output);
    }

    @After
    public void tearDown() {
        TestEnvironment.closeAll();
    }

    @Test
    public void fiveTapsSendTheDatabaseCopyAndFourDoNot() throws Exception {
        for (int i = 0; i < 4; i++) {
            versionLine.performClick();
        }
        assertNull(shadowOf(host).getNextStartedActivity());

        versionLine.performClick();

        Intent mail = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("WLAN!App Database", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        Uri uri = mail.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        assertEquals("content", uri.getScheme());
        assertEquals(app.getPackageName(), uri.getAuthority());
        // The copy under getFilesDir() is what is shared, and it is the SQLite database.
        File copy = new File(app.getFilesDir(), "databases/FritzAppWlanDB.db");
        assertEquals(app.getDatabasePath("FritzAppWlanDB.db").length(), copy.length());
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            assertEquals("SQLite format 3", new String(in.readNBytes(15), StandardCharsets.US_ASCII));
        }
    }
}
