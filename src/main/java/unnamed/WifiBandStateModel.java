/*
 * Builds, entirely in its constructor, the display state of four band keys (24, 5, 52, 6) for one
 * network device: visibility flags, channel values, per-band ChannelInfo2 entries and finally a
 * BandState each. It first prunes the device's cached band records against the MACs the device
 * reports. It then fills the channel map from one source: a prompt state, sorted sub-device scan
 * results, stored history plus the current connection, or sub-device frequency ranges. History
 * entries and store configs are layered on top, seen BSSIDs become active band keys, and gateway
 * WAN rates are set. buildBandState runs last because it reads all of that state, while bandMode
 * decides whether 5 GHz channels split between keys 5 and 52.
 */
package unnamed;

import android.net.wifi.ScanResult;

import de.zalriza.android.wlanapp.models.BaseNetworkDevice;
import de.zalriza.android.wlanapp.models.NetworkDevice;
import de.zalriza.android.wlanapp.models.NetworkSubDevice;
import de.zalriza.android.wlanapp.models.WifiChannelWidth;
import de.zalriza.android.wlanapp.models.WifiFrequencyBand;
import de.zalriza.android.wlanapp.models.WifiFrequencyBandKt;
import de.zalriza.android.wlanapp.permissions.PermissionGate;
import de.zalriza.android.wlanapp.utils.WifiConnector;
import de.zalriza.android.wlanapp.utils.WifiState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class WifiBandStateModel extends PermissionGate {
    /**
     * Sub-devices whose MACs are matched against scan BSSIDs and whose frequency ranges decide
     * band visibility when there are no scan results.
     */
    public final ArrayList subDevices;
    /**
     * Shared store; the constructor changes it both through its records map and through
     * updateChannel and addNetwork, so changes outlive this model.
     */
    public final WifiConfigStore deviceRecords;
    public final ConfigurableItem scanHistory;
    public final StringProvider resolver;
    public final MutableLiveValue<Boolean> gatewayLinkUp;
    /**
     * Same object as gatewayLinkUp; each View field aliases its source, so a value set on one is
     * seen through the other.
     */
    public final MutableLiveValue gatewayLinkUpView;
    public final MutableLiveValue<Long> downstreamMbps;
    public final MutableLiveValue downstreamMbpsView;
    public final MutableLiveValue<Long> upstreamMbps;
    public final MutableLiveValue upstreamMbpsView;
    public final MutableLiveValue<BandState> band24Info;
    public final MutableLiveValue<BandState> band5Info;
    public final MutableLiveValue<BandState> band52Info;
    public final MutableLiveValue<BandState> band6Info;
    /**
     * Band key (24, 5, 52 or 6) to the ChannelInfo2 that buildBandState turns into BSSID, channel
     * and signal text.
     */
    public final LinkedHashMap channelInfoByBand;
    public final MutableLiveValue<Integer> channel24Value;
    public final MutableLiveValue<Integer> channel5Value;
    public final MutableLiveValue<Integer> channel52Value;
    public final MutableLiveValue<Integer> channel6Value;
    /**
     * Band key to the same live values held in the channel fields, letting applyChannelInfo and
     * buildBandState reach them by key.
     */
    public final LinkedHashMap channelValueByBand;
    public final MutableLiveValue<Boolean> visible24;
    public final MutableLiveValue<Boolean> visible5;
    public final MutableLiveValue<Boolean> visible52;
    public final MutableLiveValue<Boolean> visible6;
    /**
     * Band key to the same live values held in the visible fields, used by applyChannelInfo.
     */
    public final LinkedHashMap visibleByBand;
    public final boolean hasIpAddress;
    public final boolean friendlyNameChanged;
    public final WifiConnector scanState;
    public final NetworkDevice device;
    /**
     * BSSIDs from scan history plus the current connection; being non-empty sets permanentlyDenied
     * and switches isBandAvailable to its active-band rule.
     */
    public final LinkedHashSet scannedBssids;
    /**
     * Band keys whose store config contains one of scannedBssids; buildBandState reports
     * membership as active.
     */
    public final LinkedHashSet activeBands;
    /**
     * Frequencies already turned into channel info during the scan pass, so each frequency is
     * applied at most once.
     */
    public final LinkedHashSet scannedFrequencies;
    /**
     * Refreshed by updateBandMode after every store change; TriBand55 makes applyChannelInfo and
     * the store pass route upper 5 GHz channels to key 52.
     */
    public BandMode bandMode;

    /**
     * Used when no scan result matches a config; channel -1 with an unknown band makes
     * buildBandState show "--" and lets a later updateChannel overwrite the entry.
     */
    public static final Triple<Integer, WifiChannelWidth, WifiFrequencyBand> DEFAULT_CHANNEL = new Triple<>(-1, WifiChannelWidth.WIDTH_UNKNOWN, WifiFrequencyBand.FREQUENCY_BAND_UNKNOWN);

    public WifiBandStateModel(WifiConnector scanState, NetworkDevice device, ArrayList subDevices, DeviceStateSnapshot state) {
        InMemoryWifiConfigStore store = WifiConfigStores.shared;
        ConfigurableItem history = (ConfigurableItem) ServiceLocator.current().scanHistory;
        StringProvider strings = (StringProvider) ServiceLocator.current().strings;
        // Live map of the shared store, not a copy view: every remove and put below changes the
        // shared records.
        LinkedHashMap records = store.records;

        this.scanState = scanState;
        this.device = device;
        this.subDevices = subDevices;
        this.deviceRecords = store;
        this.scanHistory = history;
        this.resolver = strings;
        this.scannedFrequencies = new LinkedHashSet();
        this.scannedBssids = new LinkedHashSet();
        this.activeBands = new LinkedHashSet();
        // Link state starts false and both rates start at -1 until the gateway step near the end
        // sets them.
        MutableLiveValue m = new MutableLiveValue();
        Boolean value = Boolean.FALSE;
        m.setValue(value);
        this.gatewayLinkUp = m;
        this.gatewayLinkUpView = m;
        m = new MutableLiveValue();
        m.setValue(-1L);
        this.downstreamMbps = m;
        this.downstreamMbpsView = m;
        m = new MutableLiveValue();
        m.setValue(-1L);
        this.upstreamMbps = m;
        this.upstreamMbpsView = m;
        this.band24Info = new MutableLiveValue();
        this.band5Info = new MutableLiveValue();
        this.band52Info = new MutableLiveValue();
        this.band6Info = new MutableLiveValue();
        this.channelInfoByBand = new LinkedHashMap();
        // Each band's channel value starts at -1, which stays only if no config or channel info
        // reaches that band.
        MutableLiveValue m1 = new MutableLiveValue();
        m1.setValue(-1);
        this.channel24Value = m1;
        m1 = new MutableLiveValue();
        m1.setValue(-1);
        this.channel5Value = m1;
        m1 = new MutableLiveValue();
        m1.setValue(-1);
        this.channel52Value = m1;
        m1 = new MutableLiveValue();
        m1.setValue(-1);
        this.channel6Value = m1;
        NameValuePair[] channelPairs = new NameValuePair[4];
        channelPairs[0] = new NameValuePair(24, this.channel24Value);
        channelPairs[1] = new NameValuePair(5, this.channel5Value);
        channelPairs[2] = new NameValuePair(52, this.channel52Value);
        channelPairs[3] = new NameValuePair(6, this.channel6Value);
        // Both key maps hold exactly the four band keys, so lookups by 24, 5, 52 or 6 never miss.
        int capacity = MapSizing.capacity(4);
        LinkedHashMap channelMap = new LinkedHashMap(capacity);
        MapPairs.putAll(channelMap, channelPairs);
        this.channelValueByBand = channelMap;
        this.visible24 = StringFormat.liveValueOf(value);
        this.visible5 = StringFormat.liveValueOf(value);
        this.visible52 = StringFormat.liveValueOf(value);
        this.visible6 = StringFormat.liveValueOf(value);
        NameValuePair[] visiblePairs = new NameValuePair[4];
        visiblePairs[0] = new NameValuePair(24, this.visible24);
        visiblePairs[1] = new NameValuePair(5, this.visible5);
        visiblePairs[2] = new NameValuePair(52, this.visible52);
        visiblePairs[3] = new NameValuePair(6, this.visible6);
        LinkedHashMap visibleMap = new LinkedHashMap(capacity);
        MapPairs.putAll(visibleMap, visiblePairs);
        this.visibleByBand = visibleMap;
        // NoClass until updateBandMode runs below; the scan loop needs the refreshed mode before
        // applyChannelInfo.
        this.bandMode = BandMode.NoClass;
        // Each permission field copied from the snapshot is followed by its own change
        // notification.
        this.rationaleShown = state.rationaleShown;
        this.notifyPropertyChanged(40);
        this.locationEnabled = state.locationEnabled;
        this.notifyPropertyChanged(41);
        this.granted = state.granted;
        this.notifyPropertyChanged(71);
        this.hasIpAddress = !"0.0.0.0".equals(device.getIp());

        // Prunes the device's cached records: each config keeps only keys also in the device's MAC
        // list; for example keys {A, B} with reported MACs [B, C] keep {B}, and a config left with
        // none has its record removed.
        String bssid = device.getMacA$FRITZ_App_WLAN_app_release();
        if (bssid != null) {
            List reportedMacs = ArrayUtils.toList(device.getMacList());
            for (ConfigProvider all : ((InMemoryWifiConfigStore) this.deviceRecords).listDevices(bssid)) {
                NameValuePair cached = new NameValuePair(bssid, all.getConfig());
                Set<String> group = new LinkedHashSet<>();
                for (String key : all.getKeys()) {
                    if (reportedMacs.contains(key)) {
                        group.add(key);
                    }
                }

                if (group.isEmpty()) {
                    records.remove(cached);
                } else {
                    // Records are keyed by the pair of device MAC and channel class, so this
                    // replaces the earlier record for that class.
                    records.put(cached, new CachedBandRecord(all.getConfig(), all.getPriority(), group));
                }
            }
        }

        this.updateBandMode();
        ArrayList results = scanState.getScanResults();
        WifiState wifiState = scanState.getCurrentWifiInformation();
        // In the prompt state all three bands are shown with all-default infos; key 52 is left
        // untouched.
        if (this.needsPrompt()) {
            this.setAllBands(true, true, true);
        } else if (!results.isEmpty()) {
            ScanResultKeyComparator keyComparator = new ScanResultKeyComparator((byte) 0);
            // Scan results are replaced by a sorted copy, so the first match found in later loops
            // depends on this order.
            results = new ArrayList(CollectionUtilsKt.sortedWith(results, new ScanResultComparator(keyComparator)));
            String deviceMac = device.getMacA$FRITZ_App_WLAN_app_release();
            if (deviceMac != null) {
                // Gathers the records whose key name equals this device's MAC before they are
                // rewritten with level 0.
                LinkedHashMap matching = new LinkedHashMap();
                for (Map.Entry entry : (Set<Map.Entry>) records.entrySet()) {
                    if (Intrinsics.areEqual(((NameValuePair) entry.getKey()).getName(), deviceMac)) {
                        matching.put(entry.getKey(), entry.getValue());
                    }
                }

                // reset the stored level of every record of this device
                for (Map.Entry entry : (Set<Map.Entry>) matching.entrySet()) {
                    NameValuePair key = (NameValuePair) entry.getKey();
                    CachedBandRecord value3 = (CachedBandRecord) entry.getValue();
                    records.put(key, new CachedBandRecord(value3.channelClass, 0, value3.macs));
                }
            }

            for (ScanResult scanResult : (ArrayList<ScanResult>) results) {
                String ssid = scanResult.BSSID;
                // Only results whose BSSID belongs to one of this device's sub-devices count; a
                // matching sub-device entry triggers the store update and channel info.
                if (device.containsSubDeviceMac(ssid)) {
                    Iterator subDeviceIterator = this.subDevices.iterator();
                    while (subDeviceIterator.hasNext()) {
                        BaseNetworkDevice network = (NetworkSubDevice) subDeviceIterator.next();
                        if (network != null && Intrinsics.areEqual(network.getMacA$FRITZ_App_WLAN_app_release(), scanResult.BSSID)) {
                            String addr = device.getMacA$FRITZ_App_WLAN_app_release();
                            Set historyEntriesSeen = this.scannedFrequencies;
                            if (addr != null) {
                                int freq = scanResult.frequency;
                                int level = scanResult.level;
                                String bssid1 = scanResult.BSSID;
                                // Stores the result's frequency and level for the device, then
                                // refreshes bandMode because this change can alter it.
                                this.deviceRecords.updateChannel(freq, level, addr, bssid1);
                                this.updateBandMode();
                            }

                            // Only the first result per frequency becomes channel info; mask 9
                            // sets bit 8, so width becomes unknown while band, channel and level
                            // are kept.
                            if (!historyEntriesSeen.contains(scanResult.frequency)) {
                                int channelNumber = ScanUtils.getChannelNumber(scanResult.frequency);
                                this.applyChannelInfo(createChannelInfo(this, WifiFrequencyBandKt.toFrequencyBand(scanResult.frequency), channelNumber, null, scanResult.level, 9));
                                historyEntriesSeen.add(scanResult.frequency);
                            }
                        }
                    }
                }
            }
        } else if (this.permanentlyDenied) {
            // Without scan results but with permanentlyDenied set, the current connection and
            // every history entry are written into the store, but only when both the device MAC
            // and current BSSID are known.
            String addr = device.getMacA$FRITZ_App_WLAN_app_release();
            Iterable entries = this.scanHistory.getItems();
            if (entries == null) {
                // A missing history is treated as empty.
                entries = EmptyItems.instance;
            }

            if (addr != null && wifiState.bssid != null) {
                this.deviceRecords.updateChannel(wifiState.frequency, wifiState.rssi, addr, wifiState.bssid);
                for (ChannelInfo2 history1 : (Iterable<ChannelInfo2>) entries) {
                    this.deviceRecords.addNetwork(addr, history1.channel, history1.band, history1.signalLevel, history1.details);
                }

                this.updateBandMode();
            }
        } else {
            // Fallback: each band is shown only if some sub-device is within its frequency range,
            // and every info is reset to defaults.
            boolean in24 = this.isAnySubDeviceInRange(ScanUtils.range2GhzFrequencies);
            boolean in5 = this.isAnySubDeviceInRange(ScanUtils.range5GhzFrequencies);
            boolean in6 = this.isAnySubDeviceInRange(ScanUtils.range6GhzFrequencies);
            this.setAllBands(in24, in5, in6);
        }

        // History entries whose BSSID is one of the device's MACs are applied after the branch
        // above, so they replace any info at the same band key.
        Iterable historyItems = this.scanHistory.getItems();
        if (historyItems != null) {
            ArrayList deviceMacs = new ArrayList();
            for (Object localDeviceMacs : historyItems) {
                ChannelInfo2 info = (ChannelInfo2) localDeviceMacs;
                String[] macList = this.device.getMacList();
                if (ArrayUtils.contains(info.bssid, macList)) {
                    deviceMacs.add(localDeviceMacs);
                }
            }

            for (ChannelInfo2 info : (ArrayList<ChannelInfo2>) deviceMacs) {
                this.applyChannelInfo(info);
            }
        }

        // Store pass: scan results are narrowed to the device's MACs and ordered, then each config
        // class updates its band; 2.4 and 6 GHz use the first config of their class.
        String deviceMac2 = this.device.getMacA$FRITZ_App_WLAN_app_release();
        BandMode triBand = BandMode.TriBand55;
        ChannelClass low5 = ChannelClass.ClassLow5;
        if (deviceMac2 != null) {
            List<ConfigProvider> configs = ((InMemoryWifiConfigStore) this.deviceRecords).listDevices(deviceMac2);
            ArrayList filtered = new ArrayList();
            for (Object item : results) {
                ScanResult result = (ScanResult) item;
                if (result.BSSID != null) {
                    String[] macList = this.device.getMacList();
                    if (ArrayUtils.contains(result.BSSID, macList)) {
                        filtered.add(item);
                    }
                }
            }

            List sortedResults = CollectionUtilsKt.sortedWith(filtered, new OrderingComparator((byte) 2));
            updateChannelIfPresent(configs, this, sortedResults, ChannelClass.Class24, this.visible24, this.channel24Value, 24);
            updateChannelIfPresent(configs, this, sortedResults, ChannelClass.Class6, this.visible6, this.channel6Value, 6);
            ArrayList fiveGhzConfigs = new ArrayList();
            for (ConfigProvider config : configs) {
                if (config.getConfig().isFiveGhz()) {
                    fiveGhzConfigs.add(config);
                }
            }

            ConfigProvider config5 = null;
            for (Object item : fiveGhzConfigs) {
                if (((ConfigProvider) item).getConfig() == low5) {
                    config5 = (ConfigProvider) item;
                    break;
                }
            }

            ConfigProvider high5Config = null;
            for (Object item : fiveGhzConfigs) {
                if (((ConfigProvider) item).getConfig() == ChannelClass.ClassHigh5) {
                    high5Config = (ConfigProvider) item;
                    break;
                }
            }

            // In tri-band mode the lower and upper 5 GHz configs go to keys 5 and 52; otherwise
            // one config goes to key 5, the lower one if present, else the upper, and key 52 stays
            // untouched.
            if (this.bandMode == triBand) {
                if (config5 != null) {
                    updateChannel(this, sortedResults, this.visible5, this.channel5Value, config5, 5);
                }

                if (high5Config != null) {
                    updateChannel(this, sortedResults, this.visible52, this.channel52Value, high5Config, 52);
                }
            } else {
                if (config5 == null) {
                    config5 = high5Config;
                }

                if (config5 != null) {
                    updateChannel(this, sortedResults, this.visible5, this.channel5Value, config5, 5);
                }
            }
        }

        // Collects BSSIDs from history plus the current connection; a set keeps each one once.
        Set bssids = this.scannedBssids;
        Iterable historyItems2 = this.scanHistory.getItems();
        if (historyItems2 != null) {
            for (ChannelInfo2 info : (Iterable<ChannelInfo2>) historyItems2) {
                bssids.add(info.bssid);
            }
        }

        String currentBssid = this.scanState.getCurrentWifiInformation().bssid;
        if (currentBssid != null) {
            bssids.add(currentBssid);
        }

        // For each collected BSSID the first device config whose keys contain it marks its band
        // key as active.
        WifiConfigStore configStore = this.deviceRecords;
        Set bands = this.activeBands;
        String deviceMac3 = this.device.getMacA$FRITZ_App_WLAN_app_release();
        if (deviceMac3 != null) {
            Iterable deviceConfigs = configStore.listDevices(deviceMac3);
            for (String configId : (LinkedHashSet<String>) this.scannedBssids) {
                ConfigProvider activeConfig = null;
                for (Object item : deviceConfigs) {
                    if (((ConfigProvider) item).getKeys().contains(configId)) {
                        activeConfig = (ConfigProvider) item;
                        break;
                    }
                }

                if (activeConfig != null) {
                    // ordinal 1 maps to 24, 2 and 3 to the 5 GHz keys, 4 to 6
                    int ordinal = activeConfig.getConfig().ordinal();
                    if (ordinal == 1) {
                        bands.add(24);
                    } else if (ordinal == 2 || ordinal == 3) {
                        ChannelClass configClass = activeConfig.getConfig();
                        // A 5 GHz config lands on key 52 only when the store reports tri-band mode
                        // and its class is not the lower one.
                        if (configStore.findNetwork(deviceMac3) == triBand) {
                            if (configClass == low5) {
                                bands.add(5);
                            } else {
                                bands.add(52);
                            }
                        } else {
                            bands.add(5);
                        }
                    } else if (ordinal == 4) {
                        bands.add(6);
                    }
                }
            }
        }

        ObservableValue live = this.gatewayLinkUp;
        NetworkDevice gateway = this.device;
        // WAN rates are divided by 1,000,000 and rounded, for example 250,000,000 gives 250;
        // without a gateway with the product flag and rates, link is false and rates stay -1.
        if (gateway.isGateway() && gateway.isAvmProduct && gateway.hasWanBitrates()) {
            this.downstreamMbps.setValue((long) MathRounding.round(gateway.getWanBitrateDownstream() / 1000.0 / 1000.0));
            this.upstreamMbps.setValue((long) MathRounding.round(gateway.getWanBitrateUpstream() / 1000.0 / 1000.0));
            live.setValue(gateway.isLinkUp);
        } else {
            live.setValue(Boolean.FALSE);
        }

        StringProvider provider = this.resolver;
        // Band states are built only now, after the channel map, active bands and BSSIDs are
        // complete.
        this.band24Info.setValue(this.buildBandState(provider, 24));
        this.band5Info.setValue(this.buildBandState(provider, 5));
        this.band52Info.setValue(this.buildBandState(provider, 52));
        this.band6Info.setValue(this.buildBandState(provider, 6));
        // Set true exactly when at least one BSSID was collected above.
        this.permanentlyDenied = !this.scannedBssids.isEmpty();
        this.notifyPropertyChanged(81);
        NetworkDevice named;
        boolean nameChanged;
        // True only when the friendly name is valid and differs from the model name.
        if (this.device.isFriendlyNameValid() && !Intrinsics.areEqual((named = this.device).modelName, named.friendlyName)) {
            nameChanged = true;
        } else {
            nameChanged = false;
        }

        this.friendlyNameChanged = nameChanged;
    }

    // bits 2, 4, 8 and 16 of mask replace band, channel, width and level by their defaults
    public static ChannelInfo2 createChannelInfo(WifiBandStateModel model, WifiFrequencyBand band, int channel, WifiChannelWidth width, int level, int mask) {
        // Each caller's mask works this way: 31 sets all four defaults (unknown band and width,
        // channel and level -1), 9 only the unknown width, and 1 none, since bit 1 is never
        // tested.
        if ((mask & 2) != 0) {
            band = WifiFrequencyBand.FREQUENCY_BAND_UNKNOWN;
        }

        if ((mask & 4) != 0) {
            channel = -1;
        }

        if ((mask & 8) != 0) {
            width = WifiChannelWidth.WIDTH_UNKNOWN;
        }

        if ((mask & 16) != 0) {
            level = -1;
        }

        return new ChannelInfo2(channel, width, band, level, 1986);
    }

    /**
     * Marks the band visible and sets its channel value to the config priority before anything
     * else, so both happen even when the stored info is kept.
     */
    public static final void updateChannel(WifiBandStateModel model, List<ScanResult> results, MutableLiveValue<Boolean> visible, MutableLiveValue<Integer> channelValue, ConfigProvider config, int bandKey) {
        visible.setValue(Boolean.TRUE);
        channelValue.setValue(config.getPriority());
        LinkedHashMap infos = model.channelInfoByBand;
        ChannelInfo2 existing = (ChannelInfo2) infos.get(bandKey);
        // An entry that already has a channel and known band wins; only default or missing entries
        // are replaced.
        if (existing != null && existing.channel != -1 && existing.band != WifiFrequencyBand.FREQUENCY_BAND_UNKNOWN) {
            return;
        }

        Set<String> keys = config.getKeys();
        ScanResult match = null;
        // The first scan result, in the given order, whose BSSID is one of the config's keys
        // supplies channel, width and band.
        for (ScanResult scanResult : results) {
            if (keys.contains(scanResult.BSSID)) {
                match = scanResult;
                break;
            }
        }

        Triple<Integer, WifiChannelWidth, WifiFrequencyBand> channelTriple;
        if (match != null) {
            Integer channelNumber = ScanUtils.getChannelNumber(match.frequency);
            WifiChannelWidth width = WifiChannelWidth.Companion.fromApiValue(match.channelWidth);
            WifiFrequencyBand band = WifiFrequencyBandKt.frequencyBand(match);
            channelTriple = new Triple<>(channelNumber, width, band);
        } else {
            channelTriple = DEFAULT_CHANNEL;
        }

        int channel = ((Number) channelTriple.getFirst()).intValue();
        WifiChannelWidth width = channelTriple.getSecond();
        WifiFrequencyBand band = channelTriple.getThird();
        // Mask 1 replaces nothing, and the signal level slot receives the config priority rather
        // than a measured level.
        infos.put(bandKey, createChannelInfo(model, band, channel, width, config.getPriority(), 1));
    }

    /**
     * Uses the first config whose class matches exactly; with none, visibility, channel value and
     * info stay as they were.
     */
    public static final void updateChannelIfPresent(List<? extends ConfigProvider> configs, WifiBandStateModel model, List<ScanResult> results, ChannelClass channelClass, MutableLiveValue<Boolean> visible, MutableLiveValue<Integer> channelValue, int bandKey) {
        ConfigProvider found = null;
        for (ConfigProvider config : configs) {
            if (config.getConfig() == channelClass) {
                found = config;
                break;
            }
        }

        if (found != null) {
            updateChannel(model, results, visible, channelValue, found, bandKey);
        }
    }

    /**
     * Builds one band's summary from the channel map: each text falls back to "--" when its info
     * is missing or defaulted.
     */
    public final BandState buildBandState(StringProvider provider, int bandKey) {
        Integer key = bandKey;
        LinkedHashMap infos = this.channelInfoByBand;
        ChannelInfo2 bssidInfo = (ChannelInfo2) infos.get(key);
        String signalText = "--";
        String bssid;
        // Both a null and an empty BSSID show as "--".
        if (bssidInfo != null) {
            bssid = bssidInfo.bssid;
            if (bssid != null) {
                if (bssid.length() == 0) {
                    bssid = null;
                }
                if (bssid == null) {
                    bssid = "--";
                }
            } else {
                bssid = "--";
            }
        } else {
            bssid = "--";
        }

        ChannelInfo2 channelInfo = (ChannelInfo2) infos.get(bandKey);
        String channelText;
        if (channelInfo != null) {
            int channel = channelInfo.channel;
            WifiChannelWidth width = channelInfo.channelWidth;
            // Channel text is the looked-up label, a space and the channel, with " | " and the
            // width text appended only for a valid width, for example label plus " 36 | " plus
            // width.
            if (channel != -1 && channelInfo.band != WifiFrequencyBand.FREQUENCY_BAND_UNKNOWN) {
                String channelLabel = provider.getString(2131886285);
                channelText = new StringBuilder(channelLabel).append(" ").append(channel).toString()
                        .concat(width.isValid() ? TextConcat.concat(" | ", width.toUiString()) : "");
            } else {
                channelText = "--";
            }
        } else {
            channelText = "--";
        }

        MutableLiveValue storedValue = (MutableLiveValue) this.channelValueByBand.get(bandKey);
        // The map holds all four band keys, so the fallback to channel24Value only applies to
        // other keys.
        MutableLiveValue channelValue = storedValue == null ? this.channel24Value : storedValue;
        ChannelInfo2 levelInfo = (ChannelInfo2) infos.get(bandKey);
        if (levelInfo != null) {
            int level = levelInfo.signalLevel;
            // Only levels below -1 get formatted text; the -1 default, 0 and positives show "--",
            // while -60 would be formatted.
            if (level < -1) {
                signalText = provider.getFormattedString(2131886326, String.valueOf(level));
            }
        }

        ObservableValue high5Visible = this.visible52;
        // Key 5 picks between two labels by whether visible52 is TRUE; keys 52 and 6 have their
        // own, and every other key, 24 included, shares one.
        String label = bandKey != 5 ? bandKey != 6 ? bandKey != 52 ? provider.getString(2131886751) : provider.getString(2131886758) : provider.getString(2131886755)
                : provider.getString(Intrinsics.areEqual(high5Visible.getValue(), Boolean.TRUE) ? 2131886757 : 2131886753);
        boolean enabled = true;
        // Keys 5, 6 and 52 ask isBandAvailable with false; every other key asks with true.
        boolean available = bandKey != 5 && bandKey != 6 && bandKey != 52 ? this.isBandAvailable(true) : this.isBandAvailable(false);
        boolean active = this.activeBands.contains(bandKey);
        // Key 52 is enabled only when visible52 is TRUE; keys 5, 6 and others are disabled only
        // when their visible flag is not TRUE and isBandAvailable also returns false.
        if (bandKey != 5) {
            if (bandKey != 6) {
                if (bandKey == 52) {
                    enabled = Intrinsics.areEqual(high5Visible.getValue(), Boolean.TRUE);
                } else if (!Intrinsics.areEqual(this.visible24.getValue(), Boolean.TRUE) && !this.isBandAvailable(true)) {
                    enabled = false;
                }
            } else if (!Intrinsics.areEqual(this.visible6.getValue(), Boolean.TRUE) && !this.isBandAvailable(false)) {
                enabled = false;
            }
        } else if (!Intrinsics.areEqual(this.visible5.getValue(), Boolean.TRUE) && !this.isBandAvailable(false)) {
            enabled = false;
        }

        return new BandState(bssid, channelText, channelValue, signalText, label, available, active, enabled);
    }

    /**
     * With BSSIDs collected, the result needs is24 to differ from whether key 24 is active: is24
     * true with 24 active gives false, is24 false with 24 active can give true; the permission
     * test must also pass. With none collected it defers to needsPrompt.
     */
    public final boolean isBandAvailable(boolean is24) {
        if (!this.scannedBssids.isEmpty()) {
            Integer band24 = 24;
            return is24 != this.activeBands.contains(band24) && (this.granted || !this.rationaleShown || !this.locationEnabled);
        }

        return this.needsPrompt();
    }

    /**
     * Returns true at the first sub-device inside the range; an empty list gives false.
     */
    public final boolean isAnySubDeviceInRange(RangeCheck range) {
        ArrayList devices = this.subDevices;
        if (devices == null || !devices.isEmpty()) {
            for (NetworkSubDevice subDevice : (ArrayList<NetworkSubDevice>) devices) {
                if (subDevice != null && subDevice.inRange(range)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Without a device MAC the mode is NoClass.
     */
    public final void updateBandMode() {
        String macA = this.device.getMacA$FRITZ_App_WLAN_app_release();
        this.bandMode = macA != null ? this.deviceRecords.findNetwork(macA) : BandMode.NoClass;
    }

    /**
     * Replaces the infos of keys 24, 5 and 6 with separate all-default instances (mask 31), so
     * buildBandState shows "--" for them; visible52 and key 52 are not changed.
     */
    public final void setAllBands(boolean show24, boolean show5, boolean show6) {
        this.visible24.setValue(show24);
        this.visible5.setValue(show5);
        this.visible6.setValue(show6);
        Integer band24 = 24;
        ChannelInfo2 emptyInfo = createChannelInfo(this, null, 0, null, 0, 31);
        Map infos = this.channelInfoByBand;
        infos.put(band24, emptyInfo);
        infos.put(5, createChannelInfo(this, null, 0, null, 0, 31));
        infos.put(6, createChannelInfo(this, null, 0, null, 0, 31));
    }

    /**
     * Routes info to a band key from its band; an unknown band returns without any change.
     */
    public final void applyChannelInfo(ChannelInfo2 info) {
        int bandKey;
        switch (info.band) {
        case FREQUENCY_BAND_2GHZ:
            bandKey = 24;
            break;
        case FREQUENCY_BAND_5GHZ:
            if (this.bandMode == BandMode.TriBand55) {
                int channel = info.channel;
                FrequencyRange lower = ScanUtils.range5GhzLowerChannels;
                int lowerFirst = lower.first;
                int lowerLast = lower.last;
                ChannelClass high5 = ChannelClass.ClassHigh5;
                ChannelClass channelClass;
                // Both range ends are inclusive; a channel outside the lower and upper ranges
                // counts as NoClass and falls through to key 5.
                if (channel <= lowerLast && lowerFirst <= channel) {
                    channelClass = ChannelClass.ClassLow5;
                } else {
                    FrequencyRange upper = ScanUtils.range5GhzUpperChannels;
                    int upperFirst = upper.first;
                    channelClass = channel <= upper.last && upperFirst <= channel ? high5 : ChannelClass.NoClass;
                }

                if (channelClass == high5) {
                    bandKey = 52;
                    break;
                }
            }

            // Reached for every 5 GHz info not routed to 52, including all of them when bandMode
            // is not TriBand55.
            bandKey = 5;
            break;
        case FREQUENCY_BAND_6GHZ:
            bandKey = 6;
            break;
        default:
            return;
        }

        // Replaces any earlier info for the key, then copies the info's signal level, not its
        // channel, into the band's channel value and shows the band.
        this.channelInfoByBand.put(bandKey, info);
        ObservableValue channelValue = (MutableLiveValue) this.channelValueByBand.get(bandKey);
        if (channelValue != null) {
            channelValue.setValue(info.signalLevel);
        }

        ObservableValue visible = (MutableLiveValue) this.visibleByBand.get(bandKey);
        if (visible != null) {
            visible.setValue(Boolean.TRUE);
        }
    }

    /**
     * Snapshot of one band for display; only channelValue is live, the rest is fixed at
     * construction.
     */
    public final class BandState {
        public final String bssid;
        public final String channelText;
        public final ObservableValue<Integer> channelValue;
        public final String signalText;
        public final String label;
        public final boolean visible;
        public final boolean active;
        public final boolean enabled;

        public BandState(String bssid, String channelText, MutableLiveValue channelValue, String signalText, String label, boolean visible, boolean active, boolean enabled) {
            this.bssid = bssid;
            this.channelText = channelText;
            this.channelValue = channelValue;
            this.signalText = signalText;
            this.label = label;
            this.visible = visible;
            this.active = active;
            this.enabled = enabled;
        }

        @Override
        public final boolean equals(Object other) {
            // Equality is decided by comparing the two hash values.
            return other instanceof WifiBandStateModel.BandState && this.hashCode() == ((WifiBandStateModel.BandState) other).hashCode();
        }

        @Override
        public final int hashCode() {
            // The hash reads channelValue's current value, so it changes whenever that live value
            // changes.
            return Objects.hash(this.bssid, this.channelText, this.channelValue.getValue(), this.signalText, this.label, this.visible, this.active, this.enabled);
        }

        @Override
        public final String toString() {
            // Shows BSSID, channel, signal and label only; the three flags and channel value are
            // left out.
            return StringFormat.concat(Preconditions.concat(this.bssid, ", '", this.channelText, "', '", this.signalText), "', '", this.label, "'");
        }
    }
}
