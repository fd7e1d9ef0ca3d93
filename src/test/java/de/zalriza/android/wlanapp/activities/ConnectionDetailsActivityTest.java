package de.zalriza.android.wlanapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import de.zalriza.android.fundamentals.logger.FileLog;
import de.zalriza.android.wlanapp.R;

import de.zalriza.android.wlanapp.TestEnvironment;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import router.RouterStandIn;
import unnamed.LogFileLocator;
import unnamed.ShareImageHelper;

/** The details show the Wi-Fi and the router's box info, and the button shares them. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ConnectionDetailsActivityTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private RouterStandIn router;

    @Before
    public void setUp() throws Exception {
        if (FileLog.instance == null) new FileLog(app, new LogFileLocator(app));
        TestEnvironment.startServices(app);
        TestEnvironment.resetRouterClients();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        router = TestEnvironment.startRouter(new RouterStandIn.Config(), false);
        TestEnvironment.joinHomeNet(app);
    }

    @After
    public void tearDown() {
        TestEnvironment.closeAll(router);
        TestEnvironment.forgetFileProviderRoots();
    }

    @Test
    public void reportHoldsWifiAndRouterAndIsShared() throws Exception {
        ActivityController<ConnectionDetailsActivity> controller =
                Robolectric.buildActivity(ConnectionDetailsActivity.class).setup();
        ConnectionDetailsActivity activity = controller.get();
        TextView status = activity.findViewById(R.id.status_text_edit);
        for (int i = 0; i < 300 && !status.getText().toString().contains("FRITZ!Box"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        String report = status.getText().toString();
        assertTrue(report, report.contains("HomeNet"));
        assertTrue(report, report.contains("127.0.0.10"));
        assertTrue(report, report.contains("127.0.0.1\n"));
        assertTrue(report, report.contains("FRITZ!Box 7590"));
        assertTrue(report, report.contains("7.57"));

        // the tabs add their charts' images when the details open (ShareRequestEvent)
        Uri chart = Uri.parse("content://de.zalriza.android.wlanapp/files/channel_graph.png");
        ShareImageHelper.sharedUris.clear();
        ShareImageHelper.addUri(chart);
        activity.findViewById(R.id.fabConnectionDetails).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        while (chooser != null && !Intent.ACTION_CHOOSER.equals(chooser.getAction())) {
            chooser = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(chooser);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals(report, share.getStringExtra(Intent.EXTRA_TEXT));
        ArrayList<Uri> streams = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri.class);
        assertEquals(java.util.List.of(chart), streams);
        controller.pause().stop().destroy();
    }
}
