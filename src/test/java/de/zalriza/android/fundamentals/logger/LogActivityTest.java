package de.zalriza.android.fundamentals.logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;


import de.zalriza.android.wlanapp.TestEnvironment;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import de.zalriza.android.fundamentals.R;
import unnamed.LogFileLocator;

/** The log screen shows what the app logged through FileLog, shares it and saves a copy. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class LogActivityTest {
    private static final String TAG = "LogActivityTest";

    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void startLikeWlanApplication() {
        // Each test gets its own FileLog and files directory. The shared log ends with support
        // data that FileLog reads from the database.
        new FileLog(app, new LogFileLocator(app));
        TestEnvironment.openDatabase(app, false);
    }

    @Before
    public void forgetFileProviderRoots() {
        TestEnvironment.forgetFileProviderRoots();
    }

    @After
    public void tearDown() {
        TestEnvironment.closeAll();
    }

    @Test
    public void linesLoggedThroughFileLogShowInTheLogScreen() throws Exception {
        FileLog.info(TAG, "scan finished: 3 networks");
        awaitLogged("scan finished: 3 networks");

        LogActivity activity = Robolectric.buildActivity(LogActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        List<String> entries = activity.getViewModel().helper.entries;
        // FileLog's block of app and device facts comes first, the log's lines after it.
        assertTrue(entries.get(0).startsWith("\u250c"));
        String last = entries.get(entries.size() - 1);
        assertTrue(last, last.endsWith(" I/LogActivityTest: scan finished: 3 networks"));

        RecyclerView list = activity.getBinding().recyclerView;
        assertSame(activity.getViewModel().helper, list.getAdapter());
        // The list is scrolled to its end, so the newest line is on screen.
        boolean shown = false;
        for (int i = 0; i < list.getChildCount(); i++) {
            shown |= last.contentEquals(((TextView) list.getChildAt(i)).getText());
        }
        assertTrue("newest line on screen", shown);
    }

    @Test
    public void sharingSendsTheLogFileAsContentUri() throws Exception {
        FileLog.error(TAG, "router not found");
        awaitLogged("router not found");
        LogActivity activity = Robolectric.buildActivity(LogActivity.class).setup().get();

        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_view));

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        assertEquals("content", uri.getScheme());
        assertEquals(app.getPackageName(), uri.getAuthority());
        assertTrue(send.getStringExtra(Intent.EXTRA_TITLE).matches("protokoll-\\d{8}-\\d{4}\\.txt"));
        // What the receiving app reads through the provider is the log with the logged line.
        assertTrue(read(uri).contains(" E/LogActivityTest: router not found"));
    }

    @Test
    public void savingCopiesTheLogToThePickedDocumentAndCancellingWritesNothing() throws Exception {
        FileLog.warn(TAG, "weak signal");
        awaitLogged("weak signal");
        LogActivity activity = Robolectric.buildActivity(LogActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        // Cancelled: the picker answers without a document, and the pending name is used up.
        assertTrue(shadow.clickMenuItem(R.id.action_download));
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, pick.getAction());
        shadow.receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(activity.getPendingFileName());

        assertTrue(shadow.clickMenuItem(R.id.action_download));
        pick = shadow.getNextStartedActivityForResult().intent;
        File target = new File(app.getFilesDir(), "picked.txt");
        Uri picked = FileProvider.getUriForFile(app, app.getPackageName(), target);
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));

        assertNull(activity.getPendingFileName());
        String saved = new String(Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8);
        assertTrue(saved.contains(" W/LogActivityTest: weak signal"));
    }

    /** FileLog's writer task appends on its own thread: wait until the text is in a log file. */
    private static void awaitLogged(String text) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            for (File file : FileLog.Log2.listLogFiles()) {
                if (new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains(text)) {
                    return;
                }
            }
            Thread.sleep(20);
        }
        fail("not logged: " + text);
    }

    private String read(Uri uri) throws Exception {
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
