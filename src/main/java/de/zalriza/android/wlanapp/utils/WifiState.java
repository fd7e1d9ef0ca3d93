/*
 * Holds a snapshot of the current Wi-Fi connection: SSID, BSSID, signal, DHCP addresses,
 * frequency, security, Wi-Fi standard and the matched network device. A refresh builds a fresh
 * WifiState in WifiStateTask.loadWifiState by copying the owner's fields and overwriting them from
 * DHCP info, connection info, scan results and the active network's capabilities. The owner takes
 * the result through applyState, which copies it under the lock and writes channel data to the
 * config store. update runs the same load through a background task and cancels a task still
 * running, while refresh runs it on the calling thread. Devices are cached per BSSID in a map that
 * copyFrom shares between states.
 */
package de.zalriza.android.wlanapp.utils;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkCapabilities;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.zalriza.android.fundamentals.logger.FileLog;
import de.zalriza.android.wlanapp.R;
import de.zalriza.android.wlanapp.models.NetworkDevice;
import de.zalriza.android.wlanapp.models.NetworkSubDevice;
import de.zalriza.android.wlanapp.models.WifiFrequencyBandKt;
import de.zalriza.android.wlanapp.models.WifiStandardKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import unnamed.ChannelInfo2;
import unnamed.ConfigurableItem;
import unnamed.DefaultWifiConfigStore;
import unnamed.DeviceRepository;
import unnamed.ScanUtils;
import unnamed.ServiceLocator;
import unnamed.WifiConfigStore;

/**
 * Model class for storing state of the currently connected Wifi
 * network.
 */
public final class WifiState {

    /**
     * Static scope on the IO dispatcher, so a single instance is shared by every WifiState.
     */
    public static final CoroutineScope logger = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());

    /**
     * The reset step of loadWifiState: once a real BSSID is read, the state's device is looked up
     * again for that BSSID (from the cache, else from the database).
     */
    public static final Function1<WifiState, Unit> restoreDevice = state -> {
        state.restoreCurrentDevice();
        return Unit.INSTANCE;
    };


    // Member-Data

    /**
     * intarface to the configuration
     **/
    @NonNull
    public final WifiConfigStore deviceStore;

    /**
     * context (needed for loading strings)
     **/
    @NonNull
    public final Context context;

    /**
     * info source for base properties
     **/
    @NonNull
    public final ConfigurableItem networkInfoSource;

    /**
     * info source for base properties via {@link ConnectivityManager}
     **/
    @NonNull
    public final ConnectivityManager connectivityManager;

    /**
     * array containing all scan results
     */
    @NonNull
    public List<ScanResult> scanResults;

    /**
     * True if the device is connected to a Wifi network.
     */
    public boolean isConnected;

    /**
     * Comes from the connection info with its quotes stripped; it is empty when no connection info
     * could be read.
     */
    @NonNull
    public String ssid;

    /**
     * Upper-case, or empty when the reported BSSID is invalid; it is the key for deviceCache.
     */
    @NonNull
    public String bssid;

    @NonNull
    public String linkSpeedText;

    /**
     * Raw RSSI from the connection info; rssiText adds the unit, so -60 becomes "-60 dBm".
     */
    public int rssi;

    @NonNull
    public String rssiText;

    /**
     * Dotted address from DHCP info; it is empty when every DHCP field is zero.
     */
    @NonNull
    public String gateway;

    @NonNull
    public String serverAddress;

    @NonNull
    public String dnsServer;

    @NonNull
    public String wifiStandard;

    /**
     * Label from networkInfoSource, or empty when that label is null.
     */
    @NonNull
    public String deviceName;

    /**
     * Read under lock by isGuestWifi and isExtendedNetwork, and replaced by copyFrom and the
     * device setters.
     */
    @Nullable
    public NetworkSubDevice currentDevice;

    @NonNull
    public String security;

    /**
     * Starts at 2000 and is only overwritten by a scan-result or connection frequency above 2000,
     * so smaller readings keep the previous value.
     */
    public int frequency;

    /**
     * False when the connection info reports the address 0.0.0.0.
     */
    public boolean hasIpAddress;

    @NonNull
    public String frequencyText;

    // Info for building the WifiState

    @NonNull
    public WifiConnector wifiInfoProvider;

    // currently running update task

    @Nullable
    public WifiStateTask currentTask;

    /**
     * cache to map BSSID to NetworkDevice
     */
    @NonNull
    public HashMap deviceCache;

    /**
     * used to synchronize write access to wifiState-object
     **/
    public final Object lock = new Object();


    /**
     * Default constructor.
     *
     * @param androidContext The Android context instance.
     */
    public WifiState(@NonNull Context androidContext) {
        deviceStore = DefaultWifiConfigStore.INSTANCE;
        networkInfoSource = ServiceLocator.getInstance().networkInfoSource;
        context = androidContext;
        wifiInfoProvider = WifiConnector.provider.getInstance(androidContext);

        // The service is looked up through the application context rather than the passed context.
        Object systemService = androidContext.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        connectivityManager = (ConnectivityManager) systemService;

        ssid = "";
        bssid = "";
        linkSpeedText = "";
        gateway = "";
        security = "";
        frequencyText = "";
        rssiText = "";
        serverAddress = "";
        dnsServer = "";
        // Matches the threshold loadWifiState uses, so it only changes once a frequency above 2000
        // is seen.
        frequency = 2000;
        // Replaced as a whole by loadWifiState and copyFrom, never added to.
        scanResults = Collections.emptyList();

        // Each new state gets its own map, but copyFrom replaces it with the source's map, so
        // states built by loadWifiState share the owner's cache.
        deviceCache = new HashMap();
        wifiStandard = "";
        deviceName = "";

        // Set the initial Wifi standard
        WifiInfo wifiInfo = null;
        // A RuntimeException from the provider is swallowed and treated like missing info.
        try {
            wifiInfo = wifiInfoProvider.getConnectionInfo();
        } catch (RuntimeException ignored) {
        }
        if (wifiInfo != null) {
            updateWifiStandard(wifiInfo);
            // Returning here skips the resets below, which only apply when no connection info was
            // read.
            return;
        }
        wifiStandard = "";
        deviceName = "";
    }

    // Methods

    @NonNull
    public final String getConnectionTypeText() {
        // With both flags set, the result is the extended text, then ", ", then the guest text;
        // with neither set it is empty.
        StringBuilder connectionText = new StringBuilder();
        if (isExtendedNetwork()) {
            connectionText.append(context.getString(R.string.networkExtended));
        }
        if (isGuestWifi()) {
            if (isExtendedNetwork()) {
                connectionText.append(", ");
            }
            connectionText.append(context.getString(R.string.networkGuest));
        }
        return connectionText.toString();
    }

    /**
     * @return True if the gateway is a valid string.
     */
    public final boolean hasValidGateway() {
        return !"0.0.0.0".equalsIgnoreCase(gateway) && gateway.length() > 0;
    }

    /**
     * @return True if the current device is a Guest Wifi network
     */
    public final boolean isGuestWifi() {
        // Taken so that a concurrent applyState cannot swap the device between the null check and
        // the read.
        synchronized (lock) {
            return currentDevice != null && currentDevice.isGuestWifi;
        }
    }

    /**
     * @return True if the current device is a extended network.
     */
    public final boolean isExtendedNetwork() {
        synchronized (lock) {
            // A device counts as extended when it is a repeater or is not the gateway; with no
            // device the result is false.
            return currentDevice != null && (currentDevice.isRepeater || !currentDevice.isGateway());
        }
    }

    /**
     * Updates the Wifi standard and the device name from the given connection info.
     */
    public final void updateWifiStandard(@NonNull WifiInfo wifiInfo) {

        // The standard's UI text depends on the frequency band read from the same connection info.
        wifiStandard = WifiStandardKt.toWifiStandard(wifiInfo).toUiString(WifiFrequencyBandKt.frequencyBand(wifiInfo));
        String localName = networkInfoSource.getLabel(context);
        deviceName = (localName != null) ? localName : "";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            String.valueOf(wifiInfo.getApMldMacAddress());
        }

    }

    /**
     * Copies all properties from the given state to the current one and stores
     * the channel data of the current device.
     *
     * @param source The source wifi state.
     */
    public final void applyState(WifiState source) {

        // update wifi state with the properties of the source
        synchronized (lock) { // make network changes atomic

            // Only the field copy is atomic; the database writes below run outside the lock and
            // read fields that a later apply may change.
            WifiStateUtils.copyFrom(this, source);
        }

        // The MAC is taken from the device that was just copied in; with no device or no MAC
        // nothing is written to the store.
        String localMacA = "";
        if (currentDevice != null && currentDevice.getNetworkDeviceMacA() != null) {
            localMacA = currentDevice.getNetworkDeviceMacA();
        }

        //update database
        if (localMacA.length() > 0) {
            // Stores the current frequency and RSSI for this device and BSSID before any
            // per-channel entries are added.
            this.deviceStore.updateChannel(frequency, rssi, localMacA, bssid);

            Iterable channelInfos = this.networkInfoSource.getItems();
            if (channelInfos != null) {

                Iterator iterator = channelInfos.iterator();

                while (iterator.hasNext()) {
                    // Each item is cast, so any item that is not a ChannelInfo2 throws
                    // ClassCastException and stops the loop.
                    ChannelInfo2 channelInfo = (ChannelInfo2) iterator.next();
                    this.deviceStore.addNetwork(localMacA, channelInfo.channel, channelInfo.band, channelInfo.signalLevel, channelInfo.bssid);
                }
            }
        }
    }

    /**
     * A non-null device is cached under the current bssid only when its name differs from the
     * default device name; passing null clears currentDevice and leaves the cache unchanged.
     */
    public final void setCurrentDevice(@Nullable NetworkSubDevice device) {
        if (device != null) {
            String defaultDeviceName = NetworkDevice.Companion.getDefaultDeviceName();

            // The comparison is null-safe, so a null name does not throw and counts as different
            // from a non-null default name.
            if (!Intrinsics.areEqual(defaultDeviceName, WifiUtils.getDeviceName(device))) {
                deviceCache.put(bssid, device);
            }
        } else {
            device = null;
        }
        currentDevice = device;
    }

    public final void restoreCurrentDevice() {
        // On a cache hit the device is set directly; otherwise the repository result goes through
        // setCurrentDevice, so it is cached when it has a non-default name.
        if (deviceCache.get(bssid) != null) {
            currentDevice = (NetworkSubDevice) deviceCache.get(bssid);
        } else {
            setCurrentDevice(DeviceRepository.findDevice(bssid));
        }
    }

    /**
     * Runs the whole load and apply on the calling thread, with the scan results this state
     * already holds.
     */
    public final void refresh() {
        WifiStateTask infoTask = new WifiStateTask(this, networkInfoSource);
        WifiState result = infoTask.loadWifiState(scanResults, restoreDevice);
        applyState(result);
    }

    /**
     * Cancels a running update task and starts a new one with the given scan results.
     */
    public final void update(ArrayList scanResults) {
        // A task that is still running is cancelled before its replacement starts, so a late
        // result from it should not overwrite the newer state.
        BackgroundTask task = this.currentTask;
        if (task != null) {
            Object status = task.status.get();
            if ((BackgroundTask.Status) status == BackgroundTask.Status.RUNNING) {
                task.cancel();
            }
        }
        // The new task is stored as currentTask before it runs, and the list is wrapped in an
        // array because doInBackground reads its first element.
        WifiUtils.executeBackground(this.currentTask = new WifiStateTask(this, networkInfoSource), new List[]{scanResults});
    }

    // inner types
    public static final class WifiStateTask extends BackgroundTask {

        // members

        public final WifiState owner;
        /**
         * Receives the scan, enabled and disabled callbacks from loadWifiState.
         */
        public final ConfigurableItem scanner;

        // with initialization

        public WifiStateTask(WifiState owner, ConfigurableItem itemProvider) {
            super();

            this.owner = owner;
            this.scanner = itemProvider;
        }

        // overrides

        @Override
        public final Object doInBackground(Object[] params, ExecuteJob job) {

            // Params must be List instances; an empty array becomes a null list, which
            // loadWifiState treats as an empty one.
            List[] scanResultsSave = (List[]) params;

            return this.loadWifiState(scanResultsSave.length == 0 ? null : scanResultsSave[0], restoreDevice);
        }

        @Override
        public final void onPostExecute(Object result) {
            // A null result leaves the owner unchanged.
            WifiState wifiState = (WifiState) result;

            if (wifiState != null) {
                this.owner.applyState(wifiState);
            }
        }

        /**
         * The owner is not changed here; the new state only replaces the owner's values when
         * applyState is called on it.
         */
        @NonNull
        public final WifiState loadWifiState(@Nullable List<ScanResult> scanResults, @NonNull Function1<? super WifiState, Unit> reset) {

            // copy from old state

            WifiState newState = new WifiState(this.owner.context);

            // The copy supplies the defaults, so fields not set below, such as security when no
            // scan result matches, keep the owner's values.
            WifiStateUtils.copyFrom(newState, this.owner);

            // copyFrom does not copy the provider or the task, so they are carried over here.
            newState.wifiInfoProvider = this.owner.wifiInfoProvider;
            newState.currentTask = this.owner.currentTask;

            // fetching info

            // fetch current DHCP info
            DhcpInfo dhcpInfo = newState.wifiInfoProvider.getDhcpInfo();
            // When all six DHCP fields are zero, the three addresses are cleared instead of being
            // formatted as 0.0.0.0.
            if (dhcpInfo.dns1 == 0 && dhcpInfo.gateway == 0 && dhcpInfo.ipAddress == 0 && dhcpInfo.leaseDuration == 0 && dhcpInfo.netmask == 0 && dhcpInfo.serverAddress == 0) {
                FileLog.log.debugWithTag("WIFI", "dhcpInfo is empty!");
                newState.gateway = "";
                newState.serverAddress = "";
                newState.dnsServer = "";
            } else {
                newState.gateway = ScanUtils.formatIpAddress(dhcpInfo.gateway);
                newState.serverAddress = ScanUtils.formatIpAddress(dhcpInfo.serverAddress);
                newState.dnsServer = ScanUtils.formatIpAddress(dhcpInfo.dns1);
            }

            // get Wifi connection info

            WifiInfo wifiInfo = null;
            // As in the constructor, a RuntimeException from the provider leads to the no-info
            // branch.
            try {
                wifiInfo = newState.wifiInfoProvider.getConnectionInfo();
            } catch (RuntimeException ignored) {
            }
            if (wifiInfo != null) {
                // A null list is replaced so the copy and the iteration below cannot fail on it.
                if (scanResults == null) {
                    scanResults = Collections.emptyList();
                }

                newState.hasIpAddress = !"0.0.0.0".equalsIgnoreCase(ScanUtils.formatIpAddress(wifiInfo.getIpAddress()));
                newState.ssid = ScanUtils.stripQuotes(wifiInfo.getSSID());
                newState.bssid = WifiStateUtils.getBssid(wifiInfo);
                // The link speed number is joined to the unit string with a space, for example
                // "866" and the unit.
                newState.linkSpeedText = (wifiInfo.getLinkSpeed() + " " + newState.context.getString(R.string.linkSpeedUnit));
                newState.rssi = wifiInfo.getRssi();
                newState.rssiText = (newState.rssi + " dBm");
                // The reset callback only runs for a valid BSSID, so an empty BSSID keeps the
                // copied currentDevice.
                if (newState.bssid.length() > 0) {

                    // perform the reset-callback on the state

                    reset.invoke(newState);
                }

                // update scan results

                newState.scanResults = scanResults;

                // correct scan result data

                Iterator scanResultsIterator = (new ArrayList(newState.scanResults)).iterator();

                // Iterates over a copy and stops at the first entry whose BSSID matches, ignoring
                // case, since bssid is upper-case.
                while (scanResultsIterator.hasNext()) {

                    ScanResult result = (ScanResult) scanResultsIterator.next();

                    // A null entry ends the search, so entries after it are never checked.
                    if (result == null) {
                        break;
                    }

                    if (!newState.bssid.equalsIgnoreCase(result.BSSID)) {
                        continue;
                    }

                    String capText = result.capabilities;

                    if (capText != null) {
                        // Security is only replaced when the matching result has capabilities;
                        // otherwise the copied value stays.
                        newState.security = ScanUtils.getSecurityDescription(newState.context, capText, false);
                    }

                    Resources localResources = newState.context.getResources();
                    newState.frequencyText = ScanUtils.getChannelLabel(localResources, result.frequency);

                    if (result.frequency > 2000) {
                        newState.frequency = result.frequency;
                    }

                    break;
                }

                // A connection frequency above 2000 overrides the scan result's frequency and
                // channel label.
                if (wifiInfo.getFrequency() > 2000) {
                    newState.frequency = wifiInfo.getFrequency();
                    Resources localResources = newState.context.getResources();
                    newState.frequencyText = ScanUtils.getChannelLabel(localResources, newState.frequency);
                }

                // update the Wifi standard

                newState.updateWifiStandard(wifiInfo);

                // determine connectivity and notify the observer of the event

                ConnectivityManager connectivityManager = newState.connectivityManager;
                // Uses the system's active network, which may not be this Wi-Fi connection.
                NetworkCapabilities caps = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                boolean isWifiTransport = caps != null ? caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) : false;
                // Connected only when the active network uses Wi-Fi transport and both the SSID
                // and BSSID pass the validity checks.
                if (isWifiTransport && (WifiStateUtils.isValidSsid(newState.ssid) && WifiStateUtils.isValidBssid(newState.bssid))) {
                    isWifiTransport = true;
                } else {
                    isWifiTransport = false;
                }

                newState.isConnected = isWifiTransport;
                // The scanner gets the raw connection info, the non-null scan list and the SDK
                // level.
                scanner.onScanResults(wifiInfo, scanResults, Build.VERSION.SDK_INT);
            } else {
                // Only the connection fields are reset; gateway, DHCP addresses, frequency and
                // security keep the values set above or copied from the owner.
                FileLog.log.debugWithTag("WIFI", "wifiInfo is null!");
                newState.isConnected = false;
                newState.ssid = "";
                newState.bssid = "";
                newState.linkSpeedText = "";
                newState.rssi = 0;
                newState.rssiText = "";
                newState.wifiStandard = "";
                newState.deviceName = "";
                scanner.onWifiDisabled();
            }

            // Called in both branches, so after onWifiDisabled the scanner also receives
            // onWifiEnabled.
            scanner.onWifiEnabled();

            return newState;
        }
    }

    public static final class WifiStateUtils {

        public static boolean isValidBssid(String bssidToCheck) {
            // Null, empty, "02:00:00:00:00:00" and "00:00:00:00:00:00" all count as invalid.
            return !(bssidToCheck == null || bssidToCheck.length() == 0 || bssidToCheck.equals("02:00:00:00:00:00") || bssidToCheck.equals("00:00:00:00:00:00"));
        }

        public static boolean isValidSsid(String ssidToCheck) {
            // Null, empty, "0x" and "<unknown ssid>" count as invalid.
            return !(ssidToCheck == null || ssidToCheck.length() == 0 || ssidToCheck.equals("0x") || ssidToCheck.equals("<unknown ssid>"));
        }

        @NonNull
        public static String getBssid(@NonNull WifiInfo info) {

            String bssid = info.getBSSID();

            // invalid or placeholder BSSIDs are ignored
            if (!WifiState.WifiStateUtils.isValidBssid(bssid)) {
                return "";
            } else {
                // A fixed locale keeps the upper-casing independent of the device language, so
                // "aa:bb:cc:dd:ee:0f" becomes "AA:BB:CC:DD:EE:0F".
                Locale uiLocale = Locale.US;
                String capped = bssid.toUpperCase(uiLocale);
                return capped;
            }
        }

        /**
         * Copies references, not contents: the device, scan list and deviceCache end up shared by
         * both states, and the provider, task, context, services and lock are not copied.
         */
        public static void copyFrom(WifiState state, WifiState source) {
            state.currentDevice = source.currentDevice;
            state.bssid = source.bssid;
            state.scanResults = source.scanResults;
            state.security = source.security;
            state.frequencyText = source.frequencyText;
            state.hasIpAddress = source.hasIpAddress;
            state.rssiText = source.rssiText;
            state.dnsServer = source.dnsServer;
            state.frequency = source.frequency;
            state.gateway = source.gateway;
            state.isConnected = source.isConnected;
            state.rssi = source.rssi;
            state.serverAddress = source.serverAddress;
            state.linkSpeedText = source.linkSpeedText;
            state.ssid = source.ssid;
            state.deviceCache = source.deviceCache;
            state.wifiStandard = source.wifiStandard;
            state.deviceName = source.deviceName;
        }


    }
}
