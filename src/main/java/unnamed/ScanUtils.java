package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.net.wifi.ScanResult;

import de.zalriza.android.wlanapp.models.WifiFrequencyBand;
import de.zalriza.android.wlanapp.models.WifiFrequencyBandKt;
import de.zalriza.android.wlanapp.views.chart.WifiSignalStrengthView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Channel tables and text helpers for Wi-Fi scan results. Lookups are keyed by centre frequency in
 * MHz. Channel numbers repeat across bands: 2412, 5955 and 58320 all map to channel 1.
 */
public final class ScanUtils {
    public static final class ChannelInfo {
        public final int channelNumber;
        public final boolean isHighBand;

        public ChannelInfo(int i, boolean z) {
            this.channelNumber = i;
            this.isHighBand = z;
        }
    }

    public static final class ChannelSlot {
        public final ChannelInfo channelInfo;

        // Only the centre channel of the slot is kept.
        public ChannelSlot(ChannelInfo channelInfo2, ChannelInfo channelInfo3, ChannelInfo channelInfo4) {
            this.channelInfo = channelInfo3;
        }
    }

    public static final ScanUtils INSTANCE = new ScanUtils();
    public static final tl2 range5GhzLowerChannels = new tl2(36, 64, 1);
    public static final tl2 range5GhzUpperChannels = new tl2(100, 140, 1);
    public static final tl2 range2GhzFrequencies = new tl2(2412, 2484, 1);
    public static final tl2 range5GhzFrequencies = new tl2(5035, 5855, 1);
    public static final tl2 range6GhzFrequencies = new tl2(5955, 6415, 1);
    public static final tl2 range60GhzFrequencies = new tl2(56160, 64800, 1);
    public static final ChannelFactory channelFactory = new ChannelFactory();
    public static final ByteHolder frequencyFlag = new ByteHolder((byte) 1);
    public static final ChannelCacheHelper channelCache = new ChannelCacheHelper();
    public static final le5<ChannelInfo> channelInfoMap = new le5<>(70);
    public static final LinkedHashMap slots20MHz = new LinkedHashMap();
    public static final LinkedHashMap slots40MHz = new LinkedHashMap();
    public static final LinkedHashMap slots80MHz = new LinkedHashMap();
    public static final LinkedHashMap slots160MHz = new LinkedHashMap();
    public static final LinkedHashMap slots320MHz = new LinkedHashMap();
    public static final ChannelSlot emptySlot;
    public static NumberFormat frequencyFormat;
    public static Locale locale;

    /**
     * Adds one slot per start frequency, stepping by i from rangeCheck.a up to the loop's last
     * stepped value, inclusive. A slot needs table entries at start, start + i2 and the midpoint
     * start + i2 / 2. If any of these is missing, that start is skipped. The key spans
     * start..start + i2. Example: start 5955 with i2 20 uses 5955 (ch 1), 5965 (ch 3) and 5975 (ch
     * 5). The third value of rangeCheck is not read.
     */
    public static void fillSlots(Map map, tl2 rangeCheck, int i, int i2) {
        int step;
        int start = rangeCheck.a;
        int i3 = rangeCheck.c;
        if (i > 0) {
            int lastSteppedValue = ax4.s(start, i3, i);
            // Empty range: nothing is added.
            if (start > lastSteppedValue) {
                return;
            }
            while (true) {
                le5<ChannelInfo> sparseChannelArray = channelInfoMap;
                ChannelInfo channelInfo = (ChannelInfo) n84.h(sparseChannelArray, start);
                if (channelInfo != null) {
                    step = start + i2;
                    ChannelInfo channelInfo2 = (ChannelInfo) n84.h(sparseChannelArray, step);
                    if (channelInfo2 != null) {
                        ChannelInfo channelInfo3 = (ChannelInfo) n84.h(sparseChannelArray, (i2 / 2) + start);
                        if (channelInfo3 != null) {
                            map.put(new tl2(start, step, 1), new ChannelSlot(channelInfo, channelInfo3, channelInfo2));
                        }
                    }
                }
                if (start == lastSteppedValue) {
                    return;
                } else {
                    start += i;
                }
            }
        } else {
            // A step of zero or less adds no slot; only this report is made.
            ErrorLog.require(Formats.format(i, "Step must be positive, was: ", "."));
        }
    }

    static {
        new tl2(5035, 5320, 1);
        new tl2(5500, 5855, 1);
        ChannelInfo noChannel = new ChannelInfo(0, false);
        emptySlot = new ChannelSlot(noChannel, noChannel, noChannel);
        le5<ChannelInfo> sparseChannelArray = channelInfoMap;
        sparseChannelArray.d(2412, new ChannelInfo(1, true));
        sparseChannelArray.d(2417, new ChannelInfo(2, true));
        sparseChannelArray.d(2422, new ChannelInfo(3, true));
        sparseChannelArray.d(2427, new ChannelInfo(4, true));
        sparseChannelArray.d(2432, new ChannelInfo(5, true));
        sparseChannelArray.d(2437, new ChannelInfo(6, true));
        sparseChannelArray.d(2442, new ChannelInfo(7, true));
        sparseChannelArray.d(2447, new ChannelInfo(8, true));
        sparseChannelArray.d(2452, new ChannelInfo(9, true));
        sparseChannelArray.d(2457, new ChannelInfo(10, true));
        sparseChannelArray.d(2462, new ChannelInfo(11, true));
        sparseChannelArray.d(2467, new ChannelInfo(12, true));
        sparseChannelArray.d(2472, new ChannelInfo(13, true));
        sparseChannelArray.d(2484, new ChannelInfo(14, false));
        sparseChannelArray.d(5035, new ChannelInfo(7, false));
        sparseChannelArray.d(5040, new ChannelInfo(8, false));
        sparseChannelArray.d(5045, new ChannelInfo(9, false));
        sparseChannelArray.d(5055, new ChannelInfo(11, false));
        sparseChannelArray.d(5060, new ChannelInfo(12, false));
        sparseChannelArray.d(5080, new ChannelInfo(16, false));
        sparseChannelArray.d(5170, new ChannelInfo(34, true));
        sparseChannelArray.d(5180, new ChannelInfo(36, true));
        sparseChannelArray.d(5190, new ChannelInfo(38, true));
        sparseChannelArray.d(5200, new ChannelInfo(40, true));
        sparseChannelArray.d(5210, new ChannelInfo(42, true));
        sparseChannelArray.d(5220, new ChannelInfo(44, true));
        sparseChannelArray.d(5230, new ChannelInfo(46, true));
        sparseChannelArray.d(5240, new ChannelInfo(48, true));
        sparseChannelArray.d(5260, new ChannelInfo(52, true));
        sparseChannelArray.d(5280, new ChannelInfo(56, true));
        sparseChannelArray.d(5300, new ChannelInfo(60, true));
        sparseChannelArray.d(5320, new ChannelInfo(64, true));
        sparseChannelArray.d(5500, new ChannelInfo(100, true));
        sparseChannelArray.d(5520, new ChannelInfo(104, true));
        sparseChannelArray.d(5540, new ChannelInfo(108, true));
        sparseChannelArray.d(5560, new ChannelInfo(112, true));
        sparseChannelArray.d(5580, new ChannelInfo(116, true));
        sparseChannelArray.d(5600, new ChannelInfo(120, true));
        sparseChannelArray.d(5620, new ChannelInfo(124, true));
        sparseChannelArray.d(5640, new ChannelInfo(128, true));
        sparseChannelArray.d(5660, new ChannelInfo(132, true));
        sparseChannelArray.d(5680, new ChannelInfo(136, true));
        sparseChannelArray.d(5700, new ChannelInfo(140, true));
        sparseChannelArray.d(5735, new ChannelInfo(147, false));
        sparseChannelArray.d(5745, new ChannelInfo(149, false));
        sparseChannelArray.d(5755, new ChannelInfo(151, false));
        sparseChannelArray.d(5765, new ChannelInfo(153, false));
        sparseChannelArray.d(5775, new ChannelInfo(155, false));
        sparseChannelArray.d(5785, new ChannelInfo(157, false));
        sparseChannelArray.d(5795, new ChannelInfo(159, false));
        sparseChannelArray.d(5805, new ChannelInfo(161, false));
        sparseChannelArray.d(5815, new ChannelInfo(163, false));
        sparseChannelArray.d(5825, new ChannelInfo(165, false));
        sparseChannelArray.d(5835, new ChannelInfo(167, false));
        sparseChannelArray.d(5855, new ChannelInfo(171, false));
        sparseChannelArray.d(4915, new ChannelInfo(183, false));
        sparseChannelArray.d(4920, new ChannelInfo(184, false));
        sparseChannelArray.d(4925, new ChannelInfo(185, false));
        sparseChannelArray.d(4935, new ChannelInfo(187, false));
        sparseChannelArray.d(4940, new ChannelInfo(188, false));
        sparseChannelArray.d(4945, new ChannelInfo(189, false));
        sparseChannelArray.d(4960, new ChannelInfo(192, false));
        sparseChannelArray.d(4980, new ChannelInfo(186, false));
        sparseChannelArray.d(5955, new ChannelInfo(1, true));
        sparseChannelArray.d(5975, new ChannelInfo(5, true));
        sparseChannelArray.d(5995, new ChannelInfo(9, true));
        sparseChannelArray.d(6015, new ChannelInfo(13, true));
        sparseChannelArray.d(6035, new ChannelInfo(17, true));
        sparseChannelArray.d(6055, new ChannelInfo(21, true));
        sparseChannelArray.d(6075, new ChannelInfo(25, true));
        sparseChannelArray.d(6095, new ChannelInfo(29, true));
        sparseChannelArray.d(6115, new ChannelInfo(33, true));
        sparseChannelArray.d(6135, new ChannelInfo(37, true));
        sparseChannelArray.d(6155, new ChannelInfo(41, true));
        sparseChannelArray.d(6175, new ChannelInfo(45, true));
        sparseChannelArray.d(6195, new ChannelInfo(49, true));
        sparseChannelArray.d(6215, new ChannelInfo(53, true));
        sparseChannelArray.d(6235, new ChannelInfo(57, true));
        sparseChannelArray.d(6255, new ChannelInfo(61, true));
        sparseChannelArray.d(6275, new ChannelInfo(65, true));
        sparseChannelArray.d(6295, new ChannelInfo(69, true));
        sparseChannelArray.d(6315, new ChannelInfo(73, true));
        sparseChannelArray.d(6335, new ChannelInfo(77, true));
        sparseChannelArray.d(6355, new ChannelInfo(81, true));
        sparseChannelArray.d(6375, new ChannelInfo(85, true));
        sparseChannelArray.d(6395, new ChannelInfo(89, true));
        sparseChannelArray.d(6415, new ChannelInfo(93, true));
        sparseChannelArray.d(58320, new ChannelInfo(1, true));
        sparseChannelArray.d(60480, new ChannelInfo(2, true));
        sparseChannelArray.d(62640, new ChannelInfo(3, true));
        sparseChannelArray.d(64800, new ChannelInfo(4, true));
        // 6 GHz: entries 10 MHz above every 40 MHz step, two channel numbers higher
        int lastSteppedValue = ax4.s(5955, 6395, 40);
        if (5955 <= lastSteppedValue) {
            int frequency = 5955;
            while (true) {
                le5<ChannelInfo> sparseChannelArray2 = channelInfoMap;
                ChannelInfo channelInfo = (ChannelInfo) n84.h(sparseChannelArray2, frequency);
                if (channelInfo != null) {
                    // Example: 5955 (ch 1) yields 5965 (ch 3), the midpoint a 40 MHz slot needs. A
                    // 40 MHz step from 5955 always lands on the 20 MHz grid, so entries added here
                    // are never used as bases.
                    sparseChannelArray2.d(frequency + 10, new ChannelInfo(channelInfo.channelNumber + 2, true));
                }
                if (frequency == lastSteppedValue) {
                    break;
                }
                frequency += 40;
            }
        }
        // 6 GHz: entries 30 MHz above every 80 MHz step, six channel numbers higher
        int lastSteppedValue2 = ax4.s(5955, 6555, 80);
        if (5955 <= lastSteppedValue2) {
            int frequency = 5955;
            while (true) {
                le5<ChannelInfo> sparseChannelArray3 = channelInfoMap;
                ChannelInfo channelInfo2 = (ChannelInfo) n84.h(sparseChannelArray3, frequency);
                if (channelInfo2 != null) {
                    // Example: 5955 (ch 1) yields 5985 (ch 7), the midpoint of an 80 MHz slot.
                    sparseChannelArray3.d(frequency + 30, new ChannelInfo(channelInfo2.channelNumber + 6, true));
                }
                if (frequency == lastSteppedValue2) {
                    break;
                }
                frequency += 80;
            }
        }
        // 6 GHz: entries 70 MHz above every 160 MHz step, 14 channel numbers higher
        int lastSteppedValue3 = ax4.s(5955, 6275, 160);
        if (5955 <= lastSteppedValue3) {
            int frequency = 5955;
            while (true) {
                le5<ChannelInfo> sparseChannelArray4 = channelInfoMap;
                ChannelInfo channelInfo3 = (ChannelInfo) n84.h(sparseChannelArray4, frequency);
                if (channelInfo3 != null) {
                    // Example: 5955 (ch 1) yields 6025 (ch 15), the midpoint of a 160 MHz slot.
                    sparseChannelArray4.d(frequency + 70, new ChannelInfo(channelInfo3.channelNumber + 14, true));
                }
                if (frequency == lastSteppedValue3) {
                    break;
                }
                frequency += 160;
            }
        }
        // 6105 (ch 31) is the midpoint 5955 + 300 / 2 of the only 320 MHz slot. Without this
        // entry, slots320MHz stays empty.
        channelInfoMap.d(6105, new ChannelInfo(31, true));
        // Only the 20 MHz grid is visited, so the derived midpoint entries never become 20 MHz
        // slots. Each key here is a one-point range.
        int lastSteppedValue4 = ax4.s(5955, 6415, 20);
        if (5955 <= lastSteppedValue4) {
            int frequency = 5955;
            while (true) {
                le5<ChannelInfo> sparseChannelArray5 = channelInfoMap;
                ChannelInfo channelInfo4 = (ChannelInfo) n84.h(sparseChannelArray5, frequency);
                if (channelInfo4 != null) {
                    slots20MHz.put(new tl2(frequency, frequency, 1), new ChannelSlot(channelInfo4, channelInfo4, channelInfo4));
                }
                if (frequency == lastSteppedValue4) {
                    break;
                }
                frequency += 20;
            }
        }
        // These calls must run after the derived entries above, because every wider slot needs its
        // midpoint. i2 is the span from the lowest to the highest 20 MHz frequency in the slot:
        // 20, 60, 140 and 300 MHz.
        fillSlots(slots40MHz, new tl2(5955, 6395, 1), 40, 20);
        fillSlots(slots80MHz, new tl2(5955, 6555, 1), 80, 60);
        fillSlots(slots160MHz, new tl2(5955, 6275, 1), 160, 140);
        // A single start gives one slot, 5955..6255, centred on 6105.
        fillSlots(slots320MHz, new tl2(5955, 5955, 1), 320, 300);
    }

    /**
     * Returns -1 for any frequency missing from the table. The number alone does not identify the
     * band.
     */
    public static int getChannelNumber(int i) {
        le5<ChannelInfo> sparseChannelArray = channelInfoMap;
        ChannelInfo channelInfo2 = (ChannelInfo) n84.h(sparseChannelArray, i);
        if (channelInfo2 != null) {
            return channelInfo2.channelNumber;
        }
        return -1;
    }

    /**
     * Returns the first key, in iterator order, that lies within the band's inclusive range and
     * carries the channel number. Returns -1 if none matches. The band check is what separates
     * channel 1 at 2412 from channel 1 at 5955.
     */
    public static int findFrequencyForChannel(int channel, WifiFrequencyBand band) {
        le5<ChannelInfo> sparseChannelArray = channelInfoMap;
        me5 keys = new me5(sparseChannelArray);
        while (keys.hasNext()) {
            int frequency = keys.nextInt();
            rl2 frequencyRange = band.getFrequencyRange();
            int first = frequencyRange.a;
            if (frequency <= frequencyRange.c && first <= frequency) {
                ChannelInfo channelInfo = (ChannelInfo) n84.h(sparseChannelArray, frequency);
                if (channelInfo != null && channelInfo.channelNumber == channel) {
                    return frequency;
                }
            }
        }
        return -1;
    }

    /**
     * An enum value not listed goes to ErrorLog.unreachable, and 0 is returned after it.
     */
    public static int getBandNameResId(WifiFrequencyBand wifiFrequencyBand) {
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
                ErrorLog.unreachable();
                return 0;
        }
    }

    /**
     * Null or empty input gives "". The length check keeps a lone quote unchanged. Example:
     * "\"Home\"" becomes "Home".
     */
    public static String stripQuotes(String str) {
        if (str == null || str.length() == 0) {
            return "";
        }
        return (str.startsWith("\"") && str.endsWith("\"") && str.length() > 1) ? str.substring(1, str.length() - 1) : str;
    }

    /**
     * The band comes from the frequency itself. An unmapped frequency shows -1 as the channel.
     */
    public static String getChannelLabel(Resources resources, int i) {
        return getChannelNumber(i) + " - " + resources.getString(getBandNameResId(WifiFrequencyBandKt.toFrequencyBand(i)));
    }

    public final String formatChannelLabel(Resources resources, int i) {
        Locale locale2;
        synchronized (this) {
            // The formatter is rebuilt whenever the cached locale is not the same object as the
            // current default, so a changed default takes effect on the next call.
            if (frequencyFormat == null || (locale2 = locale) == null || locale2 != Locale.getDefault()) {
                Locale locale3 = Locale.getDefault();
                locale = locale3;
                NumberFormat instance = NumberFormat.getInstance(locale3);
                frequencyFormat = instance;
                instance.setMaximumFractionDigits(3);
            }
        }
        int channelNumber = getChannelNumber(i);
        NumberFormat numberFormat = frequencyFormat;
        // Example: 5180 gives 5.18 (5,18 in a comma locale), so "36 - 5.18 " plus the unit string.
        // Three fraction digits keep 2412 as 2.412.
        return channelNumber + " - " + numberFormat.format(i / 1000.0f) + " " + resources.getString(2131886420);
    }

    /**
     * Changes the ScanResult objects in place and returns the same list. Callers never see a null
     * BSSID afterwards.
     */
    public static List normalizeBssids(List list) {
        if (list == null) {
            return qj1.a;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ScanResult scanResult = (ScanResult) it.next();
            String str = scanResult.BSSID;
            if (str != null) {
                Locale locale2 = Locale.US;
                // Locale.US keeps the upper-casing independent of the device locale.
                String upperCase = str.toUpperCase(locale2);
                scanResult.BSSID = upperCase;
            } else {
                scanResult.BSSID = "";
            }
        }
        return list;
    }

    /**
     * Null gives UNKNOWN. Any of the WPA, WPA2, RSN-PSK-CCMP, SAE or WEP markers gives SECURE, so
     * WEP counts as secure here. Everything else gives INSECURE.
     */
    public static WifiSignalStrengthView.SecurityLevel getSecurityLevel(String str) {
        if (str == null) {
            return WifiSignalStrengthView.SecurityLevel.UNKNOWN;
        }
        boolean z = false;
        boolean z2 = dj5.h0(str, "WPA");
        boolean z3 = dj5.h0(str, "WPA2") || dj5.h0(str, "RSN-PSK-CCMP");
        boolean z4 = dj5.h0(str, "SAE");
        boolean z5 = dj5.h0(str, "WEP");
        if (z2 || z3 || z5 || z4) {
            z = true;
        }
        return z ? WifiSignalStrengthView.SecurityLevel.SECURE : WifiSignalStrengthView.SecurityLevel.INSECURE;
    }

    /**
     * Protocol labels appear in a fixed order and are joined with "/". WEP and then WPS follow,
     * separated by ", ". WPS is shown only when z is true. Example: with the WPA2- and WPS markers
     * and z true, the result is "WPA2, WPS".
     */
    public static String getSecurityDescription(Context context, String str, boolean z) {
        if (str == null) {
            return context.getString(2131886767);
        }
        ArrayList<String> arrayList = new ArrayList<>();
        if (dj5.h0(str, "WPA-")) {
            arrayList.add("WPA");
        }
        if (dj5.h0(str, "WPA2-")) {
            arrayList.add("WPA2");
        }
        if (dj5.h0(str, "SAE-")) {
            arrayList.add("WPA3");
        }
        if (dj5.h0(str, "OWE-")) {
            arrayList.add("OWE");
        }
        // OWE is added only once, even when both OWE markers are present.
        if (dj5.h0(str, "OWE_TRANSITION") && !arrayList.contains("OWE")) {
            arrayList.add("OWE");
        }
        // RSN-PSK-CCMP maps to WPA2 without adding a second WPA2 label.
        if (dj5.h0(str, "RSN-PSK-CCMP") && !arrayList.contains("WPA2")) {
            arrayList.add("WPA2");
        }
        String description = yl0.v0(arrayList, "/", null, null, null, 62);
        if (dj5.h0(str, "WEP")) {
            if (description.length() > 0) {
                description = description.concat(", ");
            }
            description = description.concat("WEP");
        }
        if (z && dj5.h0(str, "WPS")) {
            if (description.length() > 0) {
                description = description.concat(", ");
            }
            description = description.concat("WPS");
        }
        if (description.length() == 0) {
            return context.getString(2131886767);
        } else if (dj5.h0(description, "OWE")) {
            return context.getString(2131886773);
        } else {
            return description;
        }
    }

    /**
     * The lowest byte is written first, and & 255 removes the sign bits of the shift. Example:
     * 0x0100A8C0 builds "192.168.0", with the top byte 1 passed alongside.
     */
    public static String formatIpAddress(int i) {
        return ErrorLog.joinParts((i >> 24) & 255, ".", new StringBuilder().append(i & 255).append(".").append((i >> 8) & 255).append(".").append((i >> 16) & 255));
    }
}
