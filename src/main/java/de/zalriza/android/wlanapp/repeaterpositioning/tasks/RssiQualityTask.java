package de.zalriza.android.wlanapp.repeaterpositioning.tasks;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Parcel;
import android.os.Parcelable;

import android.text.TextUtils;

import de.zalriza.android.fundamentals.logger.FileLog;
import de.zalriza.android.wlanapp.models.BaseNetworkDevice;
import de.zalriza.android.wlanapp.models.NetworkDevice;
import de.zalriza.android.wlanapp.models.NetworkSubDevice;
import de.zalriza.efa.api.exceptions.HttpException;
import de.zalriza.efa.api.models.wlanconfiguration.GetAssociatedDeviceInfoResponse;
import de.zalriza.efa.api.models.wlanconfiguration.GetInfoResponse;
import de.zalriza.efa.api.models.wlanconfiguration.GetWlanExtInfoResponse;
import de.zalriza.efa.core.soap.tr064.actions.wlanconfiguration.GetWlanExtInfo;

import unnamed.ConnectionManager;
import unnamed.DeviceRepository;
import unnamed.FritzBoxClientManager;
import unnamed.HttpRequest2;
import unnamed.SoapResponses;
import unnamed.StringPair2;
import unnamed.DeviceDiscovery;
import unnamed.WifiBand;
import unnamed.WlanConfigClient;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/**
 * Asynchronously loads RSSI-quality values of the currently connected sub-stations of any available GW.
 */
public class RssiQualityTask extends AsyncTask<ArrayList<RssiQualityTask.Configuration>, Void, List<NetworkSubDevice>> {

    /**
     * Contains the configurations per host address.
     */
    private static final HashMap<String, Configuration> customConfigurations = new HashMap<>();
    /**
     * Once the referent has been cleared, results and errors are dropped without notice.
     */
    private final Reference<Callback> callbackRef;
    private List<NetworkDevice> devices;
    private List<String> unreachableMacs;
    private Map<String, String> friendlyNames = new HashMap<>();
    /**
     * Contains the info for the local GW.
     */
    private static Configuration gatewayConfig = null;

    public RssiQualityTask(Callback callback) {
        this.callbackRef = new SoftReference<>(callback);
    }

    public interface Callback {
        void onResult(List<NetworkSubDevice> resultList, String friendlyName, String initialPassword);

        void onError(Exception e, String username);
    }

    public static void clearCustomConfigurations() {
        RssiQualityTask.customConfigurations.clear();
    }

    /**
     * Maps the UUIDs of the gateway and of all known devices to their IPs.
     * The map stays empty if the gateway with the given mac address is not in the local device database.
     */
    private Map<String, String> getDeviceIpMap(String gatewayMac) {
        NetworkDevice gateway = DeviceRepository.getNetworkDevice(gatewayMac);
        final HashMap<String, String> ipMap = new HashMap<>();

        if (gateway != null) {
            ipMap.put(gateway.uuid, gateway.getIp());
            // The map holds one IP per UUID. A device sharing the gateway's UUID overwrites the
            // gateway's entry, and two UUIDs with the same IP lead to two requests to that host.
            for (NetworkDevice networkDevice : devices) {
                ipMap.put(networkDevice.uuid, networkDevice.getIp());
            }
        } else {
            FileLog.warn("RP TASK", "Gateway is null. Unable to query NetworkDevices for gateway!");
        }

        return ipMap;
    }

    /**
     * Quality -1 marks a host whose stations could not be read. The result is null when no known
     * device's location URL has the IP as its host.
     */
    private NetworkSubDevice createUnknownQualitySubDevice(String gatewayIp) {
        return createSubDevice(gatewayIp, -1);
    }

    private NetworkSubDevice createSubDevice(String ip, int quality) {
        BaseNetworkDevice networkDevice = findDeviceByLocationUrl(ip);
        if (networkDevice == null) {
            return null;
        }
        NetworkSubDevice defaultDevice = new NetworkSubDevice();
        defaultDevice.setNetworkDeviceMacA(networkDevice.getMacA());
        defaultDevice.quality = quality;

        return defaultDevice;
    }

    /**
     * Returns a hashmap with key is a device ip and value is the friendly name of the device.
     */
    private Map<String, String> buildFriendlyNameMap(final List<NetworkDevice> allDevices) {
        if (allDevices == null) {
            return Collections.emptyMap();
        }

        final Map<String, String> nameCache = new HashMap<>(allDevices.size());
        // Devices with neither a friendly nor a model name are left out. Devices sharing an IP
        // keep the last name seen.
        for (final NetworkDevice device : allDevices) {
            String name = device.friendlyName;

            // For some devices a friendly name is not available...
            // We can just use the model name as a fallback to at least give the user an idea what device he is looking at...
            if (name == null) {
                name = device.modelName;
            }

            if (name != null) {
                nameCache.put(device.getIp(), name);
            }
        }

        return nameCache;
    }

    /**
     * Creates a data-container with a 'not found' error quality-value for a device
     * which is absent from the environment for the device with the ip.
     *
     * @param ip The ip of the device to mark as 'not found'.
     */
    private NetworkSubDevice createErrorSubDevice(String ip) {
        // Quality -2 marks a reachable station that no host reported. The result is null when no
        // device matches the IP.
        return createSubDevice(ip, -2);
    }

    /**
     * Creates a list of devices which are present in the database, are reachable but were not included in the rssi information.
     *
     * @param rssiInformation list of rssi information obtained from a gateway execution.
     * @return list of devices which were not included in the rssi information but are still present in the database.
     */
    private List<NetworkDevice> findNotFoundDevices(List<NetworkSubDevice> rssiInformation) {
        final List<NetworkDevice> notFoundDevices = new ArrayList<>();
        notFoundCheckerMain:
        for (NetworkDevice networkDevice : devices) {
            if (!isReachable(networkDevice)) {
                FileLog.debug("RP TASK", "Ignoring '" + networkDevice.getMacA() + "' while searching for notFoundDevices: Device is unreachable!");
                continue;
            }

            // The gateway never receives a not-found entry.
            if (networkDevice.isGateway()) {
                continue;
            }

            // MACs are compared ignoring case, so stored lower-case MACs still match the
            // upper-cased ones from parseAssociatedDevice.
            for (final NetworkSubDevice rssiInfo : rssiInformation) {
                // Found the network device in the rssiInformation?
                // If yes go ahead and check the next networkDevice...
                if (networkDevice.getMacA().equalsIgnoreCase(rssiInfo.getNetworkDeviceMacA())) {
                    continue notFoundCheckerMain;
                }
            }

            // Went through all entries and now we know that this device was not found.
            notFoundDevices.add(networkDevice);
            FileLog.debug("RP TASK", "Device{mac=" + networkDevice.getMacA() + "; ip=" + networkDevice.getIp() + "} not found in Wifi-Environment.");
        }
        return notFoundDevices;
    }

    /**
     * Tries to find the device whose location url has a given identifier (that should be its ip) as host.
     *
     * @param ip IP-address of device.
     * @return Returns the first device whose location url has the ip as host.
     */
    private NetworkDevice findDeviceByLocationUrl(String ip) {
        for (final NetworkDevice device : devices) {
            // The first match in list order is returned; devices without a location URL are
            // skipped.
            if (device.locationUrl != null && ip.equals(Uri.parse(device.locationUrl).getHost())) {
                return device;
            }
        }
        return null;
    }

    /**
     * The second argument is whatever the caller passes: an entry key, the gateway MAC or an empty
     * string.
     */
    private void reportError(Exception exception, String gatewayIp) {
        final Callback callback = this.callbackRef.get();
        if (callback != null) {
            callback.onError(exception, gatewayIp);
        }
    }

    private void handleUnauthorized(String hostAddress, List<NetworkSubDevice> resultList) {
        // requestSubDevices compares the placeholder by identity, so this exact instance must be
        // stored. customConfigurations is static, so the host stays skipped in later runs until
        // clearCustomConfigurations or reset is called.
        synchronized (customConfigurations) {
            customConfigurations.put(hostAddress, RssiQualityTask.Configuration.unauthorizedPlaceholder);
        }
        NetworkSubDevice subDevice = createUnknownQualitySubDevice(hostAddress);
        if (subDevice != null) {
            FileLog.warn("RP TASK", "Unauthorized: " + hostAddress);
            resultList.add(subDevice);
        } else {
            FileLog.warn("RP TASK", "No network device for host found: " + hostAddress);
        }
    }

    private void handleUnreachable(String hostAddress, String message) {
        FileLog.warn("RP TASK", "Host '" + hostAddress + "' is unreachable: " + message);

        BaseNetworkDevice networkDevice = findDeviceByLocationUrl(hostAddress);
        if (networkDevice != null) {
            this.unreachableMacs.add(networkDevice.getMacA());
        }
    }

    private boolean isGuestNetwork(final ConnectionManager client, final WifiBand band) throws Exception {
        final WlanConfigClient wifiConfig = client.getCore().wlanConfiguration;
        final int index = wifiConfig.getInterfaceIndex(band);
        return SoapResponses.unwrapResult(wifiConfig.execute(wifiConfig.wlanConfigService.getWlanExtInfo(index, new GetWlanExtInfo())), wifiConfig.config)
                .getAccessPointType() == GetWlanExtInfoResponse.AccessPointType.GUEST;
    }

    private boolean isReachable(final NetworkDevice networkDevice) {
        return !unreachableMacs.contains(networkDevice.getMacA());
    }

    private void logMessages(final List<String> progressMessages) {
        for (String message : progressMessages) {
            FileLog.debug("RP TASK", message);
        }
    }

    private NetworkSubDevice parseAssociatedDevice(GetAssociatedDeviceInfoResponse oldResponse,
                                                   WifiBand band,
                                                   String ssid,
                                                   final List<String> progressMessages) {
        final String oldIp = oldResponse.getIpAddress();
        final String ip = (oldIp != null) ? oldIp.trim() : null;
        final int quality = oldResponse.getSignalStrength();
        // The MAC is upper-cased with a fixed locale so the DB lookup does not depend on the
        // device's default locale.
        final String macA = oldResponse.getMacAddress().toUpperCase(Locale.US);
        progressMessages.add("        [" + ssid + "] -" + (band == WifiBand.INTERFACE_2_GHZ ? "2.4GHz" : "-5GHz-") + "-> " + macA + ": ip: " + ip + "; Q:" + quality);

        // A null IP is passed on; only an empty one is dropped.
        if (ip != null && ip.isEmpty()) {
            progressMessages.add("            [IP is empty String -> Will be ignored]");
            return null;
        }

        if ("0.0.0.0".equals(ip)) {
            progressMessages.add("            [0.0.0.0 association]");
            if (quality == 0) {
                progressMessages.add("            [Probably a ghost -> Will be ignored]");
                return null;
            } else if (quality > 0) {
                progressMessages.add("            [Valid quality -> Try loading device from DB]");
            }
        }

        final NetworkSubDevice foundSubStation = DeviceRepository.findDevice(macA);
        if (foundSubStation == null) {
            progressMessages.add("            [Not in DB -> Will be ignored]");
            return null;
        }

        // Any band other than 5 GHz clears the flag.
        foundSubStation.is5Ghz = band == WifiBand.INTERFACE_5_GHZ;
        foundSubStation.quality = quality;
        if (foundSubStation.isGateway()) {
            progressMessages.add("            [Gateway]");
        }

        // Immediately save the updated quality to the DB.
        foundSubStation.save();
        return foundSubStation;
    }

    private List<NetworkSubDevice> addNotFoundDevices(final List<NetworkSubDevice> subDevices) {
        // -1 (unknown) and -2 (not found) are the only expected non-positive qualities.
        for (final NetworkSubDevice subDevice : subDevices) {
            final int quality = subDevice.quality;
            // Values are only logged here; entries with other qualities stay in the list.
            if (!(quality > 0) && !(quality == -2) && !(quality == -1)) {
                FileLog.debug("RP TASK", "Invalid Quality value " + quality + " for SubDevice '" + subDevice.getMacA() + "'!");
            }
        }

        // Add all devices which failed to have their rssi information queried.
        List<NetworkDevice> unreachableDevices = findNotFoundDevices(subDevices);
        for (final NetworkDevice targetSubStation : unreachableDevices) {
            NetworkSubDevice errorSubDevice = createErrorSubDevice(targetSubStation.getIp());
            if (errorSubDevice != null) {
                subDevices.add(errorSubDevice);
            }
        }
        return subDevices;
    }

    private List<NetworkSubDevice> fetchSubDevices(ConnectionManager client, WifiBand band, final List<String> buffer) throws Exception {
        // This costs one extra request per band. For a guest network the association list is never
        // requested.
        if (isGuestNetwork(client, band)) {
            // Stations connected via the guest network are ignored.
            return new ArrayList<>();
        }

        final List<NetworkSubDevice> subDevices = new ArrayList<>();

        final WlanConfigClient wifiConfig = client.getCore().wlanConfiguration;
        final GetInfoResponse wifiInfo = wifiConfig.getInfo(band);
        // Returns only associated devices for the network which was given as the 'band' parameter.
        final List<GetAssociatedDeviceInfoResponse> baseDevices = wifiConfig.getAssociatedDevices(band);
        if (baseDevices == null) {
            return subDevices;
        }

        for (final GetAssociatedDeviceInfoResponse responseData : baseDevices) {
            final NetworkSubDevice subDevice = parseAssociatedDevice(responseData, band, wifiInfo.getSsid(), buffer);
            // The gateway is never reported as a station of any host.
            if (subDevice != null && !subDevice.isGateway()) {
                subDevices.add(subDevice);
            }
        }

        return subDevices;
    }

    private List<NetworkSubDevice> requestSubDevices(Map.Entry<String, String> any_location_ip,
                                                     RssiQualityTask.Configuration currentConfig,
                                                     final List<String> globalBuffer) {
        final List<String> localBuffer = new ArrayList<>();
        final List<NetworkSubDevice> localSubDevices = new ArrayList<>();
        final String gatewayIp = any_location_ip.getValue();
        boolean hasErrorHandled = false;

        // The key of the entry identifies the device towards the client and the error callback.
        final String gatewayId = any_location_ip.getKey();

        // Hosts which already answered 'Unauthorized' are not requested again.
        if (currentConfig == RssiQualityTask.Configuration.unauthorizedPlaceholder) {
            FileLog.debug("RP TASK", "Skipping request and returning error device to prevent BFP for " + gatewayIp);
            localBuffer.add("    Host [" + gatewayIp + "] {");
            localBuffer.add("        [Skipped to prevent BFP]");
            localBuffer.add("    }");
            globalBuffer.addAll(localBuffer);

            NetworkSubDevice errorSubDevice = createUnknownQualitySubDevice(gatewayIp);
            if (errorSubDevice != null) {
                localSubDevices.add(errorSubDevice);
            }
            return localSubDevices;
        }

        FileLog.debug("RP TASK", "Requesting sub devices from " + gatewayIp);
        try {
            final StringPair2 auth = new StringPair2(currentConfig.username, currentConfig.password);
            final ConnectionManager client = FritzBoxClientManager.INSTANCE.getClient(new HttpRequest2(gatewayIp, gatewayId, auth));

            final List<NetworkSubDevice> subDevices = new ArrayList<>();
            // Log lines of this host are buffered locally and released together.
            localBuffer.add("    Host [" + gatewayIp + "] {");
            // This is set only after the opening host line is written, so the closing brace is
            // appended only when there is an opening one. A failure inside createClient leaves a
            // lone error line in the buffer.
            hasErrorHandled = true;

            // Fetch devices which are associated with 2.4 GHz.
            subDevices.addAll(fetchSubDevices(client, WifiBand.INTERFACE_2_GHZ, localBuffer));
            // Fetch devices which are associated with 5 GHz.
            subDevices.addAll(fetchSubDevices(client, WifiBand.INTERFACE_5_GHZ, localBuffer));

            // friendlyNames is keyed by IP, so this is the name of the queried host, attached to
            // every station it reports.
            final String oldGatewayId = friendlyNames.get(gatewayIp);
            for (NetworkSubDevice subDevice : subDevices) {
                subDevice.setCounterpartStationName(oldGatewayId);
            }

            localSubDevices.addAll(subDevices);
        } catch (NoRouteToHostException e) {
            localBuffer.add("        [Unreachable]");
            handleUnreachable(gatewayIp, "No route");
        } catch (SocketException e) {
            localBuffer.add("        [Connection failed]");
            reportError(e, gatewayId);
        } catch (HttpException e) {
            if ("Unauthorized".equalsIgnoreCase(e.getMessage())) {
                // The gateway itself rejects the credentials: report the error.
                // Any other host gets a placeholder config and an error device.
                if (gatewayIp.equals(gatewayConfig.host) && !"0.0.0.0".equals(gatewayConfig.host)) {
                    localBuffer.add("        [Gateway Unauthorized response -> ConnectionErrorDialog]");
                    reportError(new ConnectException("Gateway responded with 'Unauthorized'!"), gatewayId);
                } else {
                    localBuffer.add("        [Unauthorized response]");
                    handleUnauthorized(gatewayIp, localSubDevices);
                }
            } else {
                FileLog.error("RP TASK", "HTTP error during requesting RSSI quality values", e);
                localBuffer.add("        [HTTP error: " + e.getMessage() + "]");
                reportError(e, gatewayId);
            }
        } catch (Exception e) {
            // We don't know what type of error we received here.
            FileLog.error("RP TASK", "Exception during requesting RSSI quality values", e);
            localBuffer.add("        [Exception: " + e.toString() + "]");
            reportError(e, gatewayId);
        } finally {
            if (hasErrorHandled) {
                localBuffer.add("    }");
            }

            // Release log messages
            globalBuffer.addAll(localBuffer);
        }

        return localSubDevices;
    }

    @Override
    protected List<NetworkSubDevice> doInBackground(ArrayList<RssiQualityTask.Configuration>... arrayLists) {
        // Just wait if discovery is running.
        for (int i = 0; DeviceDiscovery.INSTANCE.isRunning() && i < 10; i++) {
            try {
                FileLog.info("RP TASK", "A UPnP-Discovery is currently running. Waiting 1 second(s) to allow it to finish and then check again.");
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return Collections.emptyList();
            }
        }

        FileLog.info("RP TASK", "Starting repeater positioning.");

        final ArrayList<RssiQualityTask.Configuration> newCustomConfigurations = arrayLists[0];
        // gatewayConfig is static and survives between runs, so the first configuration is only
        // taken when no earlier run has set one. The removal modifies the caller's list.
        if (RssiQualityTask.gatewayConfig == null && !newCustomConfigurations.isEmpty()) {
            // Use the first user-specified configuration as gateway config.
            RssiQualityTask.gatewayConfig = newCustomConfigurations.get(0);
            newCustomConfigurations.remove(RssiQualityTask.gatewayConfig);
        }

        // If the local gateway could not be determined...
        if (RssiQualityTask.gatewayConfig == null) {
            FileLog.error("RP TASK", "Fatal error: No gateway config.");
            reportError(new ConnectException("Unable to determine Gateway"), "");
            return Collections.emptyList();
        }

        final List<NetworkSubDevice> threadSubDevices = Collections.synchronizedList(new ArrayList<>());
        // This entry is inserted before the additional configurations, so a later one with the
        // same host replaces it in the map. gatewayConfig itself keeps its value.
        RssiQualityTask.customConfigurations.put(RssiQualityTask.gatewayConfig.host, RssiQualityTask.gatewayConfig);

        // Add additional configurations.
        for (RssiQualityTask.Configuration newCustomConfiguration : newCustomConfigurations) {
            // Later entries for the same host win; duplicates are only logged.
            if (RssiQualityTask.customConfigurations.containsKey(newCustomConfiguration.host)) {
                FileLog.warn("RP TASK", "Additional configuration for host '" + newCustomConfiguration.host + "'. Replacing old config.");
            }

            RssiQualityTask.customConfigurations.put(newCustomConfiguration.host, newCustomConfiguration);
        }

        // Get the gateway mac.
        final String gatewayMac = RssiQualityTask.gatewayConfig.mac == null ? null : RssiQualityTask.gatewayConfig.mac.toUpperCase(Locale.US);
        if (gatewayMac == null) {
            FileLog.error("RP TASK", "Fatal error: MAC of gateway is null!");
            reportError(new ConnectException("Unable to determine Gateway"), RssiQualityTask.gatewayConfig.mac);
            return Collections.emptyList();
        }

        // Keep only AVM devices.
        devices = DeviceRepository.getDevicesOf(gatewayMac).stream().filter(networkDevice -> networkDevice.isAvmProduct).collect(Collectors.toList());
        friendlyNames = buildFriendlyNameMap(devices);

        // Prepare parallel requests for each GW.
        this.unreachableMacs = Collections.synchronizedList(new ArrayList<>());

        try {
            // Put any location and its ip in a hashmap.
            Map<String, String> any_location_ip_map = getDeviceIpMap(gatewayMac);
            if (any_location_ip_map.isEmpty()) {
                reportError(new ConnectException("Unable to determine Gateway"), gatewayMac);
                return Collections.emptyList();
            }
            // There is one thread per map entry, so every host is queried in parallel. For
            // example, a gateway and two repeaters give three threads.
            final ExecutorService threadPool = Executors.newFixedThreadPool(any_location_ip_map.size());
            final List<String> allProgressMessages = Collections.synchronizedList(new ArrayList<>());

            allProgressMessages.add("== START GetAssociatedDeviceInfo ==");
            // For each NetworkDevice in the DB. Execute the GetAssociatedDeviceInfo function.
            for (Map.Entry<String, String> any_location_ip : any_location_ip_map.entrySet()) {
                final String hostAddress = any_location_ip.getValue();

                final RssiQualityTask.Configuration currentConfig;
                synchronized (RssiQualityTask.customConfigurations) {
                    // Try obtaining the custom configuration for the current host.
                    if (RssiQualityTask.customConfigurations.containsKey(hostAddress)) {
                        FileLog.debug("RP TASK", "Using custom configuration for " + hostAddress);
                        currentConfig = RssiQualityTask.customConfigurations.get(hostAddress);
                    } else {
                        // Hosts without their own configuration are queried with the gateway's
                        // credentials.
                        currentConfig = RssiQualityTask.gatewayConfig;
                    }
                }

                threadPool.submit(() -> {
                    threadSubDevices.addAll(requestSubDevices(any_location_ip, currentConfig, allProgressMessages));
                });
            }

            threadPool.shutdown();
            // This waits at most 30 seconds for all hosts together, and the return value is not
            // checked. Requests still running then are not cancelled, and what has been collected
            // by then is what the not-found pass below sees.
            threadPool.awaitTermination(30, TimeUnit.SECONDS);
            allProgressMessages.add("== END GetAssociatedDeviceInfo ==");

            logMessages(allProgressMessages);
        } catch (Exception e) {
            FileLog.error("RP TASK", e.getMessage(), e);
        }

        // This has to run after the pool has stopped waiting. It relies on the workers having
        // filled unreachableMacs, so unreachable hosts are left out, while reachable stations
        // missing from every answer get a -2 entry.
        synchronized (threadSubDevices) {
            addNotFoundDevices(threadSubDevices);

            return new ArrayList<>(threadSubDevices);
        }
    }

    @Override
    protected void onPostExecute(List<NetworkSubDevice> subDevices) {
        final Callback callback = callbackRef.get();
        if (callback == null || gatewayConfig == null) {
            FileLog.warn("RP TASK", "callback or gatewayConfig is null");
        } else {
            // subtitle is passed as friendlyName and title as initialPassword.
            callback.onResult(subDevices, gatewayConfig.subtitle, gatewayConfig.title);
        }
    }

    public static void reset() {
        clearCustomConfigurations();
        gatewayConfig = null;
    }

    public static class Configuration implements Parcelable {
        private String host;
        private String username;
        private String password;
        private String mac;
        private String subtitle;
        private String title;

        /**
         * This is only ever compared with ==. All of its fields are null, so it must never reach
         * the credential or request code.
         */
        static RssiQualityTask.Configuration unauthorizedPlaceholder = new RssiQualityTask.Configuration();

        public Configuration(String host, String username, String password, String mac, String title, String subtitle) {
            this.host = host;
            this.username = username;
            this.password = password;
            this.mac = mac;
            this.title = title;
            this.subtitle = subtitle;

            // An empty username is replaced by a fixed default.
            if (TextUtils.isEmpty(this.username)) {
                this.username = "dslf-config";
            }
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Only host, username, password and mac are written. title and subtitle are null after
            // unparceling, and the Parcel constructor does not apply the default username.
            dest.writeString(this.host);
            dest.writeString(this.username);
            dest.writeString(this.password);
            dest.writeString(this.mac);
        }

        Configuration(Parcel in) {
            this.host = in.readString();
            this.username = in.readString();
            this.password = in.readString();
            this.mac = in.readString();
        }

        Configuration() {
        }

        @Override
        public int hashCode() {
            int hash = 31;
            hash = hash * 17 + (mac == null ? 0 : mac.hashCode());
            return hash;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof Configuration) {
                final Configuration other = (Configuration) obj;
                // Equality depends on mac alone; a configuration with a null mac equals no object.
                return this.mac != null && this.mac.equals(other.mac);
            }

            return false;
        }

        public static final Parcelable.Creator<Configuration> CREATOR = new Parcelable.Creator<Configuration>() {
            @Override
            public Configuration createFromParcel(Parcel source) {
                return new Configuration(source);
            }

            @Override
            public Configuration[] newArray(int size) {
                return new Configuration[size];
            }
        };

        public String getMac() {
            return mac;
        }
    }

}
