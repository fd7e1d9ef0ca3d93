package de.zalriza.android.wlanapp.views.chart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import androidx.test.core.app.ApplicationProvider;

import de.zalriza.android.wlanapp.TestEnvironment;
import de.zalriza.android.wlanapp.activities.ChannelGraphActivity;
import de.zalriza.android.wlanapp.models.WifiFrequencyBand;
import de.zalriza.android.wlanapp.utils.WifiConnector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import unnamed.ScanUtils;
import unnamed.WifiScanAdapter;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ChannelGraphTest {
    private Application app;
    private final List<ScanResult> scan = new ArrayList<>();

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        TestEnvironment.startServices(app);
    }

    private void add(String bssid, int frequency, int level) {
        scan.add(TestEnvironment.scanResult("net-" + bssid.substring(15), bssid, level, frequency));
    }

    private ChannelGraph graphFor(WifiFrequencyBand band) {
        WifiManager wifiManager = app.getSystemService(WifiManager.class);
        shadowOf(wifiManager).setScanResults(scan);
        WifiConnector.getInstance(app).loadScanResults();
        ChannelGraph graph = new ChannelGraph(app);
        graph.setFilter(1);
        graph.setFrequencyBand(band);
        return graph;
    }

    private static List<String> drawn(ChannelGraph graph) {
        List<String> out = new ArrayList<>();
        for (ScanResult result : graph.scanResults) {
            out.add(result.BSSID + "@" + ScanUtils.getChannelNumber(result.frequency));
        }
        return out;
    }

    @Test
    public void eachBandGraphHoldsOnlyItsOwnNetworksOnTheirChannels() {
        add("aa:bb:cc:00:00:01", 2412, -50);
        add("aa:bb:cc:00:00:02", 2437, -70);
        add("aa:bb:cc:00:00:03", 5180, -40);
        add("aa:bb:cc:00:00:04", 5500, -60);

        assertEquals(List.of("AA:BB:CC:00:00:01@1", "AA:BB:CC:00:00:02@6"),
                drawn(graphFor(WifiFrequencyBand.FREQUENCY_BAND_2GHZ)));
        assertEquals(List.of("AA:BB:CC:00:00:03@36", "AA:BB:CC:00:00:04@100"),
                drawn(graphFor(WifiFrequencyBand.FREQUENCY_BAND_5GHZ)));
    }

    @Test
    public void filterOneKeepsTheEightStrongestOfTheBand() {
        for (int i = 0; i < 10; i++) {
            add(String.format("aa:bb:cc:00:00:%02d", i), 2412 + 5 * i, -80 + i);
        }
        add("aa:bb:cc:00:01:00", 5180, -30);

        List<String> drawn = drawn(graphFor(WifiFrequencyBand.FREQUENCY_BAND_2GHZ));

        assertEquals(8, drawn.size());
        assertEquals("AA:BB:CC:00:00:09@10", drawn.get(0));
        assertEquals("AA:BB:CC:00:00:02@3", drawn.get(7));
    }

    @Test
    public void fullScreenGraphOpensForTheChosenBand() {
        add("aa:bb:cc:00:00:01", 2412, -50);
        add("aa:bb:cc:00:00:03", 5180, -40);
        add("aa:bb:cc:00:00:04", 5500, -60);
        WifiManager wifiManager = app.getSystemService(WifiManager.class);
        wifiManager.setWifiEnabled(true);
        shadowOf(wifiManager).setScanResults(scan);
        WifiConnector.getInstance(app).loadScanResults();

        Intent intent = new Intent(app, ChannelGraphActivity.class)
                .putExtra("frequency", WifiFrequencyBand.FREQUENCY_BAND_5GHZ.ordinal());
        ActivityController<ChannelGraphActivity> screen = Robolectric.buildActivity(ChannelGraphActivity.class, intent).setup();
        try {
            ChannelGraphActivity activity = screen.get();
            assertEquals(WifiFrequencyBand.FREQUENCY_BAND_5GHZ, activity.channelGraph.getBand());
            List<String> listed = new ArrayList<>();
            for (WifiScanAdapter.WifiItem item : activity.ssidSpinnerAdapter.items) {
                listed.add(item.bssid);
            }
            // The header row first, then the band's networks, strongest first.
            assertEquals(List.of("", "AA:BB:CC:00:00:03", "AA:BB:CC:00:00:04"), listed);
        } finally {
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void theUnknownBandDrawsNoNetwork() {
        add("aa:bb:cc:00:00:01", 2412, -50);
        add("aa:bb:cc:00:00:03", 5180, -40);

        assertEquals(List.of(), drawn(graphFor(WifiFrequencyBand.FREQUENCY_BAND_UNKNOWN)));
    }
}
