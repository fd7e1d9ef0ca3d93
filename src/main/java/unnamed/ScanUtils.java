/*
 * Maps Wi-Fi centre frequencies in MHz to channel numbers through one sorted sparse table, and
 * from that table derives 6 GHz channel slots of 20 to 320 MHz keyed by their edge frequencies.
 * The static initializer must put every table entry, including the derived 6 GHz middle entries,
 * before it calls fillSlots, because each slot needs entries at both edges and at the middle.
 * Lookup helpers turn frequencies into channel numbers and labels. Other helpers normalize scan
 * results, summarize security capability strings and format IPv4 addresses, and formatChannelLabel
 * caches a locale-bound NumberFormat in shared static fields.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.net.wifi.ScanResult;

import de.zalriza.android.wlanapp.models.WifiFrequencyBand;
import de.zalriza.android.wlanapp.models.WifiFrequencyBandKt;
import de.zalriza.android.wlanapp.views.chart.WifiSignalStrengthView;

import androidx.collection.SparseArrayCompat;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

public final class ScanUtils {
    /**
     * Immutable pair stored per frequency in channelInfoMap; the same channel number recurs across
     * bands, so it identifies a channel only together with its frequency.
     */
    public static final class ChannelInfo {
        public final int channelNumber;
        public final boolean isHighBand;

        public ChannelInfo(int i, boolean z) {
            this.channelNumber = i;
            this.isHighBand = z;
        }
    }

    /**
     * fillSlots passes the lower edge, middle and upper edge entries in that order, so channelInfo
     * is the middle one; for the 40 MHz slot 5955..5975 that is channel 3 at 5965.
     */
    public static final class ChannelSlot {
        public final ChannelInfo channelInfo;

        // Only the centre channel of the slot is kept.
        public ChannelSlot(ChannelInfo channelInfo2, ChannelInfo channelInfo3, ChannelInfo channelInfo4) {
            this.channelInfo = channelInfo3;
        }
    }

    public static final ScanUtils INSTANCE = new ScanUtils();
    /**
     * Channel-number ranges, not frequencies, for the lower and upper 5 GHz groups.
     */
    public static final IntRange range5GhzLowerChannels = new IntRange(36, 64);
    public static final IntRange range5GhzUpperChannels = new IntRange(100, 140);
    /**
     * Inclusive frequency ranges in MHz per band; the 5 GHz keys 4915..4980 lie below
     * range5GhzFrequencies.
     */
    public static final IntRange range2GhzFrequencies = new IntRange(2412, 2484);
    public static final IntRange range5GhzFrequencies = new IntRange(5035, 5855);
    public static final IntRange range6GhzFrequencies = new IntRange(5955, 6415);
    public static final IntRange range60GhzFrequencies = new IntRange(56160, 64800);
    /**
     * Maps frequency in MHz to channel; keys stay sorted, so keyAt walks frequencies in ascending
     * order whatever the order of the put calls. 70 is only the initial capacity, and the
     * initializer puts over 100 entries.
     */
    public static final SparseArrayCompat<ChannelInfo> channelInfoMap = new SparseArrayCompat<>(70);
    /**
     * Slot maps keyed by the IntRange of edge frequencies; the loops that fill them run upward, so
     * iteration order is ascending frequency.
     */
    public static final LinkedHashMap slots20MHz = new LinkedHashMap();
    public static final LinkedHashMap slots40MHz = new LinkedHashMap();
    public static final LinkedHashMap slots80MHz = new LinkedHashMap();
    public static final LinkedHashMap slots160MHz = new LinkedHashMap();
    public static final LinkedHashMap slots320MHz = new LinkedHashMap();
    /**
     * Placeholder slot whose three infos are all channel 0.
     */
    public static final ChannelSlot emptySlot;
    /**
     * Lazily built formatter and the Locale instance it was made for; formatChannelLabel both
     * reads and writes them.
     */
    public static NumberFormat frequencyFormat;
    public static Locale locale;

    /**
     * Adds a slot for each start from rangeCheck.first up to its last stepped value, keyed
     * start..start+i2, when the table has entries at start, start+i2 and start+i2/2; a start with
     * any entry missing is skipped. Example: i 80 and i2 60 give start 5955, upper edge 6015
     * (channel 13) and middle 5985 (channel 7).
     */
    public static void fillSlots(Map map, IntRange rangeCheck, int i, int i2) {
        int step;
        int start = rangeCheck.getFirst();
        int i3 = rangeCheck.getLast();
        if (i > 0) {
            // Precomputed so that the equality test below can end the loop exactly; for 5955..6555
            // by 80 it is 6515.
            int lastSteppedValue = lastSteppedValue(start, i3, i);
            // A range whose first value is above its last stepped value adds nothing.
            if (start > lastSteppedValue) {
                return;
            }
            while (true) {
                SparseArrayCompat<ChannelInfo> sparseChannelArray = channelInfoMap;
                ChannelInfo channelInfo = sparseChannelArray.get(start);
                if (channelInfo != null) {
                    step = start + i2;
                    ChannelInfo channelInfo2 = sparseChannelArray.get(step);
                    if (channelInfo2 != null) {
                        ChannelInfo channelInfo3 = sparseChannelArray.get((i2 / 2) + start);
                        if (channelInfo3 != null) {
                            map.put(new IntRange(start, step), new ChannelSlot(channelInfo, channelInfo3, channelInfo2));
                        }
                    }
                }
                // Testing equality before adding the step stops on the last reachable start
                // without ever stepping past it, so start cannot overflow.
                if (start == lastSteppedValue) {
                    return;
                } else {
                    start += i;
                }
            }
        } else {
            // A step of zero or less adds no slot and is refused.
            throw new IllegalArgumentException("Step must be positive, was: " + i + ".");
        }
    }

    static {
        new IntRange(5035, 5320);
        new IntRange(5500, 5855);
        ChannelInfo noChannel = new ChannelInfo(0, false);
        emptySlot = new ChannelSlot(noChannel, noChannel, noChannel);
        SparseArrayCompat<ChannelInfo> sparseChannelArray = channelInfoMap;
        // 2.4 GHz centres 5 MHz apart for channels 1 to 13, with channel 14 set apart at 2484.
        sparseChannelArray.put(2412, new ChannelInfo(1, true));
        sparseChannelArray.put(2417, new ChannelInfo(2, true));
        sparseChannelArray.put(2422, new ChannelInfo(3, true));
        sparseChannelArray.put(2427, new ChannelInfo(4, true));
        sparseChannelArray.put(2432, new ChannelInfo(5, true));
        sparseChannelArray.put(2437, new ChannelInfo(6, true));
        sparseChannelArray.put(2442, new ChannelInfo(7, true));
        sparseChannelArray.put(2447, new ChannelInfo(8, true));
        sparseChannelArray.put(2452, new ChannelInfo(9, true));
        sparseChannelArray.put(2457, new ChannelInfo(10, true));
        sparseChannelArray.put(2462, new ChannelInfo(11, true));
        sparseChannelArray.put(2467, new ChannelInfo(12, true));
        sparseChannelArray.put(2472, new ChannelInfo(13, true));
        sparseChannelArray.put(2484, new ChannelInfo(14, false));
        // Low 5 GHz channels 7 to 16; keys such as 5050 and 5065 to 5075 have no entry and look up
        // as -1.
        sparseChannelArray.put(5035, new ChannelInfo(7, false));
        sparseChannelArray.put(5040, new ChannelInfo(8, false));
        sparseChannelArray.put(5045, new ChannelInfo(9, false));
        sparseChannelArray.put(5055, new ChannelInfo(11, false));
        sparseChannelArray.put(5060, new ChannelInfo(12, false));
        sparseChannelArray.put(5080, new ChannelInfo(16, false));
        // Channels 34 to 64: 10 MHz apart up to 5240, then every 20 MHz.
        sparseChannelArray.put(5170, new ChannelInfo(34, true));
        sparseChannelArray.put(5180, new ChannelInfo(36, true));
        sparseChannelArray.put(5190, new ChannelInfo(38, true));
        sparseChannelArray.put(5200, new ChannelInfo(40, true));
        sparseChannelArray.put(5210, new ChannelInfo(42, true));
        sparseChannelArray.put(5220, new ChannelInfo(44, true));
        sparseChannelArray.put(5230, new ChannelInfo(46, true));
        sparseChannelArray.put(5240, new ChannelInfo(48, true));
        sparseChannelArray.put(5260, new ChannelInfo(52, true));
        sparseChannelArray.put(5280, new ChannelInfo(56, true));
        sparseChannelArray.put(5300, new ChannelInfo(60, true));
        sparseChannelArray.put(5320, new ChannelInfo(64, true));
        sparseChannelArray.put(5500, new ChannelInfo(100, true));
        sparseChannelArray.put(5520, new ChannelInfo(104, true));
        sparseChannelArray.put(5540, new ChannelInfo(108, true));
        sparseChannelArray.put(5560, new ChannelInfo(112, true));
        sparseChannelArray.put(5580, new ChannelInfo(116, true));
        sparseChannelArray.put(5600, new ChannelInfo(120, true));
        sparseChannelArray.put(5620, new ChannelInfo(124, true));
        sparseChannelArray.put(5640, new ChannelInfo(128, true));
        sparseChannelArray.put(5660, new ChannelInfo(132, true));
        sparseChannelArray.put(5680, new ChannelInfo(136, true));
        sparseChannelArray.put(5700, new ChannelInfo(140, true));
        sparseChannelArray.put(5735, new ChannelInfo(147, false));
        sparseChannelArray.put(5745, new ChannelInfo(149, false));
        sparseChannelArray.put(5755, new ChannelInfo(151, false));
        sparseChannelArray.put(5765, new ChannelInfo(153, false));
        sparseChannelArray.put(5775, new ChannelInfo(155, false));
        sparseChannelArray.put(5785, new ChannelInfo(157, false));
        sparseChannelArray.put(5795, new ChannelInfo(159, false));
        sparseChannelArray.put(5805, new ChannelInfo(161, false));
        sparseChannelArray.put(5815, new ChannelInfo(163, false));
        sparseChannelArray.put(5825, new ChannelInfo(165, false));
        sparseChannelArray.put(5835, new ChannelInfo(167, false));
        sparseChannelArray.put(5855, new ChannelInfo(171, false));
        // These keys sit below every other 5 GHz key, so the sorted array places them first among
        // those keys even though they are put last.
        sparseChannelArray.put(4915, new ChannelInfo(183, false));
        sparseChannelArray.put(4920, new ChannelInfo(184, false));
        sparseChannelArray.put(4925, new ChannelInfo(185, false));
        sparseChannelArray.put(4935, new ChannelInfo(187, false));
        sparseChannelArray.put(4940, new ChannelInfo(188, false));
        sparseChannelArray.put(4945, new ChannelInfo(189, false));
        sparseChannelArray.put(4960, new ChannelInfo(192, false));
        sparseChannelArray.put(4980, new ChannelInfo(196, false));
        // 6 GHz 20 MHz centres follow channel = (frequency - 5950) / 5, so 6415 gives 93; these 24
        // keys feed slots20MHz and the loops below.
        sparseChannelArray.put(5955, new ChannelInfo(1, true));
        sparseChannelArray.put(5975, new ChannelInfo(5, true));
        sparseChannelArray.put(5995, new ChannelInfo(9, true));
        sparseChannelArray.put(6015, new ChannelInfo(13, true));
        sparseChannelArray.put(6035, new ChannelInfo(17, true));
        sparseChannelArray.put(6055, new ChannelInfo(21, true));
        sparseChannelArray.put(6075, new ChannelInfo(25, true));
        sparseChannelArray.put(6095, new ChannelInfo(29, true));
        sparseChannelArray.put(6115, new ChannelInfo(33, true));
        sparseChannelArray.put(6135, new ChannelInfo(37, true));
        sparseChannelArray.put(6155, new ChannelInfo(41, true));
        sparseChannelArray.put(6175, new ChannelInfo(45, true));
        sparseChannelArray.put(6195, new ChannelInfo(49, true));
        sparseChannelArray.put(6215, new ChannelInfo(53, true));
        sparseChannelArray.put(6235, new ChannelInfo(57, true));
        sparseChannelArray.put(6255, new ChannelInfo(61, true));
        sparseChannelArray.put(6275, new ChannelInfo(65, true));
        sparseChannelArray.put(6295, new ChannelInfo(69, true));
        sparseChannelArray.put(6315, new ChannelInfo(73, true));
        sparseChannelArray.put(6335, new ChannelInfo(77, true));
        sparseChannelArray.put(6355, new ChannelInfo(81, true));
        sparseChannelArray.put(6375, new ChannelInfo(85, true));
        sparseChannelArray.put(6395, new ChannelInfo(89, true));
        sparseChannelArray.put(6415, new ChannelInfo(93, true));
        // Four 60 GHz channels, 2160 MHz apart.
        sparseChannelArray.put(58320, new ChannelInfo(1, true));
        sparseChannelArray.put(60480, new ChannelInfo(2, true));
        sparseChannelArray.put(62640, new ChannelInfo(3, true));
        sparseChannelArray.put(64800, new ChannelInfo(4, true));
        // 6 GHz: entries 10 MHz above every 40 MHz step, two channel numbers higher
        int lastSteppedValue = lastSteppedValue(5955, 6395, 40);
        if (5955 <= lastSteppedValue) {
            int frequency = 5955;
            while (true) {
                SparseArrayCompat<ChannelInfo> sparseChannelArray2 = channelInfoMap;
                ChannelInfo channelInfo = sparseChannelArray2.get(frequency);
                if (channelInfo != null) {
                    // Every 40 MHz step lands on a 20 MHz entry, so each one gets a partner: 5955
                    // (channel 1) adds 5965 (channel 3), and the last step, 6355 (channel 81),
                    // adds 6365 (channel 83).
                    sparseChannelArray2.put(frequency + 10, new ChannelInfo(channelInfo.channelNumber + 2, true));
                }
                if (frequency == lastSteppedValue) {
                    break;
                }
                frequency += 40;
            }
        }
        // 6 GHz: entries 30 MHz above every 80 MHz step, six channel numbers higher
        int lastSteppedValue2 = lastSteppedValue(5955, 6555, 80);
        // The end 6555 lies past the top entry 6415, so the steps 6435 and 6515 find nothing and
        // are skipped; the six others add 5985 (channel 7) through 6385 (channel 87).
        if (5955 <= lastSteppedValue2) {
            int frequency = 5955;
            while (true) {
                SparseArrayCompat<ChannelInfo> sparseChannelArray3 = channelInfoMap;
                ChannelInfo channelInfo2 = sparseChannelArray3.get(frequency);
                if (channelInfo2 != null) {
                    sparseChannelArray3.put(frequency + 30, new ChannelInfo(channelInfo2.channelNumber + 6, true));
                }
                if (frequency == lastSteppedValue2) {
                    break;
                }
                frequency += 80;
            }
        }
        // 6 GHz: entries 70 MHz above every 160 MHz step, 14 channel numbers higher
        int lastSteppedValue3 = lastSteppedValue(5955, 6275, 160);
        // Steps 5955, 6115 and 6275 add 6025 (channel 15), 6185 (channel 47) and 6345 (channel
        // 79).
        if (5955 <= lastSteppedValue3) {
            int frequency = 5955;
            while (true) {
                SparseArrayCompat<ChannelInfo> sparseChannelArray4 = channelInfoMap;
                ChannelInfo channelInfo3 = sparseChannelArray4.get(frequency);
                if (channelInfo3 != null) {
                    sparseChannelArray4.put(frequency + 70, new ChannelInfo(channelInfo3.channelNumber + 14, true));
                }
                if (frequency == lastSteppedValue3) {
                    break;
                }
                frequency += 160;
            }
        }
        // The middle of the single 320 MHz slot, 5955 + 300 / 2 = 6105, has no other source, so it
        // is put by hand; without it slots320MHz stays empty.
        channelInfoMap.put(6105, new ChannelInfo(31, true));
        // Each of the 24 keys from 5955 to 6415, 20 MHz apart, becomes a single-frequency slot
        // holding the same info three times.
        int lastSteppedValue4 = lastSteppedValue(5955, 6415, 20);
        if (5955 <= lastSteppedValue4) {
            int frequency = 5955;
            while (true) {
                SparseArrayCompat<ChannelInfo> sparseChannelArray5 = channelInfoMap;
                ChannelInfo channelInfo4 = sparseChannelArray5.get(frequency);
                if (channelInfo4 != null) {
                    slots20MHz.put(new IntRange(frequency, frequency), new ChannelSlot(channelInfo4, channelInfo4, channelInfo4));
                }
                if (frequency == lastSteppedValue4) {
                    break;
                }
                frequency += 20;
            }
        }
        // Slots are filled only after every derived middle entry exists. 40 MHz gives 11 slots,
        // from 5955..5975 to 6355..6375.
        fillSlots(slots40MHz, new IntRange(5955, 6395), 40, 20);
        // 80 MHz: the starts 6435 and 6515 lack entries, which leaves 6 slots, the last being
        // 6355..6415 with middle 6385.
        fillSlots(slots80MHz, new IntRange(5955, 6555), 80, 60);
        // 160 MHz gives 3 slots: 5955..6095, 6115..6255 and 6275..6415.
        fillSlots(slots160MHz, new IntRange(5955, 6275), 160, 140);
        // The range holds only 5955, so this gives one slot, 5955..6255, with middle 6105 (channel
        // 31).
        fillSlots(slots320MHz, new IntRange(5955, 5955), 320, 300);
    }

    /**
     * Returns -1 for a frequency with no entry; because numbers repeat across bands, 2412 and 5955
     * both give 1.
     */
    public static int getChannelNumber(int i) {
        SparseArrayCompat<ChannelInfo> sparseChannelArray = channelInfoMap;
        ChannelInfo channelInfo2 = sparseChannelArray.get(i);
        if (channelInfo2 != null) {
            return channelInfo2.channelNumber;
        }
        return -1;
    }

    /**
     * Returns the first key, in ascending key order, that lies within the band's inclusive range and
     * carries the channel number. Returns -1 if none matches. The band check is what separates
     * channel 1 at 2412 from channel 1 at 5955.
     */
    public static int findFrequencyForChannel(int channel, WifiFrequencyBand band) {
        SparseArrayCompat<ChannelInfo> sparseChannelArray = channelInfoMap;
        // Linear scan over every key that rereads the band range on each pass; keys come in
        // ascending order, so if two keys in one band range share a channel number, the lower
        // frequency wins.
        for (int index = 0; index < sparseChannelArray.size(); index++) {
            int frequency = sparseChannelArray.keyAt(index);
            IntRange frequencyRange = band.getFrequencyRange();
            int first = frequencyRange.getFirst();
            if (frequency <= frequencyRange.getLast() && first <= frequency) {
                ChannelInfo channelInfo = sparseChannelArray.get(frequency);
                if (channelInfo != null && channelInfo.channelNumber == channel) {
                    return frequency;
                }
            }
        }
        return -1;
    }

    /**
     * An enum value not listed throws NoWhenBranchMatchedException.
     */
    public static int getBandNameResId(WifiFrequencyBand wifiFrequencyBand) {
        // A null band makes the switch throw NullPointerException; getChannelLabel takes its band
        // text from the id returned here.
        switch (wifiFrequencyBand) {
            case FREQUENCY_BAND_2GHZ:
                return 2131886752;
            case FREQUENCY_BAND_5GHZ:
                return 2131886754;
            case FREQUENCY_BAND_6GHZ:
                return 2131886756;
            case FREQUENCY_BAND_UNKNOWN:
                return 2131886367;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static String stripQuotes(String str) {
        if (str == null || str.length() == 0) {
            return "";
        }
        // The length check returns a lone quote unchanged rather than stripping it; "\"Home\""
        // becomes Home, and a string quoted on one side only is returned as is.
        return (str.startsWith("\"") && str.endsWith("\"") && str.length() > 1) ? str.substring(1, str.length() - 1) : str;
    }

    public static String getChannelLabel(Resources resources, int i) {
        // Gives the channel number, then the band name for the same frequency; a frequency without
        // an entry yields a label starting with "-1 - ".
        return getChannelNumber(i) + " - " + resources.getString(getBandNameResId(WifiFrequencyBandKt.toFrequencyBand(i)));
    }

    public final String formatChannelLabel(Resources resources, int i) {
        Locale locale2;
        synchronized (this) {
            // The cache is rebuilt when either field is unset or when the default Locale is a
            // different object, compared by reference, so an equal but distinct Locale instance
            // also causes a rebuild.
            if (frequencyFormat == null || (locale2 = locale) == null || locale2 != Locale.getDefault()) {
                Locale locale3 = Locale.getDefault();
                locale = locale3;
                NumberFormat instance = NumberFormat.getInstance(locale3);
                frequencyFormat = instance;
                // At most three fraction digits, so in a locale that uses a dot, 5180 MHz shows as
                // 5.18 and 2412 as 2.412.
                instance.setMaximumFractionDigits(3);
            }
        }
        int channelNumber = getChannelNumber(i);
        NumberFormat numberFormat = frequencyFormat;
        return channelNumber + " - " + numberFormat.format(i / 1000.0f) + " " + resources.getString(2131886420);
    }

    /**
     * Uppercases each BSSID in place with Locale.US, so the result does not vary with the device
     * locale, and replaces a null BSSID with an empty string; returns the same list object, or an
     * empty immutable list for null.
     */
    public static List normalizeBssids(List list) {
        if (list == null) {
            return Collections.emptyList();
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ScanResult scanResult = (ScanResult) it.next();
            String str = scanResult.BSSID;
            if (str != null) {
                Locale locale2 = Locale.US;
                String upperCase = str.toUpperCase(locale2);
                scanResult.BSSID = upperCase;
            } else {
                scanResult.BSSID = "";
            }
        }
        return list;
    }

    /**
     * Null gives UNKNOWN; WPA, WPA2, RSN-PSK-CCMP, SAE or WEP found anywhere as a substring gives
     * SECURE, and anything else is INSECURE, so "[ESS]" alone is INSECURE.
     */
    public static WifiSignalStrengthView.SecurityLevel getSecurityLevel(String str) {
        if (str == null) {
            return WifiSignalStrengthView.SecurityLevel.UNKNOWN;
        }
        boolean z = false;
        boolean z2 = str.contains("WPA");
        boolean z3 = str.contains("WPA2") || str.contains("RSN-PSK-CCMP");
        boolean z4 = str.contains("SAE");
        boolean z5 = str.contains("WEP");
        if (z2 || z3 || z5 || z4) {
            z = true;
        }
        return z ? WifiSignalStrengthView.SecurityLevel.SECURE : WifiSignalStrengthView.SecurityLevel.INSECURE;
    }

    /**
     * Builds a label from capability substrings: protocol names joined with "/" in the fixed order
     * WPA, WPA2, WPA3, OWE, then WEP and, when z is true, WPS appended after ", ". Example:
     * "[WPA-PSK-CCMP][WPA2-PSK-CCMP][WPS][ESS]" with z true gives "WPA/WPA2, WPS".
     */
    public static String getSecurityDescription(Context context, String str, boolean z) {
        if (str == null) {
            return context.getString(2131886767);
        }
        ArrayList<String> arrayList = new ArrayList<>();
        // The trailing dash stops "WPA2-" from matching here, because the character after WPA is
        // then 2.
        if (str.contains("WPA-")) {
            arrayList.add("WPA");
        }
        if (str.contains("WPA2-")) {
            arrayList.add("WPA2");
        }
        if (str.contains("SAE-")) {
            arrayList.add("WPA3");
        }
        if (str.contains("OWE-")) {
            arrayList.add("OWE");
        }
        // OWE_TRANSITION has an underscore, not the dash tested above, so it needs its own check;
        // the contains test keeps OWE from being added twice.
        if (str.contains("OWE_TRANSITION") && !arrayList.contains("OWE")) {
            arrayList.add("OWE");
        }
        // RSN-PSK-CCMP counts as WPA2 unless WPA2- has already added it.
        if (str.contains("RSN-PSK-CCMP") && !arrayList.contains("WPA2")) {
            arrayList.add("WPA2");
        }
        String description = String.join("/", arrayList);
        if (str.contains("WEP")) {
            if (description.length() > 0) {
                description = description.concat(", ");
            }
            description = description.concat("WEP");
        }
        if (z && str.contains("WPS")) {
            if (description.length() > 0) {
                description = description.concat(", ");
            }
            description = description.concat("WPS");
        }
        // Null input and an empty result share one resource string; any OWE in the result replaces
        // the whole description with a different resource string and drops the other parts.
        if (description.length() == 0) {
            return context.getString(2131886767);
        } else if (description.contains("OWE")) {
            return context.getString(2131886773);
        } else {
            return description;
        }
    }

    /**
     * The lowest byte is written first, and & 255 removes the sign bits of the shift. Example:
     * 0x0100A8C0 gives "192.168.0.1".
     */
    public static String formatIpAddress(int i) {
        return new StringBuilder().append(i & 255).append(".").append((i >> 8) & 255).append(".").append((i >> 16) & 255).append(".").append((i >> 24) & 255).toString();
    }

    /**
     * The last value that a progression from start to end with the given step reaches. Example:
     * 5955 to 6395 by 40 gives 6355.
     */
    public static int lastSteppedValue(int start, int end, int step) {
        // A step that does not divide end - start leaves the result below end; when start is above
        // end the result is end, below start, which callers detect with start <= last. Kotlin's
        // IntProgression refuses a zero step.
        return IntProgression.Companion.fromClosedRange(start, end, step).getLast();
    }
}
