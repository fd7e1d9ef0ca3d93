/*
 * Builds a one-time snapshot of the device's name, Android release, Wi-Fi MAC and IP address, and
 * a label for its highest supported Wi-Fi band. Every field is computed once in the constructor
 * from the current connection.
 */
package de.zalriza.android.wlanapp.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.os.Build;

import de.zalriza.android.wlanapp.R;

import unnamed.DeviceInfoKt;
import unnamed.PreferenceHelper;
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

    public DeviceNetworkInfo(Context context) {
        this.deviceName = DeviceInfoKt.getDeviceName();
        // A null release string becomes an empty string, so the field is never null.
        this.osVersion = Build.VERSION.RELEASE != null ? Build.VERSION.RELEASE : "";

        String manufacturer = Build.MANUFACTURER;  // e.g., "Samsung"
        String model = Build.MODEL;                // e.g., "Galaxy S23"

        WifiInfo wifiInfo = WifiConnector.getInstance(context).getConnectionInfo();
        // Uses the current sub-device's MAC on API 30 and above, otherwise the wlan0 interface's
        // address. It yields an empty string when no address is found.
        this.macAddress = WifiUtils.getConnectedMacAddress(context);
        // WifiInfo reports the IP as an int, which ScanUtils turns into text.
        this.ipAddress = ScanUtils.formatIpAddress(wifiInfo.getIpAddress());

        // Label of the highest band the device supports
        this.bandLabel = WifiUtils.isBandSupported(context, PreferenceHelper.WifiBand.BAND_6GHZ)
                ? context.getString(R.string.wifi_band_6ghz)
                : WifiUtils.isBandSupported(context, PreferenceHelper.WifiBand.BAND_5GHZ)
                ? context.getString(R.string.wifi_band_5ghz)
                : context.getString(R.string.wifi_band_2ghz);
    }
}
