package de.zalriza.android.wlanapp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;

import androidx.test.core.app.ApplicationProvider;


import de.zalriza.android.wlanapp.TestEnvironment;
import de.zalriza.android.wlanapp.models.NetworkSubDevice;
import de.zalriza.android.wlanapp.models.WifiFrequencyBand;
import de.zalriza.android.wlanapp.receiver.ConnectAlarmReceiver;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import unnamed.CachedBandRecord;
import unnamed.ChannelClass;
import unnamed.ChannelInfo2;
import unnamed.DefaultWifiConfigStore;
import unnamed.NewWifiInfoEvent;
import unnamed.PreferenceHelper;
import unnamed.ServiceLocator;
import unnamed.ServiceStarter;
import unnamed.WifiConnectedEvent;

/** Job 16: the polling service follows Wi-Fi broadcasts, and the connect alarm refreshes the state. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class WifiPollingTest {
    private static final String BSSID = "AA:BB:CC:DD:EE:01";
    private final Application app = ApplicationProvider.getApplicationContext();
    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onEvent(WifiConnectedEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onEvent(NewWifiInfoEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        // what WlanApplication.onCreate sets up before the Wi-Fi code runs
        TestEnvironment.openDatabase(app, false);
        TestEnvironment.startServices(app, true);

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        TestEnvironment.activeNetworkIsWifi(app);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        TestEnvironment.closeAll();
    }

    private WifiManager wifiManager() {
        return (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
    }

    /** The phone is now on HomeNet, 5 GHz channel 36, behind 192.168.178.1. */
    private void joinHomeNet() {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf(info).setBSSID(BSSID);
        shadowOf(info).setRssi(-55);
        shadowOf(info).setFrequency(5180);
        shadowOf(info).setLinkSpeed(866);
        shadowOf(info).setNetworkId(1);
        shadowOf(wifiManager()).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = 0x6eb2a8c0; // 192.168.178.110, little-endian as Android stores it
        dhcp.gateway = 0x01b2a8c0;
        dhcp.dns1 = 0x01b2a8c0;
        dhcp.serverAddress = 0x01b2a8c0;
        dhcp.netmask = 0x00ffffff;
        shadowOf(wifiManager()).setDhcpInfo(dhcp);
    }

    /** Lets a started WifiState task finish, then runs its result on the main thread. */
    private void settle(WifiState state) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            BackgroundTask<?, ?, ?> task = state.currentTask;
            if (task == null || task.status.get() == BackgroundTask.Status.FINISHED) {
                shadowOf(Looper.getMainLooper()).idle();
                task = state.currentTask;
                if (task == null || task.status.get() == BackgroundTask.Status.FINISHED) return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("WifiState update did not finish");
    }

    @Test
    public void pollingServiceFollowsTheWifiConnectBroadcast() throws Exception {
        new ServiceStarter(app).run();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(new ComponentName(app, WifiInfoPollingService.class), started.getComponent());
        ServiceController<WifiInfoPollingService> service = Robolectric.buildService(WifiInfoPollingService.class, started).create();
        assertTrue(WifiInfoPollingService.running.get());
        WifiState state = WifiConnector.getInstance(app).currentWifiInformation;
        settle(state);
        assertEquals("", state.ssid);
        assertTrue(!state.isConnected);

        // the system reports the new connection; the receiver that the service registered reads it
        joinHomeNet();
        PreferenceHelper.PreferenceUtils.savePreference(0, "wifi_connected_state");
        Intent connected = new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        connected.putExtra(WifiManager.EXTRA_NETWORK_INFO, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(connected);
        settle(state);

        assertEquals("HomeNet", state.ssid);
        assertEquals(BSSID, state.bssid);
        assertEquals(-55, state.rssi);
        assertEquals(5180, state.frequency);
        assertEquals("192.168.178.1", state.gateway);
        assertTrue(state.isConnected);
        assertEquals(1, PreferenceHelper.preferences.getInt("wifi_connected_state", -1));
        assertTrue(events.stream().anyMatch(e -> e instanceof WifiConnectedEvent));

        // five seconds later the service polls and hands the same state to the subscribers
        events.clear();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        settle(state);
        NewWifiInfoEvent polled = (NewWifiInfoEvent) events.stream().filter(e -> e instanceof NewWifiInfoEvent).findFirst().orElse(null);
        assertNotNull(polled);
        assertSame(state, polled.wifiState);

        service.destroy();
        assertTrue(!WifiInfoPollingService.running.get());
    }

    @Test
    public void connectAlarmFiresConnectAlarmReceiverWhichRefreshesTheWifiState() {
        joinHomeNet();
        // the access point is a known radio of the box 3C:A6:2F:00:00:01
        NetworkSubDevice radio = new NetworkSubDevice();
        radio.setMacA(BSSID);
        radio.setNetworkDeviceMacA("3C:A6:2F:00:00:01");
        radio.frequency = 5180;
        assertTrue(radio.save());

        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager alarms = shadowOf(alarmManager);
        long now = SystemClock.elapsedRealtime();
        WifiConnector.getInstance(app).scheduleConnectAlarm("HomeNet");

        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.getType());
        assertEquals(ShadowAlarmManager.WINDOW_EXACT, alarm.getWindowLengthMs());
        assertEquals(now + 10000L, alarm.getTriggerAtMs());
        Intent intent = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(new ComponentName(app, ConnectAlarmReceiver.class), intent.getComponent());
        assertEquals("HomeNet", intent.getStringExtra("connect_bssid"));

        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();

        // the refresh read the connection: the link data holds it, and the box's channel record
        // files the BSSID under the lower 5 GHz sub-band with its level
        List<ChannelInfo2> links = ServiceLocator.getInstance().networkInfoSource.getItems();
        assertEquals(BSSID, links.get(0).bssid);
        assertEquals(-55, links.get(0).signalLevel);
        assertEquals(WifiFrequencyBand.FREQUENCY_BAND_5GHZ, links.get(0).band);
        List records = DefaultWifiConfigStore.INSTANCE.listDevices("3C:A6:2F:00:00:01");
        assertEquals(1, records.size());
        CachedBandRecord record = (CachedBandRecord) records.get(0);
        assertEquals(ChannelClass.ClassLow5, record.channelClass);
        assertEquals(-55, record.level);
        assertTrue(record.bssids.contains(BSSID));
    }
}
