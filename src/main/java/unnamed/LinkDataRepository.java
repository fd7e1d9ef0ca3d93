/*
 * Keeps Wi-Fi link data from two sources: the device's own WifiInfo with scan results, and a
 * router's connection-info response (the tr064 side). onScanResults and onWifiDisabled write
 * pendingAndroidData, and onConnectionInfo writes pendingTr064Data. onWifiEnabled copies both
 * pending records into androidData and tr064Data, which getItems, getEntries, getLabel,
 * isSupported, isEnabled and hasPermission read, so a new record reaches readers only after
 * onWifiEnabled. Each side is a LinkDataRecord holding one ChannelInfo2 per link plus the Wi-Fi 7
 * multi-link fields. bandLabel ties the sides together by copying a promoted Android BSSID into
 * router entries of the same band.
 */
package unnamed;

import android.content.Context;
import android.net.MacAddress;
import android.net.wifi.MloLink;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.os.Build;

import de.zalriza.android.fundamentals.logger.FileLog;
import de.zalriza.android.wlanapp.models.WifiChannelWidth;
import de.zalriza.android.wlanapp.models.WifiFrequencyBand;
import de.zalriza.android.wlanapp.models.WifiFrequencyBandKt;
import de.zalriza.efa.api.models.wlanconfiguration.BeaconType;
import de.zalriza.efa.api.models.wlanconfiguration.GetWlanConnectionInfoResponse;
import de.zalriza.efa.api.models.wlanconfiguration.MloList;
import de.zalriza.efa.api.models.wlanconfiguration.MloMode;
import de.zalriza.efa.api.models.wlanconfiguration.MloNode;
import de.zalriza.efa.api.models.wlanconfiguration.WifiStandard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.Pair;

public final class LinkDataRepository implements ConfigurableItem {
    /**
     * Rx/tx pair (-1, -1) kept wherever the speed getters are not called, so a -1 speed in a
     * ChannelInfo2 means the value was not read.
     */
    public static final Pair<Integer, Integer> defaultSpeeds = new Pair<>(-1, -1);
    /**
     * Device-side record seen by the readers; only onWifiEnabled replaces it.
     */
    public LinkDataRecord androidData;
    /**
     * Router-side record seen by the readers; only onWifiEnabled replaces it.
     */
    public LinkDataRecord tr064Data;
    /**
     * Latest device record from onScanResults or onWifiDisabled, waiting to be promoted.
     */
    public LinkDataRecord pendingAndroidData;
    /**
     * Latest router record from onConnectionInfo, waiting to be promoted.
     */
    public LinkDataRecord pendingTr064Data;

    /**
     * Starts with an invalid, empty record on both sides, so the readers work before the first
     * scan and before the router has answered.
     */
    public LinkDataRepository() {
        // Mask 31 replaces every argument, so the null arguments are never stored.
        androidData = new LinkDataRecord(false, null, null, 31);
        tr064Data = new LinkDataRecord(false, null, null, 31);
        // Pending starts as the same objects, so an onWifiEnabled before any update keeps these
        // empty records.
        pendingAndroidData = androidData;
        pendingTr064Data = tr064Data;
    }

    /**
     * Adds one entry for the connected AP. Channel and width come from the scan result matching
     * the connection BSSID, giving -1 and WIDTH_UNKNOWN without a match, while rssi and band come
     * from wifiInfo. i10 gates the speed getters: from 29 the current rx/tx speeds are read, and
     * from 30 the maximum supported ones. Below those levels each speed stays -1, so i10 = 29
     * yields real current speeds with both maxima -1.
     */
    public static void appendLinkEntry(ArrayList<ChannelInfo2> list, WifiInfo wifiInfo, List<ScanResult> list2, int i10) {
        WifiChannelWidth wifiChannelWidth;
        Pair<Integer, WifiChannelWidth> findScanInfo = findScanInfo(wifiInfo.getBSSID(), list2);
        Pair<Integer, Integer> pair2 = defaultSpeeds;
        Pair<Integer, Integer> pair = defaultSpeeds;
        if (i10 >= 29) {
            int rxLinkSpeedMbps = wifiInfo.getRxLinkSpeedMbps();
            int txLinkSpeedMbps = wifiInfo.getTxLinkSpeedMbps();
            pair = new Pair<>(Integer.valueOf(rxLinkSpeedMbps), Integer.valueOf(txLinkSpeedMbps));
        }
        int rxLinkSpeed = pair.getFirst().intValue();
        int txLinkSpeed = pair.getSecond().intValue();
        if (i10 >= 30) {
            int maxSupportedRxLinkSpeedMbps = wifiInfo.getMaxSupportedRxLinkSpeedMbps();
            int maxSupportedTxLinkSpeedMbps = wifiInfo.getMaxSupportedTxLinkSpeedMbps();
            pair2 = new Pair<>(Integer.valueOf(maxSupportedRxLinkSpeedMbps), Integer.valueOf(maxSupportedTxLinkSpeedMbps));
        }
        int maxRxLinkSpeed = pair2.getFirst().intValue();
        int maxTxLinkSpeed = pair2.getSecond().intValue();
        // A null BSSID becomes "", otherwise it is uppercased with Locale.US so the text does not
        // depend on the device locale.
        String bssid = wifiInfo.getBSSID();
        String str = "";
        if (bssid != null) {
            Locale US = Locale.US;
            str = bssid.toUpperCase(US);
        }
        int channel = -1;
        if (findScanInfo != null) {
            channel = findScanInfo.getFirst().intValue();
        }
        wifiChannelWidth = WifiChannelWidth.WIDTH_UNKNOWN;
        if (findScanInfo != null && findScanInfo.getSecond() != null) {
            wifiChannelWidth = findScanInfo.getSecond();
        }
        WifiFrequencyBand frequency = WifiFrequencyBandKt.frequencyBand(wifiInfo);
        int rssi = wifiInfo.getRssi();
        int currentSecurityType = -1;
        String str2 = "";
        // The security type is read only when the running SDK_INT is above 30, independent of i10;
        // otherwise it stays -1.
        if(Build.VERSION.SDK_INT>30) {
            currentSecurityType = wifiInfo.getCurrentSecurityType();
        }
        // Only security types 1, 2, 4 and 6 get a label; any other value, including -1, leaves the
        // label empty.
        switch (currentSecurityType) {
            case 1:
                str2 = "WEP";
                break;
            case 2:
                str2 = "WPA/WPA2";
                break;
            case 4:

                str2 = "WPA3";
                break;
            case 6:

                str2 = "OWE";
                break;
            default:
                break;
        }
        // The first argument is left empty for device-side entries; onConnectionInfo fills that
        // slot with the associated device address.
        list.add(new ChannelInfo2("", str, channel, wifiChannelWidth, frequency, rssi, str2, txLinkSpeed, maxTxLinkSpeed, rxLinkSpeed, maxRxLinkSpeed));
    }

    /**
     * Wraps the single appendLinkEntry entry in a valid record. Mask 8 keeps z10 as isWifi7, but
     * the MLD address is "", so hasMldAddress is false for this record even when z10 is true.
     */
    public static LinkDataRecord buildAndroidRecord(WifiInfo wifiInfo, List<ScanResult> list, int i10, boolean z10) {
        ArrayList<ChannelInfo2> arrayList = new ArrayList<>();
        appendLinkEntry(arrayList, wifiInfo, list, i10);
        return new LinkDataRecord(z10, "", arrayList, 8);
    }

    /**
     * Returns null for a null address or no match. A scan entry matches only if its BSSID equals
     * the address, ignoring case, and the first match wins.
     */
    public static Pair<Integer, WifiChannelWidth> findScanInfo(String str, List<ScanResult> list) {
        if (str == null) {
            return null;
        }
        String upperCase = str.toUpperCase(Locale.ROOT);
        upperCase.getClass();
        Iterator<ScanResult> it = list.iterator();
        ScanResult scanResult;
        do {
            if (!it.hasNext()) {
                scanResult = null;
                break;
            }
            scanResult = it.next();
        } while (!upperCase.equalsIgnoreCase(scanResult.BSSID));
        if (scanResult == null) {
            return null;
        }
        Integer channelNumber = ScanUtils.getChannelNumber(scanResult.frequency);
        return new Pair<>(channelNumber, WifiChannelWidth.Companion.fromApiValue(scanResult.channelWidth));
    }

    /**
     * Logs one debug line under tag LINK, such as "box: valid: true, multi: true, link(s): A; B".
     * Here A and B are ChannelInfo2 toString results joined by "; ", with no separator before the
     * first.
     */
    public static void logLinks(String str, LinkDataRecord linkDataRecord) {
        StringBuilder joinToString = new StringBuilder();
        for (ChannelInfo2 link : linkDataRecord.links) {
            joinToString.append(joinToString.length() == 0 ? "" : "; ").append(link);
        }
        boolean is = linkDataRecord.valid;
        boolean hasMldAddress = linkDataRecord.hasMldAddress();
        String str2 = new StringBuilder(str).append(": valid: ").append(is).append(", multi: ").append(hasMldAddress).append(", link(s): ").append(joinToString).toString();
        FileLog.Log2.debugWithTag("LINK", str2);
    }

    /**
     * Maps by ordinal, so the labels depend on BeaconType's declaration order. Ordinals 0 and 9
     * give "", ordinals 2, 5, 7 and 8 fall back to the constant's toString, and the others get
     * fixed strings. Any other ordinal calls Failure.unreachable and returns null if that call
     * returns.
     */
    public static String beaconTypeLabel(BeaconType beaconType) {
        switch (beaconType.ordinal()) {
            case 0:
            case 9:

                return "";
            case 1:

                return "WEP";
            case 2:
            case 5:
            case 7:
            case 8:

                return beaconType.toString();
            case 3:

                return "WPA2";
            case 4:

                return "WPA/WPA2";
            case 6:

                return "WPA2/WPA3";
            default:
                Failure.unreachable();
                return null;
        }
    }

    @Override
    public final boolean hasPermission(String str) {
        if (tr064Data.links.isEmpty()) {
            return false;
        }
        for (ChannelInfo2 channelInfo : tr064Data.links) {
            if (Objects.equals(channelInfo.address, str)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Snapshot of one side with final fields: valid says whether data arrived, isWifi7 and
     * mldApMacAddress mark a multi-link connection, and links holds one ChannelInfo2 per link.
     * equals and hashCode cover all five fields, so records compare by content.
     */
    public static final class LinkDataRecord {
        public final boolean valid;
        public final boolean isWifi7;
        public final String mldApMacAddress;
        public final List<MloMode> mloModes;
        public final List<ChannelInfo2> links;

        /**
         * Throws NullPointerException through getClass when str2 or links is null; list is not
         * checked here.
         */
        public LinkDataRecord(boolean hasData, boolean isWifi7, String str2, List<? extends MloMode> list, List<ChannelInfo2> links) {
            str2.getClass();
            links.getClass();
            this.valid = hasData;
            this.isWifi7 = isWifi7;
            this.mldApMacAddress = str2;
            this.mloModes = (List<MloMode>) list;
            this.links = links;
        }

        // Bits of i10 select default values for the omitted arguments.
        public LinkDataRecord(boolean isWifi7, String str2, List<ChannelInfo2> links, int i10) {
            // Each mask bit replaces one argument: bit 1 makes the record invalid, bit 2 forces
            // isWifi7 to false, bit 4 forces the MLD address to "", and bit 16 swaps the links for
            // an empty list. mloModes is always empty, whatever the mask. For example, 8 keeps every
            // given argument and 31 replaces all of them.
            this((i10 & 1) == 0, (i10 & 2) != 0 ? false : isWifi7, (i10 & 4) != 0 ? "" : str2, Collections.<MloMode>emptyList(), (i10 & 16) != 0 ? Collections.<ChannelInfo2>emptyList() : links);
        }

        /**
         * Both conditions are needed, so a record with isWifi7 but an empty address, like those
         * from buildAndroidRecord, reports false.
         */
        public final boolean hasMldAddress() {
            return isWifi7 && mldApMacAddress.length() > 0;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof LinkDataRecord)) {
                return false;
            }
            LinkDataRecord other = (LinkDataRecord) o;
            if (valid != other.valid) {
                return false;
            }
            if (isWifi7 != other.isWifi7) {
                return false;
            }
            if (!Objects.equals(mldApMacAddress, other.mldApMacAddress)) {
                return false;
            }
            if (!Objects.equals(mloModes, other.mloModes)) {
                return false;
            }
            if (!Objects.equals(links, other.links)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Folds the fields in declaration order, multiplying by 31 after each of the first
            // four. mldApMacAddress is dereferenced directly, which the constructor's null check
            // on str2 permits.
            int result = Boolean.hashCode(valid) * 31;
            result = (result + Boolean.hashCode(isWifi7)) * 31;
            result = (result + mldApMacAddress.hashCode()) * 31;
            result = (result + mloModes.hashCode()) * 31;
            return links.hashCode() + result;
        }

        @Override
        public final String toString() {
            // The labels hasData, mloModeList and mloLinkList stand for valid, mloModes and links,
            // so log text differs from the field names.
            return "LinkDataRecord(hasData=" + this.valid + ", isWifi7=" + this.isWifi7 + ", mldApMacAddress=" + this.mldApMacAddress + ", mloModeList=" + this.mloModes + ", mloLinkList=" + this.links + ")";
        }
    }

    @Override
    public final void onScanResults(WifiInfo wifiInfo, List<ScanResult> list, int i10) {
        LinkDataRecord linkDataRecord;
        if (i10 < 33) {
            linkDataRecord = buildAndroidRecord(wifiInfo, list, i10, false);
        } else if (wifiInfo.getWifiStandard() < 8) {
            linkDataRecord = buildAndroidRecord(wifiInfo, list, i10, false);
        } else if (wifiInfo.getApMloLinkId() == -1) {
            linkDataRecord = buildAndroidRecord(wifiInfo, list, i10, true);
        } else if (wifiInfo.getApMldMacAddress() == null) {
            linkDataRecord = buildAndroidRecord(wifiInfo, list, i10, true);
        } else {
            ArrayList<ChannelInfo2> arrayList = new ArrayList<>();
            int currentSecurityType = -1;
            String str = "";
            // Same security mapping as appendLinkEntry; the one label is shared by every link
            // entry.
            if(Build.VERSION.SDK_INT>30) {
                currentSecurityType = wifiInfo.getCurrentSecurityType();
            }
            switch (currentSecurityType) {
                case 1:
                    str = "WEP";
                    break;
                case 2:
                    str =  "WPA/WPA2";
                    break;
                case 4:
                    str =  "WPA3";
                    break;
                case 6:
                    str =  "OWE";
                    break;
                default:
                    break;
            }
            String str2 = str;

            List<MloLink> affiliatedMloLinks = wifiInfo.getAffiliatedMloLinks();
            affiliatedMloLinks.getClass();

            ArrayList<MloLink> filterLinks = new ArrayList<MloLink>();
            for (Object element : affiliatedMloLinks) {
                final MloLink mloLink = (MloLink) element;
                mloLink.getClass();
                if (i10 >= 33 && (mloLink.getState() == 3 || mloLink.getState() == 2)) {
                    filterLinks.add(mloLink);
                }

            }
            for (MloLink mloLink : filterLinks) {
                // Width is looked up with the connection BSSID, not the link's AP address. Every
                // link therefore gets the width of that one scan result, while the channel comes
                // from the link itself.
                Pair<Integer, WifiChannelWidth> findScanInfo = findScanInfo(wifiInfo.getBSSID(), list);
                Pair<Integer, Integer> pair = defaultSpeeds;
                // Per-link speeds are read only for i10 above 33, so at exactly 33 both stay -1;
                // the maximum speeds are always -1 for these entries.
                if (i10 > 33) {
                    int rxLinkSpeedMbps = mloLink.getRxLinkSpeedMbps();
                    int txLinkSpeedMbps = mloLink.getTxLinkSpeedMbps();
                    pair = new Pair<>(Integer.valueOf(rxLinkSpeedMbps), Integer.valueOf(txLinkSpeedMbps));
                }
                int intValue = pair.getFirst().intValue();
                int intValue2 = pair.getSecond().intValue();
                MacAddress apMacAddress = mloLink.getApMacAddress();
                String str3 = "";
                if (apMacAddress != null) {
                    String macAddress = apMacAddress.toString();
                    Locale US = Locale.US;
                    str3 = macAddress.toUpperCase(US);
                    str3.getClass();
                }
                int channel = mloLink.getChannel();
                WifiChannelWidth wifiChannelWidth = WifiChannelWidth.WIDTH_UNKNOWN;
                if (findScanInfo != null && findScanInfo.getSecond() != null) {
                    wifiChannelWidth = findScanInfo.getSecond();
                }
                WifiFrequencyBand frequencyBand = WifiFrequencyBandKt.frequencyBand(mloLink);

                // -127 is the level kept when neither the link nor a matching scan result supplies
                // one.
                int i11 = -127;
                if (Build.VERSION.SDK_INT > 33) {
                    i11 = mloLink.getRssi();
                } else {
                    // Up to API 33 the link's level comes from the scan result of its AP address.
                    Iterator<ScanResult> it = list.iterator();
                    ScanResult scanResult;
                    do {
                        if (!it.hasNext()) {
                            scanResult = null;
                            break;
                        }
                        scanResult = it.next();
                    } while (!Objects.equals(scanResult.BSSID, String.valueOf(mloLink.getApMacAddress())));
                    if (scanResult != null) {
                        i11 = scanResult.level;
                    }
                }
                arrayList.add(new ChannelInfo2("", str3, channel, wifiChannelWidth, frequencyBand, i11, str2, intValue2, -1, intValue, -1));
            }
            // If no link passed the state filter, one connection-level entry is added so the
            // record never ends up empty.
            if (arrayList.isEmpty()) {
                appendLinkEntry(arrayList, wifiInfo, list, i10);
            }
            // Mask 8 keeps isWifi7 true and the given MLD address, so hasMldAddress holds when
            // that string is non-empty; mloModes stays empty, as with every mask-built record.
            linkDataRecord = new LinkDataRecord(true, String.valueOf(wifiInfo.getApMldMacAddress()), arrayList, 8);
        }
        this.pendingAndroidData = linkDataRecord;
    }

    @Override
    public final void onWifiDisabled() {
        // Only the pending record is cleared; readers keep the old androidData until onWifiEnabled
        // promotes this empty, invalid one.
        this.pendingAndroidData = new LinkDataRecord(false, null, null, 31);
    }

    @Override
    public final void onWifiEnabled() {
        // Promotes the pending records; until a new one arrives, the previous one (or the empty
        // start record) stays pending.
        this.androidData = this.pendingAndroidData;
        this.tr064Data = this.pendingTr064Data;
    }

    @Override
    public final boolean isEnabled() {
        // Needs router links and at least one reported MLO mode; an invalid router record has
        // neither.
        return !tr064Data.links.isEmpty() && !tr064Data.mloModes.isEmpty();
    }

    @Override
    public final boolean isSupported() {
        // True when either current record has isWifi7 and a non-empty MLD address. On the device
        // side, only the per-link branch of onScanResults can produce such a record.
        return this.androidData.hasMldAddress() || this.tr064Data.hasMldAddress();
    }

    @Override
    public final List<ChannelInfo2> getItems() {
        // Prefers router entries whenever the router record is valid. Otherwise it returns device
        // entries, which are empty before the first promoted scan.
        return this.tr064Data.valid ? this.tr064Data.links : this.androidData.links;
    }

    @Override
    public final void onConnectionInfo(GetWlanConnectionInfoResponse getWlanConnectionInfoResponse) {
        LinkDataRecord linkDataRecord;
        if (getWlanConnectionInfoResponse != null && getWlanConnectionInfoResponse.getChannelWidth() != null && getWlanConnectionInfoResponse.getFrequencyBand() != null) {
            ArrayList<ChannelInfo2> arrayList = new ArrayList<>();
            WifiFrequencyBand band = WifiFrequencyBandKt.convert(getWlanConnectionInfoResponse.getFrequencyBand());
            String str = getWlanConnectionInfoResponse.getAssociatedDeviceMacAddress();
            // A null associated device address throws NullPointerException here, before anything
            // is stored.
            str.getClass();
            // The BSSID slot takes the current Android link on the same band, so it stays "" until
            // a device record with that band has been promoted.
            String bandLabel = bandLabel(band);
            int channel = getWlanConnectionInfoResponse.getChannel();
            WifiChannelWidth wifiChannelWidth = WifiChannelWidth.Companion.fromIntToWidth(getWlanConnectionInfoResponse.getChannelWidth());
            int dbm = SignalUtils.toDbm(getWlanConnectionInfoResponse.getSignalStrength());
            String beaconTypeLabel = beaconTypeLabel(getWlanConnectionInfoResponse.getBeaconType());
            int speedRx = getWlanConnectionInfoResponse.getSpeedRx();
            int speedRxMax = getWlanConnectionInfoResponse.getSpeedRxMax();
            arrayList.add(new ChannelInfo2(str, bandLabel, channel, wifiChannelWidth, band, dbm, beaconTypeLabel, getWlanConnectionInfoResponse.getSpeed(), getWlanConnectionInfoResponse.getSpeedMax(), speedRx, speedRxMax));
            if (getWlanConnectionInfoResponse.getWifiStandard() == WifiStandard.BE && (getWlanConnectionInfoResponse.getApMldMacAddress() != null || getWlanConnectionInfoResponse.getClientMldMacAddress() != null || getWlanConnectionInfoResponse.getMloModes() != null)) {
                MloList mloList = getWlanConnectionInfoResponse.getMloList();
                if (mloList != null) {
                    Iterable<MloNode> nodes = mloList.getNodes();
                    if (nodes != null) {
                        for (MloNode mloNode : nodes) {

                            WifiFrequencyBand convert = WifiFrequencyBandKt.convert(mloNode.getFrequencyBand());
                            String associatedDeviceMacAddress = mloNode.getAssociatedDeviceMacAddress();
                            String bandLabel2 = this.bandLabel(convert);
                            int channel2 = mloNode.getChannel();
                            WifiChannelWidth wifiChannelWidth2 = WifiChannelWidth.Companion.fromIntToWidth(mloNode.getChannelWidth());
                            int dbm2 = SignalUtils.toDbm(mloNode.getSignalStrength());
                            // Every node's security label comes from the response's beacon type,
                            // not from the node, and the node's TX speeds precede its RX speeds to
                            // match the argument order above.
                            String beaconTypeLabel2 = beaconTypeLabel(getWlanConnectionInfoResponse.getBeaconType());
                            int speedRX = mloNode.getSpeedRX();
                            int speedMaxRX = mloNode.getSpeedMaxRX();
                            arrayList.add(new ChannelInfo2(associatedDeviceMacAddress, bandLabel2, channel2, wifiChannelWidth2, convert, dbm2, beaconTypeLabel2, mloNode.getSpeedTX(), mloNode.getSpeedMaxTX(), speedRX, speedMaxRX));
                        }
                    }
                }
            }
            // isWifi7 follows the standard alone, so a BE response without an MLD address is
            // flagged Wi-Fi 7 while hasMldAddress stays false. A null MLD address becomes "" and
            // null modes become an empty list.
            boolean z11 = getWlanConnectionInfoResponse.getWifiStandard() == WifiStandard.BE;
            String obj = getWlanConnectionInfoResponse.getApMldMacAddress();
            if (obj == null) {
                obj = "";
            }
            List<MloMode> mloModes = getWlanConnectionInfoResponse.getMloModes();
            if (mloModes == null) {
                mloModes = Collections.emptyList();
            }
            linkDataRecord = new LinkDataRecord(true, z11, obj, mloModes, arrayList);
        } else {
            linkDataRecord = new LinkDataRecord(false, null, null, 31);
        }
        this.pendingTr064Data = linkDataRecord;
        // The pending Android record is logged as it is; before the first scan it is the empty
        // start record.
        logLinks("dev", this.pendingAndroidData);
        logLinks("box", this.pendingTr064Data);
    }

    @Override
    public final ArrayList<Pair<Integer, WifiFrequencyBand>> getEntries() {
        List<ChannelInfo2> getLinks = this.tr064Data.links;
        ArrayList<Pair<Integer, WifiFrequencyBand>> arrayList = new ArrayList<Pair<Integer, WifiFrequencyBand>>(getLinks.size());
        for (ChannelInfo2 channelInfo : getLinks) {
            arrayList.add(new Pair<Integer, WifiFrequencyBand>(Integer.valueOf(channelInfo.channel), channelInfo.band));
        }
        return arrayList;
    }

    @Override
    public final String getLabel(Context context) {
        // A null context throws NullPointerException before any other check.
        context.getClass();
        LinkDataRepository linkDataRepository = this;
        if (!linkDataRepository.tr064Data.hasMldAddress()) {
            return null;
        }


        List<MloMode> mloModes = tr064Data.mloModes;
        StringBuilder sb = new StringBuilder();
        Iterator<MloMode> it = mloModes.iterator();
        boolean z10 = false;
        boolean z11 = false;
        while (it.hasNext()) {
            MloMode mloMode = it.next();
            z11 |= mloMode.isSingleRadio();
            z10 |= mloMode.isMultiRadio();
            // Modes reporting isNone are skipped. AUTO still adds a separator with an empty name,
            // so EMLSR_STR and MLMR_STR give "(eMLSR, MLMR)".
            if (!mloMode.isNone()) {
                String mode = "";
                sb.append(sb.length() == 0 ? "" : ", ");
                switch (mloMode) {
                    case MLO_MODE_MLSR:
                        mode = "MLSR";
                        break;
                    case MLO_MODE_EMLSR_STR:
                    case MLO_MODE_EMLSR_NSTR:
                        mode = "eMLSR";
                        break;
                    case MLO_MODE_MLMR_STR:
                    case MLO_MODE_MLMR_NSTR:
                        mode = "MLMR";
                        break;
                    case MLO_MODE_EMLMR_STR:
                    case MLO_MODE_EMLMR_NSTR:
                        mode = "eMLMR";
                        break;
                    default:
                        break;
                }
                sb.append(mode);

            }
        }
        int n = z10 ? 2131887103 : z11 ? 2131887104 : 0;
        String string = n != 0 ? context.getString(n) : "";
        string.getClass();
        if (string.length() == 0) {
            return "";
        }
        return new StringBuilder(string).append(" (").append(sb).append(")").toString();
    }

    @Override
    public final String toString() {
        // Two lines: the device record, then the router record, each printed through
        // LinkDataRecord.toString.
        return "LinkDataRepository(\nandroid=" + this.androidData + "\n"  + "tr-064=" + this.tr064Data + ")";
    }

    /**
     * Reads the current androidData, not the pending record, so a scan that has not yet been
     * promoted does not count.
     */
    public final String bandLabel(WifiFrequencyBand wifiFrequencyBand) {
        ChannelInfo2 channelInfo = null;
        String address;
        // Returns the BSSID of the first Android link on that band, or "" if there is none or
        // the BSSID is null.
        for (ChannelInfo2 channelInfo2 : androidData.links) {
            if (channelInfo2.band == wifiFrequencyBand) {
                channelInfo = channelInfo2;
                break;
            }
        }
        if (channelInfo != null) {
            address = channelInfo.bssid;
        } else {
            address = null;
        }
        return address != null ? address : "";
    }
}
