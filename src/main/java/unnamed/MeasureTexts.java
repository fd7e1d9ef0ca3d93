package unnamed;

import android.content.Context;
import android.text.format.DateUtils;

import de.zalriza.android.wlanapp.R;

/** Texts that the result's rows and its shared report show for a measurement. */
public final class MeasureTexts {
    private MeasureTexts() {
    }

    /** "2.4 GHz", "5 GHz", "6 GHz" or "band unknown" for a period's band. */
    public static String band(Context context, int band) {
        switch (band) {
            case 2:
                return context.getString(R.string.wifi_measure_band_ghz, "2.4");
            case 5:
                return context.getString(R.string.wifi_measure_band_ghz, "5");
            case 6:
                return context.getString(R.string.wifi_measure_band_ghz, "6");
            default:
                return context.getString(R.string.wifi_measure_band_unknown);
        }
    }

    public static String dateTime(Context context, long millis) {
        return DateUtils.formatDateTime(context, millis, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME);
    }

    public static String time(Context context, long millis) {
        return DateUtils.formatDateTime(context, millis, DateUtils.FORMAT_SHOW_TIME);
    }

    /** A duration as "1:05" (m:ss) or "1:02:05". */
    public static String duration(long millis) {
        return DateUtils.formatElapsedTime(Math.max(0L, millis) / 1000L);
    }

    public static String summaryTime(Context context, Measurement m) {
        return context.getString(R.string.wifi_measure_summary_time, dateTime(context, m.timestampStart), duration(m.timestampEnd - m.timestampStart));
    }

    public static String throughput(Context context, Measurement m) {
        return context.getString(R.string.wifi_measure_summary_throughput, m.averageBandwidth, m.minBandwidth, m.maxBandwidth);
    }

    public static String signal(Context context, Measurement m) {
        return context.getString(R.string.wifi_measure_summary_signal, m.averageDbm, m.minDbm, m.maxDbm);
    }

    public static String linkSpeed(Context context, Measurement m) {
        return context.getString(R.string.wifi_measure_summary_link_speed, m.averageLinkspeed, m.minLinkspeed, m.maxLinkspeed);
    }

    public static String latency(Context context, Measurement m) {
        return context.getString(R.string.wifi_measure_summary_latency, m.averageLatency, m.minLatency, m.maxLatency, m.packageLoss);
    }

    public static String periodTitle(Context context, MenuItemState item) {
        return context.getString(R.string.wifi_measure_period_title, item.type, item.getTitle(context));
    }

    public static String periodNetwork(Context context, MeasuringPeriod period) {
        return context.getString(R.string.wifi_measure_period_network, period.ssid, period.bssid, band(context, period.frequencyBand));
    }

    public static String periodTime(Context context, MenuItemState item) {
        MeasuringPeriod period = item.sourceData;
        String text = context.getString(R.string.wifi_measure_period_time, time(context, period.timestampStart), time(context, period.timestampEnd));
        if (item.lastSeen > 0) {
            text += context.getString(R.string.wifi_measure_period_gap, duration(item.lastSeen));
        }
        return text;
    }

    public static String periodValues(Context context, MeasuringPeriod period) {
        return context.getString(R.string.wifi_measure_period_values, period.averageBandwidth, period.averageDbm, period.averageLatency, period.packageLoss);
    }

    /** The router's internet connection and the multi-link bands, empty when neither is known. */
    public static String periodInternet(Context context, MenuItemState item) {
        StringBuilder text = new StringBuilder();
        if (item.hasWanBitrates()) {
            text.append(context.getString(R.string.wifi_measure_period_internet, item.linkType, item.downstreamMbit, item.upstreamMbit));
        }
        if (item.sourceData.isMloPeriod() && !item.sourceData.mloFrequencies.isEmpty()) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(context.getString(R.string.wifi_measure_period_mlo, item.sourceData.mloFrequencies.replace(",", ", ")));
        }
        return text.toString();
    }

    public static String sampleValue(Context context, MeasuringPoint point) {
        return context.getString(R.string.wifi_measure_sample_value, point.bandwidth, point.dbm);
    }
}
