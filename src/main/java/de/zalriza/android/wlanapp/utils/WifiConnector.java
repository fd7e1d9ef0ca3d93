/*
 * Keeps one process-wide connector around the platform WifiManager, caching the latest scan
 * results, the SSIDs of stored access data and the Wi-Fi configurations keyed by unquoted SSID.
 * Callers get it through getInstance, which must run first because only InstanceProvider fills in
 * the context, manager and WifiState. Scan results load lazily from the getters, and loading
 * passes them to updateScanResults, which replaces the list, starts ScanRefreshTask in the
 * background and updates the WifiState. Connecting goes through connect, then
 * connectWithConfiguration, then addNetwork and the id-based connect, which enables the network,
 * arms a ten-second follow-up alarm, saves the configuration and, unless forced, posts a
 * ConnectEvent.
 */
package de.zalriza.android.wlanapp.utils;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.DhcpInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.SystemClock;

import androidx.core.content.ContextCompat;

import org.greenrobot.eventbus.EventBus;

import de.zalriza.android.fundamentals.logger.FileLog;
import de.zalriza.android.wlanapp.exceptions.WifiConnectorException;
import de.zalriza.android.wlanapp.models.WifiAccessData;
import de.zalriza.android.wlanapp.receiver.ConnectAlarmReceiver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.ranges.IntRange;

import unnamed.ConnectEvent;
import unnamed.LocalBroadcaster;
import unnamed.QueryBuilder;
import unnamed.ScanUtils;
import unnamed.ConditionGroup2;
import unnamed.ToastUtils;
import unnamed.WifiPrefs;
import unnamed.WifiChangeHelpFragment;
import unnamed.PreferenceHelper;

public final class WifiConnector {
    public static final InstanceProvider provider = new InstanceProvider();
    /**
     * The names accepted by the switch cases of applySecurityType; "Open" is handled there but is
     * not in this array.
     */
    public static final String[] securityTypes = new String[]{"IEEE8021X", "WPA-EAP", "WPA2", "WPA", "WEP"};
    /**
     * Written only by InstanceProvider.initialize, under the provider's lock.
     */
    public static WifiConnector instance = null;
    /**
     * Rebuilt by ScanRefreshTask, which re-keys every value by its SSID with the quotes stripped.
     */
    public final ConcurrentHashMap configurationsBySsid = new ConcurrentHashMap();
    /**
     * Replaced by ScanRefreshTask while holding the connector's monitor, and read by
     * isKnownNetwork under the same monitor, so a reader never sees the list between clear and
     * addAll.
     */
    public final List<String> knownSsids = Collections.synchronizedList(new ArrayList<>());
    public Context context;
    public WifiManager wifiManager;
    /**
     * Always swapped for a new list rather than changed in place; while it is empty,
     * getScanResults and getCurrentWifiInformation try to load it again on each call.
     */
    public ArrayList scanResults = new ArrayList();
    public WifiState currentWifiInformation;

    /** The Wi-Fi settings that the app keeps in its preferences. */
    public Settings getSettings() {
        return new Settings();
    }

    public static final class Settings {
        /** True until the user chose "Don't show again" in WifiChangeHelpFragment. */
        public boolean getShowWifiChangeHelp() {
            return PreferenceHelper.preferences == null || PreferenceHelper.preferences.getBoolean(WifiChangeHelpFragment.KEY_SHOW_HELP, true);
        }
    }

    /** The process-wide connector (see InstanceProvider). */
    public static WifiConnector getInstance(Context context) {
        return provider.getInstance(context);
    }

    /**
     * Bits 1, 2 and 4 of excludedBands drop the 5, 6 and 60 GHz bands from the result, but not
     * from what recordBandSupport stores. For example, with a mask of 1 and only 5 GHz results,
     * has_dual_band_support is stored and the method returns false.
     */
    public static boolean detectBandSupport(WifiConnector wifiConnector, int excludedBands) {
        // A set bit in the mask leaves that band out of the result
        boolean isActive5g = (excludedBands & 1) == 0;
        boolean isActive6g = (excludedBands & 2) == 0;
        boolean isActive60g = (excludedBands & 4) == 0;

        BooleanRef hasBand5 = new BooleanRef();
        BooleanRef hasBand6 = new BooleanRef();
        BooleanRef hasBand60 = new BooleanRef();

        // Each result counts for at most one band, tested in the order 5, 6, then 60 GHz against
        // the ScanUtils ranges.
        for (ScanResult scanResult : (ArrayList<ScanResult>) wifiConnector.scanResults) {
            IntRange range5 = ScanUtils.range5GhzFrequencies;
            if (range5.getFirst() <= scanResult.frequency && scanResult.frequency <= range5.getLast()) {
                hasBand5.element = true;
            } else {
                IntRange range6 = ScanUtils.range6GhzFrequencies;
                if (range6.getFirst() <= scanResult.frequency && scanResult.frequency <= range6.getLast()) {
                    hasBand6.element = true;
                } else {
                    IntRange range60 = ScanUtils.range60GhzFrequencies;
                    if (range60.getFirst() <= scanResult.frequency && scanResult.frequency <= range60.getLast()) {
                        hasBand60.element = true;
                    }
                }
            }

            // Once all three bands are seen, the remaining results cannot change anything, so the
            // loop stops early.
            if (hasBand5.element && hasBand6.element && hasBand60.element) {
                return recordBandSupport(hasBand5, hasBand6, hasBand60, isActive5g, isActive6g, isActive60g);
            }
        }

        return recordBandSupport(hasBand5, hasBand6, hasBand60, isActive5g, isActive6g, isActive60g);
    }

    /**
     * Only ever writes true flags, so a band stored once is never reset to false here. The return
     * value is true when at least one detected band was not excluded by the mask.
     */
    public static final boolean recordBandSupport(BooleanRef hasBand5, BooleanRef hasBand6, BooleanRef hasBand60, boolean isActive5g, boolean isActive6g, boolean isActive60g) {
        if (hasBand5.element) {
            WifiPrefs instance = WifiPrefs.INSTANCE;
            instance.put(Boolean.TRUE, "has_dual_band_support");
        }
        if (hasBand6.element) {
            WifiPrefs instance = WifiPrefs.INSTANCE;
            instance.put(Boolean.TRUE, "has_6g_band_support");
        }
        if (hasBand60.element) {
            WifiPrefs instance = WifiPrefs.INSTANCE;
            instance.put(Boolean.TRUE, "has_60g_band_support");
        }

        return (hasBand5.element && isActive5g) || (hasBand6.element && isActive6g) || (hasBand60.element && isActive60g);
    }

    /**
     * Sets bits in the configuration's BitSets using WifiConfiguration's constant indices. Key
     * management uses 0 NONE, 1 WPA_PSK, 2 WPA_EAP and 3 IEEE8021X. Group ciphers use 0/1
     * WEP40/WEP104 and 2/3 TKIP/CCMP. Bits are only set, never cleared, so earlier bits stay in
     * place. A null str throws at length().
     */
    public static void applySecurityType(WifiConfiguration wifiConfiguration, String str) {
        if (str.length() == 0) {
            FileLog.Companion.warn("WifiConnector", "Empty security, assuming open");
            str = "Open";
        }

        switch (str) {
            case "IEEE8021X":
            case "WPA-EAP":
                // TKIP and CCMP group ciphers are shared by both EAP variants; only the key
                // management bit differs.
                wifiConfiguration.allowedGroupCiphers.set(2);
                wifiConfiguration.allowedGroupCiphers.set(3);
                if (str.equals("WPA-EAP")) {
                    wifiConfiguration.allowedKeyManagement.set(2);
                } else {
                    wifiConfiguration.allowedKeyManagement.set(3);
                }
                break;
            case "Open":
                wifiConfiguration.allowedKeyManagement.set(0);
                break;
            case "WEP":
                // WEP allows both OPEN and SHARED authentication, key slot 0, and the WEP40/WEP104
                // group ciphers with no key management.
                wifiConfiguration.wepTxKeyIndex = 0;
                wifiConfiguration.allowedAuthAlgorithms.set(0);
                wifiConfiguration.allowedAuthAlgorithms.set(1);
                wifiConfiguration.allowedKeyManagement.set(0);
                wifiConfiguration.allowedGroupCiphers.set(0);
                wifiConfiguration.allowedGroupCiphers.set(1);
                break;
            case "WPA2":
            case "WPA":
                wifiConfiguration.allowedGroupCiphers.set(2);
                wifiConfiguration.allowedGroupCiphers.set(3);
                wifiConfiguration.allowedKeyManagement.set(1);
                // Pairwise ciphers CCMP (2) and TKIP (1), with WPA_PSK key management.
                wifiConfiguration.allowedPairwiseCiphers.set(2);
                wifiConfiguration.allowedPairwiseCiphers.set(1);

                boolean isWpa2Nr = str.equals("WPA2");
                // Protocol bit 1 is RSN for "WPA2"; plain "WPA" gets bit 0.
                wifiConfiguration.allowedProtocols.set(isWpa2Nr ? 1 : 0);
                break;
            default:
                // Unrecognised names fall back to the same NONE key management as "Open".
                wifiConfiguration.allowedKeyManagement.set(0);
                break;
        }
    }

    /**
     * A networkId other than -1 means the system already holds this configuration, so it is reused
     * as is. Otherwise WifiManager.addNetwork returns the new id, or -1 on failure, which becomes
     * an exception.
     */
    public final int addNetwork(WifiConfiguration wifiConfiguration) throws WifiConnectorException {
        int networkId = wifiConfiguration.networkId;
        if (networkId != -1) {
            return networkId;
        }

        int addNetworkResult = wifiManager.addNetwork(wifiConfiguration);
        if (addNetworkResult == -1) {
            throw new WifiConnectorException("add network failed");
        }

        return addNetworkResult;
    }

    // Connects to the network of a QR code or NFC tag (SSID and pass phrase; none for an open one).
    public final void connect(WifiAccessData accessData, boolean forced) {
        WifiConfiguration configuration = new WifiConfiguration();
        // WifiConfiguration expects a plain-text SSID in double quotes, so "Cafe" is stored as
        // "\"Cafe\"". The pass phrase is quoted the same way.
        configuration.SSID = "\"" + accessData.getSsid() + "\"";
        // An empty password selects KeyMgmt.NONE, an open network; otherwise the quoted value
        // becomes the WPA pre-shared key.
        if (accessData.getPassword().isEmpty()) {
            configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else {
            configuration.preSharedKey = "\"" + accessData.getPassword() + "\"";
        }
        connectWithConfiguration(configuration, accessData.getBssid(), forced);
    }

    public final void connectWithConfiguration(WifiConfiguration configuration, String bssid, boolean forced) {
        // A null or empty BSSID leaves the configuration free to join any access point with that
        // SSID.
        if (bssid != null && !bssid.isEmpty()) {
            configuration.BSSID = bssid;
        }
        try {
            connect(configuration.SSID, addNetwork(configuration), forced);
        } catch (WifiConnectorException e) {
            // A failed add is only logged, with no toast, and nothing further happens.
            FileLog.Log2.errorWithTagAndThrowable("Connect", "Adding the network failed", e);
        }
    }

    public final void connect(String ssid, int networkId, boolean forced) {
        try {
            FileLog.Companion.debugWithTag("Connect", "Start connecting...");

            // The true argument asks the system to disable other networks so that this one is
            // tried. A false result is turned into an exception so that it ends up in the shared
            // logging and toast path below.
            boolean enableResult = wifiManager.enableNetwork(networkId, true);
            if (!enableResult) {
                throw new WifiConnectorException("enable network failed");
            }

            // The alarm is armed before the configuration is saved and before the forced check, so
            // forced connects also get the follow-up broadcast.
            scheduleConnectAlarm(ssid);
            wifiManager.saveConfiguration();

            // Forced connects return without posting ConnectEvent; all other successful enables
            // post one to the default EventBus.
            if (forced) {
                return;
            }

            EventBus eventBus = EventBus.getDefault();
            eventBus.post(new ConnectEvent());
        } catch (WifiConnectorException e) {
            String errorMessage = e.getMessage();
            FileLog.Companion.errorWithTag("Connect", errorMessage);
            ToastUtils.showToast(context);
        } catch (IllegalArgumentException e) {
            String errorMessage = e.getMessage();
            FileLog.Companion.errorWithTag("Connect", errorMessage);
            ToastUtils.showToast(context);
        }
    }

    /**
     * Without ACCESS_FINE_LOCATION, or when the platform throws SecurityException, the cache
     * becomes an empty list instead of failing. A non-empty result with normalised BSSIDs goes on
     * to updateScanResults, which replaces the list again with nulls removed.
     */
    public final void loadScanResults() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            try {
                List normalizedResults = ScanUtils.normalizeBssids(wifiManager.getScanResults());
                ArrayList scanResultsList = new ArrayList(normalizedResults);

                if (!scanResultsList.isEmpty()) {
                    scanResults = scanResultsList;
                    getConnectionInfo();
                    updateScanResults(scanResultsList);
                } else {
                    scanResults = new ArrayList();
                }
                return;
            } catch (SecurityException e) {
                scanResults = new ArrayList();
                FileLog.Companion.warnWithTagAndException("WifiConnector", "SecurityException while getting ScanResults: Location Permission may not be granted! Simulating empty ScanResults.", e);
                return;
            }
        }

        FileLog.Companion.warn("WifiConnector", "Permission ACCESS_FINE_LOCATION not granted. Simulating empty ScanResults.");
        scanResults = new ArrayList();
    }

    public final WifiInfo getConnectionInfo() {
        WifiInfo result = wifiManager.getConnectionInfo();
        return result;
    }

    /**
     * Loads scan results first when none are cached, because loading is what updates the WifiState
     * returned here.
     */
    public final WifiState getCurrentWifiInformation() {
        if (scanResults.isEmpty()) {
            loadScanResults();
        }
        WifiState result = currentWifiInformation;
        return result;
    }

    public final DhcpInfo getDhcpInfo() {
        DhcpInfo result = wifiManager.getDhcpInfo();
        return result;
    }

    public final ArrayList getScanResults() {
        if (scanResults.isEmpty()) {
            loadScanResults();
        }
        return scanResults;
    }

    /**
     * A null SSID arms nothing. The fixed request code together with FLAG_CANCEL_CURRENT means
     * each call replaces any alarm still pending, so only the latest attempt's alarm fires.
     */
    public final void scheduleConnectAlarm(String ssid) {
        if (ssid != null) {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // Fires ConnectAlarmReceiver ten seconds from now
            long triggerTime = SystemClock.elapsedRealtime() + 10000L;

            Intent intent = new Intent(context, ConnectAlarmReceiver.class);
            // The SSID passed in, quoted if it came from a WifiConfiguration, is sent under the
            // "connect_bssid" extra.
            intent.putExtra("connect_bssid", ssid);

            PendingIntent pendingIntent = PendingIntent.getBroadcast(
                    context,
                    68741658,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT
            );

            alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerTime, pendingIntent);
        }
    }

    public final synchronized boolean isKnownNetwork(ScanResult scanResult) {
        // Compares the raw ScanResult SSID against the values collected by ScanRefreshTask.
        boolean result = knownSsids.contains(scanResult.SSID);
        return result;
    }

    public final boolean isWifiEnabled() {
        boolean result = wifiManager.isWifiEnabled();
        return result;
    }

    /**
     * Drops null entries, installs a new list, starts the background refresh of stored data, then
     * passes the same list to the WifiState. currentWifiInformation must already exist, which
     * InstanceProvider ensures.
     */
    public final synchronized void updateScanResults(List<ScanResult> newResults) {
        ArrayList processedResults = new ArrayList();

        if (!newResults.isEmpty()) {
            ArrayList filteredResults = new ArrayList();
            for (Object scanResult : newResults) {
                if (scanResult != null) {
                    filteredResults.add(scanResult);
                }
            }
            processedResults.addAll(filteredResults);
        }

        scanResults = processedResults;
        refreshAccessData();

        currentWifiInformation.update(processedResults);
    }

    public final void refreshAccessData() {
        WifiUtils.executeBackground(new ScanRefreshTask(this), new Unit[0]);
    }

    /**
     * Without location permission no scan is started. Instead the cache is emptied and
     * SCAN_RESULTS_AVAILABLE_ACTION is sent through LocalBroadcaster, so listeners react as if a
     * scan had finished and then read the empty list.
     */
    public final void startScan() {
        boolean isPermissionGranted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;

        if (isPermissionGranted) {
            wifiManager.startScan();
            return;
        }

        FileLog.Companion.warn("WifiConnector", "Permission ACCESS_FINE_LOCATION not granted. Suppressing startScan() and emulating empty ScanResults.");

        // Taken on the connector's monitor, the same one used by updateScanResults.
        synchronized (this) {
            scanResults = new ArrayList();
        }

        Intent intent = new Intent();
        intent.setAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);

        LocalBroadcaster localBroadcaster = LocalBroadcaster.getInstance(context);
        localBroadcaster.sendBroadcast(intent);
    }

    /**
     * Both methods are synchronized on the provider, so concurrent first calls create exactly one
     * connector. Only the first call's context is used; its application context is kept rather
     * than the caller's context.
     */
    public static final class InstanceProvider {

        public final synchronized WifiConnector getInstance(Context context) {
            return initialize(context);
        }

        public final synchronized WifiConnector initialize(Context context) {
            if (instance == null) {
                instance = new WifiConnector();
                Context appContext = context.getApplicationContext();

                WifiConnector instance = WifiConnector.instance;
                Context newContext = appContext;
                instance.context = newContext;

                instance.wifiManager = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
                instance.currentWifiInformation = new WifiState(appContext);

                // Starts filling knownSsids and re-keying configurations straight after creation.
                instance.refreshAccessData();
            }

            WifiConnector instance = WifiConnector.instance;
            return instance;
        }
    }

    /**
     * Holds the connector only weakly and calls get() again before each step, so a collected
     * connector just causes those steps to be skipped. The WifiAccessData query still runs.
     */
    public static final class ScanRefreshTask extends BackgroundTask<Unit, Unit, Unit> {

        public static final int taskId = 0;
        public final WeakReference<WifiConnector> connectorRef;

        public ScanRefreshTask(WifiConnector connector) {
            connectorRef = new WeakReference<>(connector);
        }

        @Override
        public final Object doInBackground(Object[] params, ExecuteJob job) {

            // A RuntimeException while copying the values is swallowed and leaves configurations
            // null, which skips the re-keying below.
            List configurations = null;
            try {
                WifiConnector connector = connectorRef.get();
                if (connector != null) {
                    configurations = new ArrayList(connector.configurationsBySsid.values());
                }
            } catch (RuntimeException ignored) {
            }

            if (configurations != null) {
                WifiConnector connector = connectorRef.get();
                if (connector != null) {
                    ConcurrentHashMap configMap = connector.configurationsBySsid;
                    // The map is cleared and refilled from the copy, so entries end up keyed by
                    // SSID without quotes. For example, a value with SSID "\"Home\"" is stored
                    // under Home.
                    configMap.clear();

                    for (Object config : configurations) {
                        WifiConfiguration wificonfig = (WifiConfiguration) config;
                        String strippedSsid = ScanUtils.stripQuotes(wificonfig.SSID);
                        configMap.put(strippedSsid, wificonfig);
                    }
                }
            }

            // Loads WifiAccessData records through QueryBuilder and takes the second component of
            // each record into knownNetworks.
            List accessDataList = new QueryBuilder<>(new ConditionGroup2(), WifiAccessData.class).queryList();
            List copiedAccessData = new ArrayList(accessDataList);

            List knownNetworks = new ArrayList();
            for (WifiAccessData accessData : (List<WifiAccessData>) copiedAccessData) {
                knownNetworks.add(accessData.component2());
            }

            WifiConnector connector = connectorRef.get();
            if (connector != null) {
                // Clear and addAll run under the connector's monitor, which isKnownNetwork also
                // holds.
                synchronized (connector) {
                    List knownSsids = connector.knownSsids;
                    knownSsids.clear();
                    knownSsids.addAll(knownNetworks);
                }
            }

            Unit unit1 = Unit.INSTANCE;
            return unit1;
        }
    }
}
