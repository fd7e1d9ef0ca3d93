/*
 * Binds one device list item's views to a DeviceListItemModel, recomputing only the outputs whose
 * inputs changed. setViewModel and the property callback p set bits in mDirtyFlags; f takes a
 * snapshot of those bits, clears them, computes each value whose mask is hit and then writes it to
 * its views under the same mask. Bit 0 stands for the whole model, bits 1 to 26 for single model
 * properties, and bit 27, set by j, forces a full refresh. Bits above 27 exist only in f's local
 * copy and record branch results. Most outputs depend on whether the model's WifiState is
 * connected.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import de.zalriza.android.adc.molecules.AvmButton;
import de.zalriza.android.wlanapp.models.BaseNetworkDevice;
import de.zalriza.android.wlanapp.models.NetworkDevice;
import de.zalriza.android.wlanapp.models.NetworkSubDevice;
import de.zalriza.android.wlanapp.models.RssiAverage;
import de.zalriza.android.wlanapp.utils.WifiState;
import de.zalriza.android.wlanapp.utils.WifiUtils;
import de.zalriza.android.wlanapp.views.NetworkDeviceListView;
import de.zalriza.android.wlanapp.views.chart.ChartView;
import de.zalriza.android.wlanapp.views.chart.WifiSignalStrengthView;
import de.zalriza.efa.api.models.boxconfig.JasonBoxInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Owns two bound views that the base class does not expose, plus the dirty-bit bookkeeping. Every
 * mask that guards a view write includes bit 0 and bit 27, so a new model or a call to j refreshes
 * all views.
 */
public final class NetworkDeviceItemBinding extends NetworkDeviceItemBindingBase {

    // View ids of views without bindings, mapped to their index in the bindings array.
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    /**
     * The start value of all ones never takes effect, because the constructor's call to j
     * overwrites it with bit 27 alone. The field is read and written only inside synchronized
     * (this).
     */
    public long mDirtyFlags = -1L;
    public final AvmButton actionButton;
    public final RelativeLayout contentLayout;

    static {
        // Each entry gives a view id a slot in the bindings array, from 26 to 41. Of these slots
        // only 36 is read by the constructor.
        viewIndexMap.put(2131362462, 26);
        viewIndexMap.put(2131362107, 27);
        viewIndexMap.put(2131362080, 28);
        viewIndexMap.put(2131361948, 29);
        viewIndexMap.put(2131362899, 30);
        viewIndexMap.put(2131362916, 31);
        viewIndexMap.put(2131362938, 32);
        viewIndexMap.put(2131362939, 33);
        viewIndexMap.put(2131362878, 34);
        viewIndexMap.put(2131362126, 35);
        viewIndexMap.put(2131362088, 36);
        viewIndexMap.put(2131362144, 37);
        viewIndexMap.put(2131362455, 38);
        viewIndexMap.put(2131362457, 39);
        viewIndexMap.put(2131362456, 40);
        viewIndexMap.put(2131362145, 41);
    }

    /**
     * The 42 passed to ca6.o is one more than the highest slot in viewIndexMap (41), so every slot
     * the private constructor reads, 0 to 25 and 36, lies inside the returned array.
     */
    public NetworkDeviceItemBinding(
            f01 component,
            View view) {
        this(component, view, ca6.o(component, view, 42, null, viewIndexMap));
    }

    /**
     * Slots 0 to 25, except 21 and 22, go to the base class in its parameter order, with slot 36
     * in fourth place. Slots 21 and 22 become this class's own fields below.
     */
    private NetworkDeviceItemBinding(f01 component, View view, Object[] bindings) {
        super(component, view, (ImageView) bindings[17], (CardView) bindings[0], (TextView) bindings[20],
                (ImageView) bindings[36], (ChartView) bindings[16], (AvmButton) bindings[25],
                (NetworkDeviceListView) bindings[24], (TextView) bindings[23], (ImageView) bindings[18],
                (RelativeLayout) bindings[19], (TextView) bindings[9], (TextView) bindings[8],
                (TextView) bindings[11], (TextView) bindings[10], (TextView) bindings[13],
                (TextView) bindings[12], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[5],
                (TextView) bindings[4], (TextView) bindings[3], (WifiSignalStrengthView) bindings[1],
                (TextView) bindings[14], (TextView) bindings[2], (LinearLayout) bindings[15]);
        // Each bound view has its plain tag cleared. The root view is handled differently further
        // down, keeping this binding under a keyed tag.
        gatewayIcon.setTag(null);
        rootCard.setTag(null);
        guestNameText.setTag(null);
        chartView.setTag(null);
        // These two fields are assigned only after super returns, because a Java constructor can
        // set its own fields only after the superclass constructor has run. f uses them under the
        // action button mask and the device-count mask.
        actionButton = (AvmButton) bindings[21];
        actionButton.setTag(null);
        contentLayout = (RelativeLayout) bindings[22];
        contentLayout.setTag(null);
        devicesButton.setTag(null);
        deviceListView.setTag(null);
        roamingText.setTag(null);
        connectedDeviceIcon.setTag(null);
        connectionLayout.setTag(null);
        primaryValueText.setTag(null);
        primaryLabelText.setTag(null);
        secondaryValueText.setTag(null);
        secondaryLabelText.setTag(null);
        tertiaryValueText.setTag(null);
        tertiaryLabelText.setTag(null);
        channelText.setTag(null);
        deviceNameText.setTag(null);
        deviceNameLabel.setTag(null);
        wifiStandardText.setTag(null);
        wifiStandardLabel.setTag(null);
        signalView.setTag(null);
        connectionDetailsText.setTag(null);
        ssidText.setTag(null);
        chartLayout.setTag(null);
        // View.setTag with a key keeps the plain tag slot free, and View.getTag with the same key
        // returns this binding from the root view.
        view.setTag(2131362112, this);
        // Bit 27 is set before any model exists, so the first f pass writes every view. For blocks
        // whose condition includes vm != null, a null model gives null, false or 0, and a
        // visibility of 0 means VISIBLE.
        j();
    }

    /**
     * G is called with local field id 0, the same id that p accepts, before the field is stored.
     * Bit 0 is then set under the lock, and because every view mask contains bit 0, the next f
     * pass rewrites every view from the new model. After that, e(93) and r() are called.
     */
    @Override
    public final void setViewModel(DeviceListItemModel vm) {
        G(0, vm);
        viewModel = vm;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        e(93);
        r();
    }

    /**
     * The flags are copied and cleared in one synchronized step, and all work after that runs
     * without the lock. A bit that p sets while this runs stays in mDirtyFlags for the next pass
     * rather than being lost. Each output is computed in the first phase and written in the second
     * under the same mask, so a default from a skipped block never reaches a view.
     */
    @Override
    public final void f() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DeviceListItemModel vm = viewModel;
        int multipleDevicesVisibility;
        int connectedDeviceIconRes;
        String secondaryValue;
        String primaryLabel;
        String guestName;
        String primaryValue;
        String secondaryLabel;
        int gatewayIconRes;
        boolean connected;
        int rssi;
        int actionButtonVisibility;
        int connectedVisibility;
        boolean extended;
        String connectionDetails;
        String deviceName;
        int connectedDeviceIconVisibility;
        JasonBoxInfo jasonBoxInfo;
        NetworkDevice gateway;
        ArrayList devices;
        HashMap ssidDataMap;
        NetworkDevice connectedDevice;
        int devicesButtonVisibility;
        int connectionValue;
        boolean isFritzBox;
        String standardText;
        WifiSignalStrengthView.NetworkSecureState secureState;
        String roamingString;
        String ssid;
        String tertiaryValue;
        String tertiaryLabel;
        int standardVisibility;
        int deviceNameVisibility;
        int tertiaryVisibility;
        int secondaryVisibility;
        // 0xfffffff covers bits 0 to 27. When none of them is set, the else branch at the end
        // leaves every value at its default, and every later mask also misses, so no view is
        // touched.
        if ((0xfffffffL & dirtyFlags) != 0L) {
            // Wi-Fi standard text reacts to bit 0x40 (propID 98), bit 0 or bit 27. A non-null
            // connected device yields the UI string of its supported standard for its frequency
            // band, with null turned into "". A null device also gives "".
            if ((dirtyFlags & 0x8000041L) != 0L && vm != null) {
                NetworkDevice device = vm.connectedDevice;
                if (device != null) {
                    standardText = NetworkDeviceExtensions.getSupportedStandard(device)
                            .toUiString(NetworkDeviceExtensions.getFrequencyBand(device));
                    if (standardText == null) {
                        standardText = "";
                    }
                } else {
                    standardText = "";
                }
            } else {
                standardText = null;
            }
            // Connected device icon visibility reacts to bit 0x20000 (propID 77). It needs two
            // tests, notOnGateway and differentDevices, and both must come out as 1 for the icon
            // to show.
            if ((dirtyFlags & 0x8020001L) != 0L && vm != null) {
                WifiState wifiState = vm.wifiState;
                int notOnGateway;
                // notOnGateway ends at 1 only when the state is connected and the loop over
                // vm.devices finishes without break onGateway. That happens either when no gateway
                // device has a MAC list for which yl0.j0 returns true together with the connected
                // sub-device's MAC A, or when connectedSubDevice is null. A null or disconnected
                // state, or a match, falls through to the assignment of 0.
                computed: {
                    onGateway: {
                        if (wifiState != null && wifiState.isConnected) {
                            // The sub-device null check, the walk over the device list and the MAC
                            // comparison all run while this thread holds wifiState.lock.
                            synchronized (wifiState.lock) {
                                WifiState currentState = vm.wifiState;
                                if (currentState.connectedSubDevice != null) {
                                    List deviceList = vm.devices;
                                    for (NetworkDevice device : (List<NetworkDevice>) deviceList) {
                                        if (device.isGateway()) {
                                            String[] macList = device.getMacList();
                                            List gatewayMacs = xj2.J(Arrays.copyOf(macList, macList.length));
                                            WifiState state = vm.wifiState;
                                            NetworkSubDevice subDevice = state.connectedSubDevice;
                                            if (yl0.j0(gatewayMacs, subDevice.getNetworkDeviceMacA())) {
                                                break onGateway;
                                            }
                                        }
                                    }
                                }
                            }
                            notOnGateway = 1;
                            break computed;
                        }
                    }
                    notOnGateway = 0;
                }
                BaseNetworkDevice gatewayDevice = vm.gateway;
                int differentDevices;
                // differentDevices is 1 only when both the gateway and the connected device exist,
                // the gateway's MAC A is non-null, and dn2.a returns false for the two MAC A
                // values. Any missing piece gives 0.
                if (gatewayDevice != null && vm.connectedDevice != null && gatewayDevice.getMacA() != null) {
                    BaseNetworkDevice gatewayBase = vm.gateway;
                    String macA = gatewayBase.getMacA();
                    BaseNetworkDevice connectedBase = vm.connectedDevice;
                    if (!dn2.a(macA, connectedBase.getMacA())) {
                        differentDevices = 1;
                    } else {
                        differentDevices = 0;
                    }
                } else {
                    differentDevices = 0;
                }
                // Example: connected, the sub-device's MAC is found in no gateway list
                // (notOnGateway 1), and the gateway and connected device MACs differ
                // (differentDevices 1), so the icon is VISIBLE (0). If either value is 0, the icon
                // is GONE (8).
                if (notOnGateway == 0 || differentDevices == 0) {
                    connectedDeviceIconVisibility = 8;
                } else {
                    connectedDeviceIconVisibility = 0;
                }
            } else {
                // When this block's mask is missed, the visibility stays 0, but its write in the
                // second phase is skipped as well.
                connectedDeviceIconVisibility = 0;
            }
            // This block reacts only to bit 0 or 27. It fills the three label and value pairs by
            // index 0, 1 and 2 and the connected device icon resource. contentLayout is visible
            // only when vm.devices has more than one entry: 2 devices give 0 (VISIBLE), while 1
            // device or a null list gives 8 (GONE).
            long deviceFlags = dirtyFlags & 0x8000001L;
            if (deviceFlags != 0L) {
                int multipleDevices;
                if (vm != null) {
                    tertiaryValue = vm.getValue(2);
                    secondaryValue = vm.getValue(1);
                    tertiaryLabel = vm.getLabel(2);
                    connectedDeviceIconRes = WifiUtils.getDeviceIconResId(vm.connectedDevice,
                            ColorStyle.Variant.COLORED_MEDIUM_NO_PADDING);
                    primaryLabel = vm.getLabel(0);
                    primaryValue = vm.getValue(0);
                    secondaryLabel = vm.getLabel(1);
                    List deviceList = vm.devices;
                    if (deviceList != null && deviceList.size() > 1) {
                        multipleDevices = 1;
                    } else {
                        multipleDevices = 0;
                    }
                } else {
                    multipleDevices = 0;
                    tertiaryValue = null;
                    connectedDeviceIconRes = 0;
                    primaryLabel = null;
                    secondaryValue = null;
                    tertiaryLabel = null;
                    primaryValue = null;
                    secondaryLabel = null;
                }
                if (deviceFlags != 0L) {
                    dirtyFlags |= multipleDevices != 0 ? 34359738368L : 17179869184L;
                }
                if (multipleDevices != 0) {
                    multipleDevicesVisibility = 0;
                } else {
                    multipleDevicesVisibility = 8;
                }
            } else {
                multipleDevicesVisibility = 0;
                tertiaryValue = null;
                connectedDeviceIconRes = 0;
                primaryLabel = null;
                secondaryValue = null;
                tertiaryLabel = null;
                primaryValue = null;
                secondaryLabel = null;
            }
            if ((dirtyFlags & 0x8000009L) != 0L && vm != null) {
                secureState = vm.secureState;
            } else {
                secureState = null;
            }
            if ((dirtyFlags & 0x8200001L) != 0L && vm != null) {
                connectedDevice = vm.connectedDevice;
            } else {
                connectedDevice = null;
            }
            // Roaming chooses one of two string resources from roamingText's resources by
            // vm.isRoaming. A null model counts as not roaming, so whenever this block runs,
            // roamingString is a real string and never null.
            long roamingFlags = dirtyFlags & 0x8100001L;
            if (roamingFlags != 0L) {
                boolean roaming;
                if (vm != null) {
                    roaming = vm.isRoaming;
                } else {
                    roaming = false;
                }
                if (roamingFlags != 0L) {
                    dirtyFlags |= roaming ? 549755813888L : 274877906944L;
                }
                roamingString = roamingText.getResources().getString(roaming ? 2131886741 : 2131886742);
            } else {
                roamingString = null;
            }
            // The extended result is recorded as local bit 0x80000000 when true and 0x40000000
            // when false. The channel lookup after the compute phase tests 0x40000000 so that it
            // reads the first channel only when the row is not extended. Bits 0x200 and 0x400
            // (propIDs 85 and 34) trigger this block.
            long extendedFlags = dirtyFlags & 0x8000601L;
            if (extendedFlags != 0L) {
                if (vm != null) {
                    extended = vm.isExtended();
                } else {
                    extended = false;
                }
                if (extendedFlags != 0L) {
                    if (extended) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
            } else {
                extended = false;
            }
            // connected is true only for a non-null model whose WifiState exists and reports
            // isConnected. The chart is enabled, and the connection and chart layouts are shown,
            // only in that case; otherwise both layouts get 8.
            long connectedFlags = dirtyFlags & 0x8004001L;
            if (connectedFlags != 0L) {
                WifiState wifiState;
                if (vm != null && (wifiState = vm.wifiState) != null && wifiState.isConnected) {
                    connected = true;
                } else {
                    connected = false;
                }
                if (connectedFlags != 0L) {
                    dirtyFlags |= connected ? 137438953472L : 68719476736L;
                }
                if (!connected) {
                    connectedVisibility = 8;
                } else {
                    connectedVisibility = 0;
                }
            } else {
                connected = false;
                connectedVisibility = 0;
            }
            if ((dirtyFlags & 0x8008001L) != 0L && vm != null) {
                connectionValue = vm.connectionValue;
            } else {
                connectionValue = 0;
            }
            // The tertiary pair hides when vm.channels has at most 2 entries, and the secondary
            // pair below hides at 1 or fewer. For example, 2 channels show the secondary pair and
            // hide the tertiary one. With a null model, both pairs stay VISIBLE.
            if ((dirtyFlags & 0x8001001L) != 0L && vm != null && vm.channels.size() <= 2) {
                tertiaryVisibility = 8;
            } else {
                tertiaryVisibility = 0;
            }
            if ((dirtyFlags & 0x9000001L) != 0L && vm != null) {
                gateway = vm.gateway;
            } else {
                gateway = null;
            }
            if ((dirtyFlags & 0x8000801L) != 0L && vm != null && vm.channels.size() <= 1) {
                secondaryVisibility = 8;
            } else {
                secondaryVisibility = 0;
            }
            // Connection details come from the state only while it is connected. A disconnected or
            // null state, or null details, give "", while a null model gives null.
            if ((dirtyFlags & 0x8002001L) != 0L && vm != null) {
                WifiState wifiState = vm.wifiState;
                if (wifiState != null) {
                    if (wifiState.isConnected) {
                        connectionDetails = wifiState.connectionDetails;
                    } else {
                        connectionDetails = "";
                    }
                    if (connectionDetails == null) {
                        connectionDetails = "";
                    }
                } else {
                    connectionDetails = "";
                }
            } else {
                connectionDetails = null;
            }
            // The standard row shows only when the state is connected and the connected device's
            // supported standard reports isVisibleInUi. It hides in every other case where the
            // model exists.
            if ((dirtyFlags & 0x8000021L) != 0L && vm != null) {
                WifiState wifiState = vm.wifiState;
                if (wifiState != null && wifiState.isConnected) {
                    NetworkDevice device = vm.connectedDevice;
                    if (device != null && NetworkDeviceExtensions.getSupportedStandard(device).isVisibleInUi()) {
                        standardVisibility = 0;
                    } else {
                        standardVisibility = 8;
                    }
                } else {
                    standardVisibility = 8;
                }
            } else {
                standardVisibility = 0;
            }
            // The mask 0xc000001 joins bit 0x4000000 (propID 78) with bit 27 and bit 0. The
            // devices button shows only when connected and hideButtons is false.
            long devicesButtonFlags = dirtyFlags & 0xc000001L;
            if (devicesButtonFlags != 0L) {
                int showDevicesButton;
                WifiState wifiState;
                if (vm != null && (wifiState = vm.wifiState) != null && (wifiState.isConnected && !vm.hideButtons)) {
                    showDevicesButton = 1;
                } else {
                    showDevicesButton = 0;
                }
                devicesButtonVisibility = showDevicesButton != 0 ? 0 : 8;
                dirtyFlags |= showDevicesButton != 0 ? 8589934592L : 4294967296L;
            } else {
                devicesButtonVisibility = 0;
            }
            // The gateway device is passed to getDeviceIconResId only while connected. Otherwise
            // null is passed, so the icon follows whatever that method returns for no device.
            if ((dirtyFlags & 0x8010001L) != 0L && vm != null) {
                WifiState wifiState = vm.wifiState;
                gatewayIconRes = WifiUtils.getDeviceIconResId(wifiState != null && wifiState.isConnected ? vm.gateway : null,
                        ColorStyle.Variant.COLORED_MEDIUM_NO_PADDING);
            } else {
                gatewayIconRes = 0;
            }
            // The device name row hides for a null state, a disconnected state, or an empty device
            // name. It shows only for a connected state with at least one character of name.
            if ((dirtyFlags & 0x8000081L) != 0L && vm != null) {
                WifiState wifiState = vm.wifiState;
                if (wifiState == null || (!wifiState.isConnected || wifiState.deviceName.length() <= 0)) {
                    deviceNameVisibility = 8;
                } else {
                    deviceNameVisibility = 0;
                }
            } else {
                deviceNameVisibility = 0;
            }
            if ((dirtyFlags & 0x8040001L) != 0L && vm != null) {
                guestName = vm.guestName;
            } else {
                guestName = null;
            }
            if ((dirtyFlags & 0x8000003L) != 0L && vm != null) {
                isFritzBox = vm.isFritzBox;
            } else {
                isFritzBox = false;
            }
            if ((dirtyFlags & 0x8000005L) != 0L && vm != null) {
                rssi = vm.rssi;
            } else {
                rssi = 0;
            }
            if ((dirtyFlags & 0x8800001L) != 0L && vm != null) {
                devices = vm.devices;
            } else {
                devices = null;
            }
            // The SSID starts as "" and is replaced only when the state is connected and its ssid
            // is non-null. The empty string clears the text rather than leaving an old SSID in
            // place.
            if ((dirtyFlags & 0x8000011L) != 0L && vm != null) {
                ssid = "";
                WifiState wifiState = vm.wifiState;
                if (wifiState != null && wifiState.isConnected) {
                    String currentSsid = wifiState.ssid;
                    if (currentSsid != null) {
                        ssid = currentSsid;
                    }
                }
            } else {
                ssid = null;
            }
            // The action button needs everything the devices button needs, plus a non-empty
            // hostAddress and hostReachable. Example: connected, buttons not hidden, with a host
            // address but an unreachable host, gives 8 (GONE).
            long actionButtonFlags = dirtyFlags & 0x8080001L;
            if (actionButtonFlags != 0L) {
                int showActionButton;
                WifiState wifiState;
                String hostAddress;
                WifiState currentState;
                if (vm != null && (wifiState = vm.wifiState) != null && (wifiState.isConnected && !vm.hideButtons)
                        && (hostAddress = wifiState.hostAddress) != null && hostAddress.length() != 0
                        && (currentState = vm.wifiState) != null && currentState.hostReachable) {
                    showActionButton = 1;
                } else {
                    showActionButton = 0;
                }
                if (actionButtonFlags != 0L) {
                    dirtyFlags |= showActionButton != 0 ? 536870912L : 268435456L;
                }
                if (showActionButton == 0) {
                    actionButtonVisibility = 8;
                } else {
                    actionButtonVisibility = 0;
                }
            } else {
                actionButtonVisibility = 0;
            }
            if ((dirtyFlags & 0x8400001L) != 0L && vm != null) {
                ssidDataMap = vm.ssidDataMap;
            } else {
                ssidDataMap = null;
            }
            if ((dirtyFlags & 0xa000001L) != 0L && vm != null) {
                jasonBoxInfo = vm.jasonBoxInfo;
            } else {
                jasonBoxInfo = null;
            }
            // The device name text is not gated on the connection state. It is the state's
            // deviceName, or "" when the state or the name is null.
            if ((dirtyFlags & 0x8000101L) != 0L && vm != null) {
                WifiState wifiState = vm.wifiState;
                if (wifiState == null || (deviceName = wifiState.deviceName) == null) {
                    deviceName = "";
                }
            } else {
                deviceName = null;
            }
        } else {
            multipleDevicesVisibility = 0;
            connectedDeviceIconRes = 0;
            secondaryValue = null;
            primaryLabel = null;
            guestName = null;
            primaryValue = null;
            tertiaryValue = null;
            secondaryLabel = null;
            tertiaryLabel = null;
            gatewayIconRes = 0;
            connected = false;
            rssi = 0;
            actionButtonVisibility = 0;
            connectedVisibility = 0;
            extended = false;
            connectionDetails = null;
            deviceName = null;
            connectedDeviceIconVisibility = 0;
            jasonBoxInfo = null;
            gateway = null;
            devices = null;
            ssidDataMap = null;
            connectedDevice = null;
            devicesButtonVisibility = 0;
            connectionValue = 0;
            secondaryVisibility = 0;
            tertiaryVisibility = 0;
            deviceNameVisibility = 0;
            standardVisibility = 0;
            isFritzBox = false;
            standardText = null;
            secureState = null;
            roamingString = null;
            ssid = null;
        }
        // This reads only the local bit that the extended block set in this same pass, so it runs
        // only after that block ran with extended false. For a connected model, the name comes
        // from the Channel that yl0.q0 returns for vm.channels, with "" when the channel or its
        // name is null. When the model is null, the value stays null.
        String firstChannelName;
        if ((dirtyFlags & 0x40000000L) != 0L && vm != null) {
            firstChannelName = "";
            WifiState wifiState = vm.wifiState;
            if (wifiState != null && wifiState.isConnected) {
                Channel firstChannel = yl0.q0(vm.channels);
                if (firstChannel != null) {
                    String name = firstChannel.name;
                    if (name != null) {
                        firstChannelName = name;
                    }
                }
            }
        } else {
            firstChannelName = null;
        }
        long channelFlags = dirtyFlags & 0x8000601L;
        // Uses the same mask as the extended block. Extended rows get a fixed string resource from
        // channelText's resources, and all other rows get firstChannelName.
        String channelString = channelFlags != 0L
                ? extended ? channelText.getResources().getString(2131886486) : firstChannelName
                : null;
        // The write phase starts here. Each view call sits behind the same mask as the value it
        // uses, so the view changes only when that value was recomputed.
        if ((dirtyFlags & 0x8010001L) != 0L) {
            Presenter.setIcon(gatewayIcon, gatewayIconRes);
        }
        if ((dirtyFlags & 0x8040001L) != 0L) {
            nr5.a(guestNameText, guestName);
        }
        if ((dirtyFlags & 0x8004001L) != 0L) {
            chartView.setEnabled(connected);
            connectionLayout.setVisibility(connectedVisibility);
            chartLayout.setVisibility(connectedVisibility);
        }
        // Every hit on this mask pushes one more value into the chart history. That includes a
        // full refresh from bit 27 or bit 0, so a refresh repeats the current value in the
        // history.
        if ((dirtyFlags & 0x8008001L) != 0L) {
            chartView.connectionValues.push(connectionValue);
            chartView.invalidate();
        }
        if ((dirtyFlags & 0x8000005L) != 0L) {
            // Worked examples of the clamp: -25 becomes -30, -130 becomes -120, and -70 stays -70.
            // rssiAverage and signalView receive the unclamped rssi, and the chart recalculates
            // after the push, before it redraws.
            ValueHistory<Integer> rssiValues = chartView.rssiValues;
            // The plotted RSSI is clamped to -120..-30.
            int clampedRssi = -30;
            if (rssi <= -30) {
                clampedRssi = rssi;
            }
            rssiValues.push(clampedRssi < -120 ? -120 : clampedRssi);
            RssiAverage rssiAverage = chartView.rssiAverage;
            if (rssiAverage != null) {
                rssiAverage.setRssi(rssi);
            }
            chartView.recalculate();
            chartView.invalidate();
            signalView.setLevel(rssi);
        }
        if ((dirtyFlags & 0x8080001L) != 0L) {
            actionButton.setVisibility(actionButtonVisibility);
        }
        // contentLayout's visibility, the connected device icon and all three label and value
        // pairs share the device block's mask, so they change together only on bit 0 or 27.
        if ((dirtyFlags & 0x8000001L) != 0L) {
            contentLayout.setVisibility(multipleDevicesVisibility);
            Presenter.setIcon(connectedDeviceIcon, connectedDeviceIconRes);
            nr5.a(primaryValueText, primaryValue);
            nr5.a(primaryLabelText, primaryLabel);
            nr5.a(secondaryValueText, secondaryValue);
            nr5.a(secondaryLabelText, secondaryLabel);
            nr5.a(tertiaryValueText, tertiaryValue);
            nr5.a(tertiaryLabelText, tertiaryLabel);
        }
        if ((dirtyFlags & 0xc000001L) != 0L) {
            devicesButton.setVisibility(devicesButtonVisibility);
        }
        // Each device list input has its own bit, so a change to one model property sets only that
        // input on deviceListView and leaves the other four alone.
        if ((dirtyFlags & 0x8200001L) != 0L) {
            deviceListView.setConnectedDevice(connectedDevice);
        }
        if ((dirtyFlags & 0x8400001L) != 0L) {
            deviceListView.setDeviceSsidDataMap(ssidDataMap);
        }
        if ((dirtyFlags & 0x8800001L) != 0L) {
            deviceListView.setDevices(devices);
        }
        if ((dirtyFlags & 0x9000001L) != 0L) {
            deviceListView.setGateway(gateway);
        }
        if ((dirtyFlags & 0xa000001L) != 0L) {
            deviceListView.setJasonBoxInfo(jasonBoxInfo);
        }
        if ((dirtyFlags & 0x8100001L) != 0L) {
            nr5.a(roamingText, roamingString);
        }
        if ((dirtyFlags & 0x8020001L) != 0L) {
            connectedDeviceIcon.setVisibility(connectedDeviceIconVisibility);
        }
        if ((dirtyFlags & 0x8000801L) != 0L) {
            secondaryValueText.setVisibility(secondaryVisibility);
            secondaryLabelText.setVisibility(secondaryVisibility);
        }
        if ((dirtyFlags & 0x8001001L) != 0L) {
            tertiaryValueText.setVisibility(tertiaryVisibility);
            tertiaryLabelText.setVisibility(tertiaryVisibility);
        }
        // Uses the same channelFlags as the extended block, so the channel text is rewritten
        // whenever extended may have changed.
        if (channelFlags != 0L) {
            nr5.a(channelText, channelString);
        }
        if ((dirtyFlags & 0x8000101L) != 0L) {
            nr5.a(deviceNameText, deviceName);
        }
        if ((dirtyFlags & 0x8000081L) != 0L) {
            deviceNameText.setVisibility(deviceNameVisibility);
            deviceNameLabel.setVisibility(deviceNameVisibility);
        }
        if ((dirtyFlags & 0x8000041L) != 0L) {
            nr5.a(wifiStandardText, standardText);
        }
        if ((dirtyFlags & 0x8000021L) != 0L) {
            wifiStandardText.setVisibility(standardVisibility);
            wifiStandardLabel.setVisibility(standardVisibility);
        }
        if ((dirtyFlags & 0x8000003L) != 0L) {
            signalView.setIsFritzBox(isFritzBox);
        }
        if ((dirtyFlags & 0x8000009L) != 0L) {
            signalView.setNetworkSecureState(secureState);
        }
        if ((dirtyFlags & 0x8002001L) != 0L) {
            nr5.a(connectionDetailsText, connectionDetails);
        }
        if ((dirtyFlags & 0x8000011L) != 0L) {
            nr5.a(ssidText, ssid);
        }
    }

    /**
     * Returns true while any bit is pending, including bits set by p since the last f pass. The
     * result can change right after the lock is released.
     */
    @Override
    public final boolean i() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Replaces the pending bits instead of adding to them. Any single-property bits are dropped,
     * which loses nothing, because bit 27 is part of every view mask.
     */
    @Override
    public final void j() {
        synchronized (this) {
            mDirtyFlags = 134217728L;
        }
        r();
    }

    /**
     * Only local field id 0, the id that setViewModel passes to G, is handled. Each known propID
     * sets exactly one bit and returns true, while an unknown propID or another field id sets
     * nothing and returns false. Example: propID 80 sets bit 4, and only the rssi mask 0x8000005
     * contains it, so just the chart and signal view update.
     */
    @Override
    public final boolean p(int localFieldId, int propID, Object obj) {
        if (localFieldId == 0) {
            DeviceListItemModel vm = (DeviceListItemModel) obj;
            // propID 0 sets bit 0, the same bit as setViewModel, so it rewrites every view.
            if (propID == 0) {
                synchronized (this) {
                    mDirtyFlags |= 1L;
                    return true;
                }
            }
            if (propID == 2) {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                    return true;
                }
            }
            if (propID == 80) {
                synchronized (this) {
                    mDirtyFlags |= 4L;
                    return true;
                }
            }
            if (propID == 83) {
                synchronized (this) {
                    mDirtyFlags |= 8L;
                    return true;
                }
            }
            if (propID == 86) {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                    return true;
                }
            }
            if (propID == 99) {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                    return true;
                }
            }
            if (propID == 98) {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                    return true;
                }
            }
            if (propID == 64) {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                    return true;
                }
            }
            if (propID == 63) {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                    return true;
                }
            }
            // propIDs 85 and 34 set 0x200 and 0x400, and both bits belong only to mask 0x8000601.
            // That mask recomputes the extended flag and the channel text.
            if (propID == 85) {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                    return true;
                }
            }
            if (propID == 34) {
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                    return true;
                }
            }
            if (propID == 15) {
                synchronized (this) {
                    mDirtyFlags |= 0x800L;
                    return true;
                }
            }
            if (propID == 18) {
                synchronized (this) {
                    mDirtyFlags |= 0x1000L;
                    return true;
                }
            }
            if (propID == 89) {
                synchronized (this) {
                    mDirtyFlags |= 0x2000L;
                    return true;
                }
            }
            if (propID == 96) {
                synchronized (this) {
                    mDirtyFlags |= 0x4000L;
                    return true;
                }
            }
            if (propID == 68) {
                synchronized (this) {
                    mDirtyFlags |= 0x8000L;
                    return true;
                }
            }
            if (propID == 39) {
                synchronized (this) {
                    mDirtyFlags |= 0x10000L;
                    return true;
                }
            }
            if (propID == 77) {
                synchronized (this) {
                    mDirtyFlags |= 0x20000L;
                    return true;
                }
            }
            if (propID == 28) {
                synchronized (this) {
                    mDirtyFlags |= 0x40000L;
                    return true;
                }
            }
            if (propID == 97) {
                synchronized (this) {
                    mDirtyFlags |= 0x80000L;
                    return true;
                }
            }
            if (propID == 62) {
                synchronized (this) {
                    mDirtyFlags |= 0x100000L;
                    return true;
                }
            }
            if (propID == 10) {
                synchronized (this) {
                    mDirtyFlags |= 0x200000L;
                    return true;
                }
            }
            if (propID == 30) {
                synchronized (this) {
                    mDirtyFlags |= 0x400000L;
                    return true;
                }
            }
            if (propID == 70) {
                synchronized (this) {
                    mDirtyFlags |= 0x800000L;
                    return true;
                }
            }
            if (propID == 38) {
                synchronized (this) {
                    mDirtyFlags |= 0x1000000L;
                    return true;
                }
            }
            if (propID == 52) {
                synchronized (this) {
                    mDirtyFlags |= 0x2000000L;
                    return true;
                }
            }
            // propID 78 sets 0x4000000, which only the devices button mask 0xc000001 contains.
            if (propID == 78) {
                synchronized (this) {
                    mDirtyFlags |= 0x4000000L;
                    return true;
                }
            }
        }
        // A property the binding does not track, or another field id, gives false, and mDirtyFlags
        // is left unchanged.
        return false;
    }
}
