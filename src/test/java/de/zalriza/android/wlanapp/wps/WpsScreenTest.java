package de.zalriza.android.wlanapp.wps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import androidx.test.core.app.ApplicationProvider;
import unnamed.AppServices;
import unnamed.ServiceLocator;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import de.zalriza.android.wlanapp.R;
import de.zalriza.android.wlanapp.activities.WpsActivity;
import de.zalriza.android.wlanapp.fragments.dialogs.AvmDialogFragment;
import unnamed.QrParser;
import unnamed.WifiConnectRequest;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class, shadows = WpsManagerTest.ShadowWpsWifiManager.class)
public class WpsScreenTest {

    @Before
    public void setUp() {
        // what WlanApplication.onCreate hands the Wi-Fi code
        ServiceLocator.services = new AppServices(ApplicationProvider.getApplicationContext());
    }

    @Test
    public void theWpsScreenToastsSuccessAndCloses() {
        WpsManagerTest.ShadowWpsWifiManager.failure = null;
        ActivityController<WpsActivity> screen = Robolectric.buildActivity(WpsActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Connected with WPS.", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.get().isFinishing());
        screen.pause().stop().destroy();
    }

    @Test
    public void theWpsScreenToastsFailureWithItsCodeAndCloses() {
        WpsManagerTest.ShadowWpsWifiManager.failure = android.net.wifi.WifiManager.WPS_TIMED_OUT;
        ActivityController<WpsActivity> screen = Robolectric.buildActivity(WpsActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("The WPS connection failed (error 5).", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.get().isFinishing());
        screen.pause().stop().destroy();
    }

    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    public static class Requests {
        final List<WifiConnectRequest> seen = new ArrayList<>();

        @Subscribe
        public void onRequest(WifiConnectRequest request) {
            seen.add(request);
        }
    }

    @Test
    public void theQrConnectDialogAsksForTheCodesNetwork() {
        ActivityController<Host> host = Robolectric.buildActivity(Host.class).setup();
        Requests requests = new Requests();
        EventBus.getDefault().register(requests);
        try {
            DialogFragment dialog = AvmDialogFragment.getWifiConnectionQrDialog(QrParser.parse("WIFI:S:Home;T:WPA;P:secret;;"));
            dialog.show(host.get().getSupportFragmentManager(), "qr");
            shadowOf(Looper.getMainLooper()).idle();
            ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            // from Android 12 on the dialog hands the network to the app as a request, and closes
            assertEquals(1, requests.seen.size());
            assertEquals("Home", requests.seen.get(0).getWifiConfig().getSsid());
            assertEquals("secret", requests.seen.get(0).getWifiConfig().getPassword());
            assertNull(dialog.getDialog());
        } finally {
            EventBus.getDefault().unregister(requests);
            host.pause().stop().destroy();
        }
    }
}
