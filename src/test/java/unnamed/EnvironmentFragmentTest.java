package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.test.core.app.ApplicationProvider;

import de.zalriza.android.wlanapp.TestEnvironment;
import de.zalriza.android.wlanapp.activities.ChannelGraphActivity;
import de.zalriza.android.wlanapp.models.WifiFrequencyBand;
import de.zalriza.android.wlanapp.utils.WifiConnector;
import de.zalriza.android.wlanapp.views.chart.ChannelGraph;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class EnvironmentFragmentTest {
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(de.zalriza.android.wlanapp.R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ServiceLocator.services = new AppServices(app);
        WifiConnector.instance = null;
    }

    private static ScanResult result(String bssid, int frequency, int level) {
        return TestEnvironment.scanResult("net-" + bssid.substring(15), bssid, level, frequency);
    }

    private static List<String> bssids(ChannelGraph graph) {
        List<String> out = new ArrayList<>();
        for (ScanResult result : graph.scanResults) {
            out.add(result.BSSID + "@" + ScanUtils.getChannelNumber(result.frequency));
        }
        return out;
    }

    @Test
    public void tabGraphsHoldTheirBandsAndTheButtonOpensTheBandFullScreen() {
        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(true);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        WifiManager wifiManager = app.getSystemService(WifiManager.class);
        shadowOf(wifiManager).setIs5GHzBandSupported(true);
        List<ScanResult> scan = new ArrayList<>();
        scan.add(result("aa:bb:cc:00:00:01", 2412, -50));
        scan.add(result("aa:bb:cc:00:00:02", 2462, -70));
        scan.add(result("aa:bb:cc:00:00:03", 5180, -40));
        scan.add(result("aa:bb:cc:00:00:04", 5500, -60));
        shadowOf(wifiManager).setScanResults(scan);
        WifiConnector.getInstance(app).loadScanResults();

        ActivityController<Host> screen = Robolectric.buildActivity(Host.class).setup();
        try {
            checkTab(screen.get());
        } finally {
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void newWifiInfoPromotesThePendingLinkDataBeforeTheTabReadsIt() {
        LinkDataRepository linkData = (LinkDataRepository) ServiceLocator.getInstance().networkInfoSource;

        ActivityController<Host> screen = Robolectric.buildActivity(Host.class).setup();
        try {
            EnvironmentFragment fragment = new EnvironmentFragment();
            screen.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            LinkDataRepository.LinkDataRecord box = new LinkDataRepository.LinkDataRecord(true, "AA:BB:CC:00:00:09", new ArrayList<>(), 8);
            linkData.pendingTr064Data = box;

            fragment.onNewWifiInfo(null);
            assertNotSame(box, linkData.tr064Data);

            fragment.onNewWifiInfo(new NewWifiInfoEvent(WifiConnector.getInstance(app).currentWifiInformation));
            assertSame(box, linkData.tr064Data);
        } finally {
            screen.pause().stop().destroy();
        }
    }

    private static void checkTab(Host host) {
        EnvironmentFragment fragment = new EnvironmentFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("AA:BB:CC:00:00:01@1", "AA:BB:CC:00:00:02@11"), bssids(fragment.channelGraph2ghz));
        assertEquals(List.of("AA:BB:CC:00:00:03@36", "AA:BB:CC:00:00:04@100"), bssids(fragment.channelGraph5ghz));

        fragment.requireView().findViewById(R.id.open_graph_5ghz_button).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(ChannelGraphActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(WifiFrequencyBand.FREQUENCY_BAND_5GHZ.ordinal(), started.getIntExtra("frequency", -1));
    }
}
