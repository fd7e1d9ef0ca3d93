/*
 * Fills in Wi-Fi details for a discovered UPnP device. Standard, channel width and band are first
 * reset to unknown. A lookup follows only for a device flagged isAvmProduct that has a MAC and
 * matches the connected sub-device. The WLAN connection info comes from an expiring cache, or else
 * it is fetched from the device's client, and is then handed to a ConnectionInfoHandler. The
 * device passed in is mutated and returned on each return path.
 */
package unnamed;

import de.zalriza.android.fundamentals.logger.FileLog;
import de.zalriza.android.wlanapp.models.NetworkDevice;
import de.zalriza.android.wlanapp.models.NetworkSubDevice;
import de.zalriza.android.wlanapp.models.UpnpDevice;
import de.zalriza.android.wlanapp.models.WifiChannelWidth;
import de.zalriza.android.wlanapp.models.WifiFrequencyBand;
import de.zalriza.android.wlanapp.models.WifiStandard;
import de.zalriza.efa.api.models.wlanconfiguration.GetWlanConnectionInfoResponse;

public final class WifiInfoUpdater implements DeviceMapper<UpnpDevice> {
    @Override
    public NetworkDevice mapToNetworkDevice(final UpnpDevice updDevice, NetworkDevice networkDevice, String gatewayMacA, DeviceContext deviceContext, final WifiStateListener2 wifiStateListener) {
        // The unknown defaults are set before any check, so a device that skips the lookup reports
        // unknown values instead of whatever it held before.
        networkDevice.wifiStandard = WifiStandard.UNKNOWN;
        networkDevice.channelWidth = WifiChannelWidth.WIDTH_UNKNOWN;
        networkDevice.frequencyBand = WifiFrequencyBand.FREQUENCY_BAND_UNKNOWN;
        if (!networkDevice.isAvmProduct || networkDevice.getMacA() == null) {
            return networkDevice;
        }
        final ConnectionInfoHandler handler = new ConnectionInfoHandler(networkDevice, wifiStateListener, this);
        // This resolved MAC serves both for matching and as the cache key. If it is null, the
        // lookup is skipped.
        String macA$FRITZ_App_WLAN_app_release = DeviceContext.resolveMacA(networkDevice);
        if (macA$FRITZ_App_WLAN_app_release != null) {
            NetworkSubDevice networkSubDevice = deviceContext.connectedSubDevice();
            // The comparison ignores case, so an upper-case MAC matches the same address written
            // in lower case.
            if (networkSubDevice != null && macA$FRITZ_App_WLAN_app_release.equalsIgnoreCase(networkSubDevice.getNetworkDeviceMacA())) {
                ExpiringCache<String, GetWlanConnectionInfoResponse> expiringCache = DeviceContext.wlanInfoCache;
                GetWlanConnectionInfoResponse response = expiringCache.get(macA$FRITZ_App_WLAN_app_release);
                // On a cache miss, the device is queried at its IP through the shared client
                // manager.
                if (response == null) {
                    try {
                        response = FritzBoxClientManager.INSTANCE.getClient(new HttpRequest2(networkDevice.getIp(), macA$FRITZ_App_WLAN_app_release, null)).getCore().wlanConfiguration.getWlanConnectionInfo();
                        FileLog.debug("DiscoveryRepository", String.valueOf(response));
                        // Only responses with a known standard are cached.
                        if (response.getWifiStandard() != de.zalriza.efa.api.models.wlanconfiguration.WifiStandard.UNKNOWN) {
                            // The put call takes the response first and the MAC key second.
                            expiringCache.put(response, macA$FRITZ_App_WLAN_app_release);
                        }
                    } catch (Exception e) {
                        // On any failure the listener receives null, the handler is skipped, and
                        // the device keeps its unknown defaults.
                        FileLog.error("DeviceDiscovery", "Failed to query wlan connection info for " + networkDevice.getIp() + ". UPnP disabled or old F!OS?");
                        wifiStateListener.onConnectionInfo(null);
                        return networkDevice;
                    }
                }
                // Reached with either a cached or a freshly fetched response. The handler was
                // built with the device, the listener and this mapper.
                handler.handle(response);
            }
        }
        return networkDevice;
    }
}
