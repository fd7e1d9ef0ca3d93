/*
 * Gathers the stations associated with a connection's wireless bands and matches them to stored
 * devices. collectSubDevices asks the wireless configuration client for a band's access point
 * type, its SSID and its associated stations, then passes each station to createSubDevice.
 * createSubDevice trims the IP, labels the band, appends log lines to a caller-supplied list,
 * looks up the upper-cased MAC in DeviceRepository and saves frequency and quality on a match. The
 * instance methods work on the shared networkDevices list: building a MAC-to-IP map, matching
 * hosts by location URL, and recording unauthorized or unreachable hosts. networkDevices and
 * unreachableMacs start null, and the methods that use them do less until callers assign them.
 */
package unnamed;

import android.net.Uri;

import de.zalriza.android.wlanapp.models.BaseNetworkDevice;
import de.zalriza.android.wlanapp.models.NetworkDevice;
import de.zalriza.android.wlanapp.models.NetworkSubDevice;
import de.zalriza.efa.api.exceptions.FeatureUnavailableException;
import de.zalriza.efa.api.models.wlanconfiguration.GetAssociatedDeviceInfoResponse;
import de.zalriza.efa.api.models.wlanconfiguration.GetInfoResponse;
import de.zalriza.efa.api.models.wlanconfiguration.GetWlanExtInfoResponse;
import de.zalriza.efa.core.soap.tr064.actions.wlanconfiguration.GetWlanExtInfo;

import de.zalriza.android.fundamentals.logger.FileLog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public final class RepeaterCollector {
    public final ErrorReporter errorReporter;
    public ExecutorService executor;
    /**
     * Searched by findDeviceByLocation and merged by buildMacIpMap; while null, host lookups find
     * nothing and the MAC map holds only the gateway.
     */
    public ArrayList<NetworkDevice> networkDevices;
    public Map<String, String> hostAddresses;
    /**
     * Receives MACs from logUnreachableHost; it starts null, and nothing is recorded until a list
     * is assigned.
     */
    public ArrayList<String> unreachableMacs;
    /**
     * addUnauthorizedHost stores GatewayConfig.EMPTY here for each host it is given, replacing any
     * earlier entry for that host.
     */
    public final HashMap<String, TrackerRegistry.GatewayConfig> hostConfigs;
    public TrackerRegistry.GatewayConfig gatewayConfig;

    public RepeaterCollector(ErrorReporter errorReporter) {
        this.errorReporter = errorReporter;
        this.hostAddresses = new HashMap<>();
        this.hostConfigs = new HashMap<>();
    }

    public static NetworkSubDevice createSubDevice(GetAssociatedDeviceInfoResponse getAssociatedDeviceInfoResponse, WifiBand wifiBand, String s, List<String> arrayList) {
        NetworkSubDevice networkSubDeviceForMac;
        String subDeviceIpOrNull = getAssociatedDeviceInfoResponse.getIpAddress();
        // A null IP skips trimming and counts as non-empty below: it is logged as "ip: null" and
        // still looked up by MAC.
        if (subDeviceIpOrNull != null) {
            // trim characters up to and including ' ' from both ends
            int end = subDeviceIpOrNull.length() - 1;
            int start = 0;
            boolean startFound = false;
            while (start <= end) {
                // The flag picks which end is examined: first the front advances past characters
                // up to ' ', then the back retreats. For example, "  abc " gives start 2 and end
                // 4, so the result is "abc".
                boolean isBlank = subDeviceIpOrNull.charAt(!startFound ? start : end) <= ' ';
                if (!startFound) {
                    if (!isBlank) {
                        startFound = true;
                        continue;
                    }
                    start++;
                    continue;
                }
                if (!isBlank) {
                    break;
                }
                end--;
            }
            subDeviceIpOrNull = subDeviceIpOrNull.subSequence(start, end + 1).toString();
        }
        int signalStrength = getAssociatedDeviceInfoResponse.getSignalStrength();
        String macA = getAssociatedDeviceInfoResponse.getMacAddress();
        // Locale.ROOT keeps the upper-casing of the lookup key independent of the device locale.
        String subDeviceInterface = macA.toUpperCase(Locale.ROOT);
        // Only ordinals 0, 1 and 4 are handled, and ordinal 4 keeps the 5955 default frequency.
        // Any other band logs a warning and returns null before any log line is added.
        int i = wifiBand.ordinal();
        int frequency = 5955;
        String band;
        switch (i) {
            case 0:
                // A DecimalFormat built from a pattern uses the default locale's symbols, so the
                // label is "2.4GHz", or "2,4GHz" where the comma is the separator. Unlike the
                // other two labels, it has no dashes.
                String format = new DecimalFormat("#.#").format(2.4d);
                band = format.concat("GHz");
                frequency = 2412;
                break;
            case 1:
                band = "-5GHz-";
                frequency = 5035;
                break;
            case 4:
                band = "-6GHz-";
                break;
            default:
                FileLog.Log2.warn("RP TASK", "Not a valid interface here: " + wifiBand);
                return null;
        }
        // With label X, band 0 gives "        [X] -2.4GHz-> MAC: ip: …; Q:n", while band 1 gives
        // "[X] --5GHz--> …".
        StringBuilder sb = new StringBuilder("        [").append(s).append("] -").append(band).append("-> ");
        sb.append(subDeviceInterface).append(": ip: ").append(subDeviceIpOrNull).append("; Q:").append(signalStrength);
        arrayList.add(sb.toString());
        // Only a non-null empty string takes this branch; it is noted, and control falls through
        // to the final return null.
        if (subDeviceIpOrNull != null && subDeviceIpOrNull.length() == 0) {
            arrayList.add("            [IP is empty String -> Will be ignored]");
        } else {
            if ("0.0.0.0".equals(subDeviceIpOrNull)) {
                arrayList.add("            [0.0.0.0 association]");
                if (signalStrength == 0) {
                    arrayList.add("            [Probably a ghost -> Will be ignored]");
                    return null;
                }
                if (signalStrength > 0) {
                    arrayList.add("            [Valid quality -> Try loading device from DB]");
                }
            }
            networkSubDeviceForMac = DeviceRepository.findDevice(subDeviceInterface);
            if (networkSubDeviceForMac == null) {
                arrayList.add("            [Not in DB -> Will be ignored]");
                return null;
            }
            // Frequency and quality from this scan overwrite the stored values and are persisted
            // by save(). Gateways are saved and returned as well; only collectSubDevices drops
            // them.
            networkSubDeviceForMac.frequency = frequency;
            networkSubDeviceForMac.quality = signalStrength;
            if (networkSubDeviceForMac.isGateway()) {
                arrayList.add("            [Gateway]");
            }
            networkSubDeviceForMac.save();
            return networkSubDeviceForMac;
        }
        return null;
    }

    /**
     * Returns the non-gateway sub-devices for the band; a guest access point or
     * FeatureUnavailableException yields an empty list, and other exceptions propagate (the client
     * throws its HTTP and connection errors undeclared, so they are declared here for the caller).
     */
    public static ArrayList collectSubDevices(ConnectionManager connectionManager, WifiBand wifiBand, List<String> arrayList) throws Exception {
        ArrayList resultList;
        ArrayList arrayList2 = new ArrayList();
        try {
            WlanConfigClient wlanConfigClient = connectionManager.getCore().wlanConfiguration;
            int instanceId = wlanConfigClient.getInterfaceIndex(wifiBand);
            // The access point type of the band's interface is read first; a GUEST type skips the
            // SSID and station queries and returns the empty list.
            if (SoapResponses.unwrapResult(wlanConfigClient.execute(wlanConfigClient.wlanConfigService.getWlanExtInfo(instanceId, new GetWlanExtInfo())), wlanConfigClient.config).getAccessPointType() != GetWlanExtInfoResponse.AccessPointType.GUEST) {
                GetInfoResponse info = connectionManager.getCore().wlanConfiguration.getInfo(wifiBand);
                ArrayList<GetAssociatedDeviceInfoResponse> associatedDevices = connectionManager.getCore().wlanConfiguration.getAssociatedDevices(wifiBand);
                ArrayList arrayList3 = new ArrayList();
                // Log lines reach arrayList in station order, each labelled with the band's SSID.
                for (GetAssociatedDeviceInfoResponse response : associatedDevices) {
                    String ssid = info.getSsid();
                    NetworkSubDevice subDevice = createSubDevice(response, wifiBand, ssid, arrayList);
                    if (subDevice != null) {
                        arrayList3.add(subDevice);
                    }
                }
                // Gateways are removed after the DB pass, so createSubDevice has already saved
                // them.
                ArrayList arrayList4 = new ArrayList();
                for (Object obj : arrayList3) {
                    if (!((NetworkSubDevice) obj).isGateway()) {
                        arrayList4.add(obj);
                    }
                }
                arrayList2.addAll(arrayList4);
                resultList = arrayList2;
            } else {
                resultList = arrayList2;
            }
        } catch (FeatureUnavailableException e) {
            FileLog.Log2 log2 = FileLog.log;
            String str = connectionManager.settings.host + ": FeatureUnavailableException while requesting RSSI information, returning empty list for NetworkSubDevices.";
            log2.getClass();
            FileLog.Log2.errorWithTag("RP TASK", str);
            resultList = arrayList2;
        }
        return resultList;
    }

    /**
     * Maps MAC to IP for the gateway device found by str and for every device in networkDevices.
     * The gateway entry goes in first, so a list entry with the same MAC replaces its IP. A
     * missing gateway yields an empty map even when networkDevices is set.
     */
    public final HashMap<String, String> buildMacIpMap(String str) {
        NetworkDevice networkDeviceWithInterface = DeviceRepository.getNetworkDevice(str);
        HashMap<String, String> map = new HashMap<>();
        if (networkDeviceWithInterface != null) {
            map.put(networkDeviceWithInterface.getMacA(), networkDeviceWithInterface.getIp());
            ArrayList<NetworkDevice> arrayList = this.networkDevices;
            if (arrayList != null) {
                for (NetworkDevice networkDevice : arrayList) {
                    map.put(networkDevice.getMacA(), networkDevice.getIp());
                }
                return map;
            }
            return map;
        }
        FileLog.log.getClass();
        FileLog.Log2.warn("RP TASK", "Gateway is null. Unable to query NetworkDevices for gateway!");
        return map;
    }

    /**
     * Builds a NetworkSubDevice pointing at the MAC of the device whose location host equals str,
     * with quality q, or returns null when none matches. This method does not call save().
     */
    public final NetworkSubDevice createSubDeviceForHost(int q, String str) {
        BaseNetworkDevice networkDeviceMatching = findDeviceByLocation(str);
        if (networkDeviceMatching != null) {
            NetworkSubDevice networkSubDeviceMatching = new NetworkSubDevice();
            networkSubDeviceMatching.setNetworkDeviceMacA(networkDeviceMatching.getMacA());
            networkSubDeviceMatching.quality = q;
            return networkSubDeviceMatching;
        }
        return null;
    }

    /**
     * Returns the first device whose location URL has host as its host, or null when none
     * does or the list is unset.
     */
    public final NetworkDevice findDeviceByLocation(String host) {
        if (this.networkDevices != null) {
            for (NetworkDevice matching : this.networkDevices) {
                String locationUrl = matching.locationUrl;
                // host must be non-null, because equals is called on it; a URL without a host
                // never matches.
                if (locationUrl != null && host.equals(Uri.parse(locationUrl).getHost())) {
                    return matching;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * hostConfigs gets its EMPTY entry even when no device matches; only a match adds a sub-device
     * with quality -1 to arrayList.
     */
    public final void addUnauthorizedHost(String host, List<NetworkSubDevice> arrayList) {
        this.hostConfigs.put(host, TrackerRegistry.GatewayConfig.EMPTY);
        NetworkSubDevice networkSubDeviceMatching = createSubDeviceForHost(-1, host);
        if (networkSubDeviceMatching != null) {
            FileLog.Log2 log2 = FileLog.log;
            String str = "Unauthorized: " + host;
            log2.getClass();
            FileLog.Log2.warn("RP TASK", str);
            arrayList.add(networkSubDeviceMatching);
        } else {
            FileLog.Log2 log22 = FileLog.log;
            String str2 = "No network device for host found: " + host;
            log22.getClass();
            FileLog.Log2.warn("RP TASK", str2);
        }
    }

    /**
     * The warning is logged on every call. The MAC is recorded only when a device's location host
     * matches and unreachableMacs has been assigned.
     */
    public final void logUnreachableHost(String host) {
        FileLog.Log2 log2 = FileLog.log;
        String str = "Host '" + host + "' is unreachable: No route";
        log2.getClass();
        FileLog.Log2.warn("RP TASK", str);
        NetworkDevice networkDeviceMatching = findDeviceByLocation(host);
        if (networkDeviceMatching != null) {
            ArrayList<String> arrayList = this.unreachableMacs;
            if (arrayList != null) {
                arrayList.add(networkDeviceMatching.getMacA());
            }
        }
    }
}
