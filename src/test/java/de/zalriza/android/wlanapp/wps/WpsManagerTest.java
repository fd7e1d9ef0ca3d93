package de.zalriza.android.wlanapp.wps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.net.wifi.WpsInfo;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWifiManager;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class, shadows = WpsManagerTest.ShadowWpsWifiManager.class)
public class WpsManagerTest {

    /**
     * Robolectric's ShadowWifiManager has no WPS; this one answers startWps and cancelWps as the
     * Wi-Fi service would: with the failure reason set here, or with success.
     */
    @Implements(WifiManager.class)
    public static class ShadowWpsWifiManager extends ShadowWifiManager {
        /** null: the push-button exchange succeeds; else the WifiManager.WPS_* reason it fails with. */
        static Integer failure;
        static final List<Integer> setups = new ArrayList<>();

        @Implementation
        protected void startWps(WpsInfo config, WifiManager.WpsCallback callback) {
            setups.add(config.setup);
            callback.onStarted(null);
            if (failure == null) {
                callback.onSucceeded();
            } else {
                callback.onFailed(failure);
            }
        }

        @Implementation
        protected void cancelWps(WifiManager.WpsCallback callback) {
            callback.onSucceeded();
        }
    }

    /** Records what the manager reports. */
    static class Outcome implements WpsManager.WpsListener {
        final List<String> events = new ArrayList<>();

        @Override
        public void onWpsSuccess() {
            events.add("success");
        }

        @Override
        public void onWpsFailure(int errorCode) {
            events.add("failure " + errorCode);
        }

        @Override
        public void onWpsCancelled() {
            events.add("cancelled");
        }
    }

    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void reset() {
        ShadowWpsWifiManager.failure = null;
        ShadowWpsWifiManager.setups.clear();
    }

    @Test
    public void pushButtonSuccessIsReported() {
        WpsManager wps = WpsManager.getInstance(context);
        Outcome outcome = new Outcome();

        assertTrue(wps.start(outcome));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(WpsInfo.PBC), ShadowWpsWifiManager.setups);
        assertEquals(List.of("success"), outcome.events);
        assertFalse(wps.isActive());
    }

    @Test
    public void failureReasonsMapToResultCodes() {
        WpsManager wps = WpsManager.getInstance(context);
        int[][] cases = {
                {WifiManager.WPS_TIMED_OUT, WpsManager.RESULT_TIMED_OUT},
                {WifiManager.WPS_OVERLAP_ERROR, WpsManager.RESULT_OVERLAP},
                {WifiManager.WPS_AUTH_FAILURE, WpsManager.RESULT_FAILED},
                {0 /* the service's internal error */, WpsManager.RESULT_ERROR},
        };
        for (int[] c : cases) {
            ShadowWpsWifiManager.failure = c[0];
            Outcome outcome = new Outcome();
            assertTrue(wps.start(outcome));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of("failure " + c[1]), outcome.events);
        }
    }

    @Test
    public void oneRunAtATimeAndCancelGoesToTheCancellingListener() {
        WpsManager wps = WpsManager.getInstance(context);
        Outcome first = new Outcome();
        Outcome second = new Outcome();

        assertTrue(wps.start(first));
        // the service's answer is still queued on the main thread: the run is active
        assertTrue(wps.isActive());
        assertFalse(wps.start(second));
        wps.cancel(second);
        shadowOf(Looper.getMainLooper()).idle();

        // the first answer ends the run as cancelled, and only the listener that cancelled hears it
        assertEquals(List.of(), first.events);
        assertEquals(List.of("cancelled"), second.events);
        assertFalse(wps.isActive());
    }
}
