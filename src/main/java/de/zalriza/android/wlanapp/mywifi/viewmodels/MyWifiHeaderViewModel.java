/*
 * Holds the observable header state for one card in my wifi, built from a WifiConnectionInfo and
 * refreshed by setConnectionInfo, setDevices and setBoxInfo. setConnectionInfo compares the stored
 * BSSID with the new one to work out a connection state code, then recomputes level, secure state
 * and the current device. setDevices stores the device list, finds the current and gateway devices
 * and rebuilds a map of up to two SSIDs per device MAC from scan results. Most text getters return
 * empty strings while not connected, and each setter signals bindings through
 * notifyPropertyChanged.
 */
package de.zalriza.android.wlanapp.mywifi.viewmodels;

import android.net.wifi.ScanResult;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import de.zalriza.android.wlanapp.models.NetworkDevice;
import de.zalriza.android.wlanapp.utils.DeviceUtils;
import de.zalriza.android.wlanapp.utils.WifiConnectionInfo;
import de.zalriza.android.wlanapp.utils.SecureStateUtils;
import de.zalriza.android.wlanapp.views.chart.ChartView;
import de.zalriza.android.wlanapp.views.chart.WifiSignalStrengthView;
import de.zalriza.efa.api.models.boxconfig.JasonBoxInfo;
import de.zalriza.fundamentals.utils.StringUtils;
import de.zalriza.fundamentals.utils.network.MacUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Viewmodel for the header of each card in my wifi.
 */
public class MyWifiHeaderViewModel extends BaseViewModel implements Parcelable {

    /**
     * The static create() delegates to this single Factory instance.
     */
    private static Factory FACTORY = new Factory();

    private String mSsid;
    private NetworkDevice mCurrentDevice;
    private boolean mIsBlocked;
    private int mVisibility;
    private int mStatus;
    /**
     * Starting value until setConnectionInfo copies connectionInfo.level.
     */
    private int mLevel = -200;
    private WifiSignalStrengthView.SecureState mSecureState;
    private boolean mIsFritzBox;
    /**
     * Code 0 to 3, set in setConnectionInfo. The parcel code writes and reads only these four
     * values and turns anything else into 0.
     */
    private int mConnectionState = 0;
    private boolean mIsSelected = false;
    private List<NetworkDevice> mDevices;
    private NetworkDevice mGatewayDevice;
    private String mCustomName;

    /**
     * Maps each device's getMacA() to its SSIDs. updateSsidMap clears and refills it, and
     * getSsidsByDevice returns this same map.
     */
    private final Map<String, List<String>> mSsidsByDevice = new HashMap<>();

    public static MyWifiHeaderViewModel create(WifiConnectionInfo connectionInfo) {
        return FACTORY.create(connectionInfo);
    }

    public static class Factory {
        public MyWifiHeaderViewModel create(WifiConnectionInfo connectionInfo) {
            return new MyWifiHeaderViewModel(connectionInfo);
        }
    }

    /**
     * Copies the bssid into mSsid so that the next setConnectionInfo can compare against it. The
     * header starts out as GONE.
     */
    public MyWifiHeaderViewModel(WifiConnectionInfo connectionInfo) {
        this.connectionInfo = connectionInfo;
        mSsid = connectionInfo.bssid;
        mVisibility = View.GONE;
    }

    /**
     * Collects the ssids of the scan results of each network device. For two results on the same frequency
     * the most recent ssid is kept, else one ssid per frequency, lowest frequency first.
     *
     * @param scanResults the scan results to evaluate
     */
    private void updateSsidMap(List<ScanResult> scanResults) {

        // With no devices the map is not cleared, so entries from an earlier call stay in place.
        if (mDevices == null || mDevices.isEmpty()) {
            return;
        }

        mSsidsByDevice.clear();
        for (NetworkDevice networkDevice : mDevices) {
            List<String> ssidListForMac = new ArrayList<>();
            mSsidsByDevice.put(networkDevice.getMacA(), ssidListForMac);
            List<ScanResult> scanResultsForMac = scanResultsForDevice(networkDevice, scanResults);

            // Only the two newest results are used. Example: results at 2412 MHz (t=5) and 5180
            // MHz (t=9) sort to [5180, 2412]. The frequencies differ, so they are swapped, and the
            // list becomes the 2412 SSID followed by the 5180 SSID.
            if (scanResultsForMac.size() > 1) {
                //largest time first.
                Collections.sort(scanResultsForMac, (scanResult, scanResult1) -> Long.compare(scanResult1.timestamp, scanResult.timestamp));
                List<ScanResult> indexableScanResults = scanResultsForMac.subList(0, 2);
                // Same frequency: only one entry is added, the SSID with the larger timestamp.
                if (indexableScanResults.get(0).frequency == indexableScanResults.get(1).frequency) {
                    //for the same frequency display the most recent found ssid
                    ssidListForMac.add(
                            indexableScanResults.get(0).timestamp > indexableScanResults.get(1).timestamp ?
                                    indexableScanResults.get(0).SSID : indexableScanResults.get(1).SSID
                    );
                } else {
                    if (indexableScanResults.get(0).frequency > indexableScanResults.get(1).frequency) {
                        Collections.swap(indexableScanResults, 0, 1);
                    }
                    ssidListForMac.add(indexableScanResults.get(0).SSID);
                    ssidListForMac.add(indexableScanResults.get(1).SSID);
                }
            } else if (scanResultsForMac.size() == 1) {
                //set only ssid in SsidList
                ssidListForMac.add(scanResultsForMac.get(0).SSID);
            }
        }
    }

    /**
     * Keeps results whose BSSID the device reports through containsSubDeviceMac and that
     * MacUtils.isIgnoredMac does not exclude. The order of scanResults is kept.
     */
    private List<ScanResult> scanResultsForDevice(NetworkDevice mac, List<ScanResult> scanResults) {

        ArrayList<ScanResult> resultForMac = new ArrayList<>();
        for (ScanResult scanResult : scanResults) {
            if (mac.containsSubDeviceMac(scanResult.BSSID) && !MacUtils.isIgnoredMac(scanResult.BSSID)) {
                resultForMac.add(scanResult);
            }
        }
        return resultForMac;
    }

    /**
     * This and the following static helpers only forward a bound value to the chart or signal view
     * and touch no state of this model.
     */
    public static void setChartEnabled(ChartView view, boolean enable) {
        view.setEnabled(enable);
    }

    public static void setChartIndex(ChartView view, int index) {
        view.setIndex(index);
    }

    public static void setChartLevel(ChartView view, int level) {
        view.setLevel(level);
    }

    public static void setFritzBoxFlag(WifiSignalStrengthView view, boolean isFritzBox) {
        view.setIsFritzBox(isFritzBox);
    }

    public static void setSecureState(WifiSignalStrengthView view, WifiSignalStrengthView.SecureState state) {
        view.setNetworkSecureState(state);
    }

    public static void setSignalLevel(WifiSignalStrengthView view, int level) {
        view.setLevel(level);
    }

    /**
     * @return the name or an empty string, if not connected
     */
    public String getName() {
        return connectionInfo.connected ? connectionInfo.getName() : "";
    }

    /**
     * The alternative name of the box.
     *
     * @return the name or an empty string, if not connected.
     */
    public String getAlternateName() {
        return connectionInfo.connected ? connectionInfo.alternateName : "";
    }

    public String getDescription() {
        // Non-empty only when connected, the SSID is non-empty and the connected device is not a
        // gateway. getDescriptionVisibility checks the same condition, so text and visibility
        // match.
        return (connectionInfo.connected && !isSsidEmpty() && !isConnectedToGateway()) ? connectionInfo.getSsid() : "";
    }

    public int getDescriptionVisibility() {
        return (connectionInfo.connected && !isSsidEmpty() && !isConnectedToGateway()) ? View.VISIBLE : View.GONE;
    }

    /**
     * Get the ssid from the box
     *
     * @return ssid or empty string
     */
    public String getSsid() {
        return connectionInfo.connected ? connectionInfo.bssid : "";
    }

    /**
     * Get the connection name.
     *
     * @return name of the connection or empty String
     */
    public String getConnectionName() {
        return connectionInfo.connected ? connectionInfo.getConnectionName() : "";
    }

    public int getConnectionState() {
        return mConnectionState;
    }

    public List<NetworkDevice> getDevices() {
        return mDevices;
    }

    /**
     * The current device is an actual device, that you are currently connected to.
     * It should be different to the gateway device.
     * @return VISIBLE or GONE
     */
    public int getCurrentDeviceVisibility() {
        // Needs all of these: a current device, an active connection, a connected device that is
        // not a gateway, a known gateway, and a gateway primary MAC different from the current
        // device's.
        return mCurrentDevice != null && connectionInfo.connected && !isConnectedToGateway() && mGatewayDevice != null && !mGatewayDevice.getMacA().equals(mCurrentDevice.getMacA())
                ? View.VISIBLE
                : View.GONE;
    }

    public int getLevel() {
        return mLevel;
    }

    public WifiSignalStrengthView.SecureState getSecureState() {
        return mSecureState;
    }

    /**
     * @return the title or an empty string, if not connected.
     */
    public String getTitle() {
        return connectionInfo.connected ? connectionInfo.title : "";
    }

    public int getGatewayDeviceImage() {
        return DeviceUtils.getDeviceImage(mGatewayDevice);
    }

    public int getCurrentDeviceImage() {
        return DeviceUtils.getDeviceImage(mCurrentDevice);
    }

    public NetworkDevice getGatewayDevice() {
        return mGatewayDevice;
    }

    public String getDeviceName() {
        return connectionInfo.connected ? DeviceUtils.getDeviceName(connectionInfo.connectedDevice) : "";
    }

    public boolean hasMultipleDevices() {
        return mDevices != null && mDevices.size() > 1;
    }

    public boolean isFritzBox() {
        return mIsFritzBox;
    }

    public boolean isSelected() {
        return mIsSelected;
    }

    public boolean isBlocked() {
        return mIsBlocked;
    }

    /**
     * the view is unlocked and the box is connected
     */
    public boolean isConnectedNotBlocked() {
        return connectionInfo.connected && !mIsBlocked;
    }

    public boolean isConnected() {
        return connectionInfo.connected;
    }

    /**
     * @return true, if all requirements for the detailfragment are fulfilled.
     */
    public boolean canShowDetails() {
        // Needs a connection, an unblocked view, a non-empty host address and hasDetails().
        return connectionInfo.connected && !mIsBlocked && !StringUtils.isEmpty(connectionInfo.hostAddress) && connectionInfo.hasDetails();
    }

    public void setCustomName(String customName) {
        mCustomName = customName;
    }

    public String getCustomName() {
        return mCustomName;
    }

    public void setSelected(boolean isSelected) {
        this.mIsSelected = isSelected;
    }

    /**
     * The list must be stored first, because findCurrentDevice, findGatewayDevice and
     * updateSsidMap all read mDevices.
     */
    public void setDevices(List<NetworkDevice> networkDevices, List<ScanResult> scanResults) {
        mDevices = networkDevices;
        mCurrentDevice = findCurrentDevice();
        mGatewayDevice = findGatewayDevice();
        updateSsidMap(scanResults);
        notifyPropertyChanged(31);
        notifyPropertyChanged(23);
        notifyPropertyChanged(10);
    }

    public NetworkDevice getCurrentDevice() {
        return mCurrentDevice;
    }

    public void setBlocked(boolean blocked) {
        mIsBlocked = blocked;
        notifyPropertyChanged(61);
    }

    public void setConnectionInfo(WifiConnectionInfo connectionInfo) {
        this.connectionInfo = connectionInfo;
        // Each new connection info clears the blocked flag.
        mIsBlocked = false;
        if (connectionInfo.connected) {
            mConnectionState = connectionState(mSsid, connectionInfo);
            if (mSsid != null && !mSsid.equalsIgnoreCase(connectionInfo.bssid) && !isSsidEmpty()) {
                validateSsid(mSsid);
            }
            mSsid = connectionInfo.bssid;
        } else {
            // Disconnected: 2 if a BSSID had been stored, otherwise 0. mSsid is then set to null,
            // so isFritzBoxMac below receives null.
            mConnectionState = !StringUtils.isEmpty(mSsid) ? 2 : 0;
            mSsid = null;
        }
        mLevel = connectionInfo.level;
        mIsFritzBox = MacUtils.isFritzBoxMac(mSsid);
        mSecureState = SecureStateUtils.fromCapabilities(connectionInfo.capabilities);
        mCurrentDevice = findCurrentDevice();
        // Id 0 notifies every bound property, because level, secure state, flags and the current
        // device may all have changed.
        notifyPropertyChanged(0);
    }

    /**
     * Example: stored "aa:bb" against new bssid "AA:BB" matches when case is ignored and gives 0.
     * A different bssid gives 1, and an empty stored value gives 3.
     */
    private int connectionState(String ssid, WifiConnectionInfo connectionInfo) {
        if (StringUtils.isEmpty(ssid)) {
            return 3;
        } else if (!ssid.equalsIgnoreCase(connectionInfo.bssid)) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Returns the first device whose MAC list contains the connection's bssid, ignoring case.
     * Returns null when no device matches or none are set.
     */
    private NetworkDevice findCurrentDevice() {

        if (mDevices == null || mDevices.isEmpty() || connectionInfo == null) {
            return null;
        }

        for (NetworkDevice networkDevice : mDevices) {
            for (String mac : networkDevice.getMacList()) {
                if (connectionInfo.bssid.equalsIgnoreCase(mac)) {
                    return networkDevice;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first device that reports isGateway(), or null if none does.
     */
    private NetworkDevice findGatewayDevice() {

        if (mDevices == null || mDevices.isEmpty()) {
            return null;
        }

        for (NetworkDevice networkDevice : mDevices) {
            if (networkDevice.isGateway()) {
                return networkDevice;
            }
        }
        return null;
    }

    private boolean isConnectedToGateway() {
        // Reads connectedDevice while holding connectionInfo.lock. Returns true when its MAC
        // appears in a gateway device's MAC list; unlike findCurrentDevice, this comparison is
        // case-sensitive.
        synchronized (connectionInfo.lock) {
            if (connectionInfo.connectedDevice == null || mDevices == null) {
                return false;
            }
            for (NetworkDevice networkDevice : mDevices) {
                if (networkDevice.isGateway() && Arrays.asList(networkDevice.getMacList()).contains(connectionInfo.connectedDevice.getNetworkDeviceMacA())) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isSsidEmpty() {
        return StringUtils.isEmpty(connectionInfo.getSsid());
    }

    /**
     * setConnectionInfo calls this only when the BSSID has changed. It notifies only if the
     * previous value is non-empty.
     */
    private void validateSsid(String ssid) {
        if (!StringUtils.isEmpty(ssid)) {
            notifyPropertyChanged(65);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor field for field. Connection info,
        // devices and the SSID map are not written.
        dest.writeString(mSsid);
        dest.writeByte(mIsBlocked ? (byte) 1 : (byte) 0);
        dest.writeInt(mVisibility);
        dest.writeInt(mStatus);
        dest.writeInt(mLevel);
        dest.writeSerializable(mSecureState);
        dest.writeByte(mIsFritzBox ? (byte) 1 : (byte) 0);
        // Any code outside 1 to 3 is written as 0.
        int connectionState = 0;
        switch (mConnectionState) {
            case 1:
                connectionState = 1;
                break;
            case 2:
                connectionState = 2;
                break;
            case 3:
                connectionState = 3;
        }
        dest.writeInt(connectionState);
    }

    public static final Parcelable.Creator<MyWifiHeaderViewModel> CREATOR = new Parcelable.Creator<MyWifiHeaderViewModel>() {
        @Override
        public MyWifiHeaderViewModel createFromParcel(Parcel in) {
            return new MyWifiHeaderViewModel(in);
        }

        @Override
        public MyWifiHeaderViewModel[] newArray(int size) {
            return new MyWifiHeaderViewModel[size];
        }
    };

    protected MyWifiHeaderViewModel(Parcel in) {
        mSsid = in.readString();
        mIsBlocked = in.readByte() != 0;
        mVisibility = in.readInt();
        mStatus = in.readInt();
        mLevel = in.readInt();
        mSecureState = (WifiSignalStrengthView.SecureState) in.readSerializable();
        mIsFritzBox = in.readByte() != 0;
        // An unknown code falls through default into case 0.
        switch (in.readInt()) {
            default:
            case 0:
                mConnectionState = 0;
                break;
            case 1:
                mConnectionState = 1;
                break;
            case 2:
                mConnectionState = 2;
                break;
            case 3:
                mConnectionState = 3;
                break;
        }
    }

    public Map<String, List<String>> getSsidsByDevice() {
        return mSsidsByDevice;
    }

    /**
     * Stores the info in the inherited boxInfo field, which getBoxInfo returns, and notifies two
     * bound properties.
     */
    public void setBoxInfo(JasonBoxInfo info) {
        this.boxInfo = info;
        notifyPropertyChanged(41);
        notifyPropertyChanged(99);
    }

    public JasonBoxInfo getBoxInfo() {
        return boxInfo;
    }
}
