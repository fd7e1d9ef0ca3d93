package de.zalriza.android.wlanapp.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import de.zalriza.android.wlanapp.R;

import unnamed.DeviceInfoKt;
import unnamed.ScanUtils;

/**
 * Snapshot of the device's current Wi-Fi connection details.
 */
public final class DeviceNetworkInfo {
    public final String deviceName;
    public final String osVersion;
    public final String macAddress;
    public final String ipAddress;
    public final String bandLabel;

    /**
     * Every field is final and read once here, so it does not follow later connection or band
     * changes.
     */
    public DeviceNetworkInfo(Context context) {
        this.deviceName = DeviceInfoKt.getDeviceName();
        // RELEASE may be null; the empty-string fallback keeps osVersion non-null.
        this.osVersion = Build.VERSION.RELEASE != null ? Build.VERSION.RELEASE : "";

        String manufacturer = Build.MANUFACTURER;  // e.g., "Samsung"
        String model = Build.MODEL;                // e.g., "Galaxy S23"

        // Read from the WifiManager itself, not through WifiConnector and WifiUtils, so that the
        // models that name this class build without the Wi-Fi core.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // Empty string when no address can be read; Android hides it from API 30 on.
        String mac = wifiInfo != null ? wifiInfo.getMacAddress() : null;
        this.macAddress = mac == null || "02:00:00:00:00:00".equals(mac) ? "" : mac.toUpperCase(java.util.Locale.US);
        this.ipAddress = ScanUtils.formatIpAddress(wifiInfo != null ? wifiInfo.getIpAddress() : 0);

        // Label of the highest band the device supports
        this.bandLabel = Build.VERSION.SDK_INT >= 30 && wifiManager.is6GHzBandSupported()
                ? context.getString(R.string.wifi_band_6ghz)
                : wifiManager.is5GHzBandSupported()
                ? context.getString(R.string.wifi_band_5ghz)
                : context.getString(R.string.wifi_band_2ghz);
    }
}
