package unnamed;

import android.content.Context;

import de.zalriza.android.fundamentals.logger.FileLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One bar of a measurement chart: a stored sample, or the average of a run of samples, with the
 * measuring periods it falls in. A sample whose periods differ from the previous sample's marks a
 * network change.
 */
public final class LatencySample {
    /** Signal in dBm. */
    public final int dbm;
    /** Throughput in Mbit/s. */
    public final float bandwidth;
    /** Ping time in ms; -1 when no reply came. */
    public final int latency;
    /** How many stored samples this one stands for. */
    public final int count;
    /** Wi-Fi was lost during the sample. */
    public final boolean disconnected;
    public final List<MeasuringPeriod> periods;
    public final LinkedHashSet<Long> periodIds = new LinkedHashSet<>();
    /** Band (2, 5, 6 or 0 for unknown) of the sample's last period. */
    public final int frequencyBand;
    /** Number of the first new period, counted over the measurement from 1. */
    public int periodIndex;
    public boolean networkChanged;
    /** Measuring points set while this sample was the newest (diagram only). */
    public int markCount;

    public LatencySample(int dbm, float bandwidth, int latency, int count, boolean disconnected, List<MeasuringPeriod> periods) {
        this.dbm = dbm;
        this.bandwidth = bandwidth;
        this.latency = latency;
        this.count = count;
        this.disconnected = disconnected;
        this.periods = periods;
        for (MeasuringPeriod period : periods) {
            periodIds.add(period.measurementPeriodId);
        }
        this.frequencyBand = periods.isEmpty() ? 0 : periods.get(periods.size() - 1).frequencyBand;
    }

    /** A label is drawn over the sample where a new measuring period begins. */
    public boolean hasLabel() {
        return networkChanged && !periods.isEmpty();
    }

    /**
     * One sample per stored row, in the rows' order. Each row's period is looked up among the
     * measurement's periods by id.
     */
    public static List<LatencySample> fromRows(List<MeasurementPeriodTable> rows, List<MeasuringPeriod> periods) {
        Map<Long, MeasuringPeriod> byId = new HashMap<>();
        for (MeasuringPeriod period : periods) {
            byId.put(period.measurementPeriodId, period);
        }
        ArrayList<LatencySample> samples = new ArrayList<>(rows.size());
        for (MeasurementPeriodTable row : rows) {
            MeasuringPeriod period = row.measurementPeriod == null ? null : byId.get(row.measurementPeriod.measurementPeriodId);
            List<MeasuringPeriod> own = period == null ? Collections.emptyList() : Collections.singletonList(period);
            samples.add(new LatencySample((int) row.dbm, row.bandwidth, row.latency, 1, row.isDisconnected, own));
        }
        numberPeriods(samples);
        return samples;
    }

    /**
     * Numbers the periods and marks the samples where the period changed. The first sample holds
     * period 1; a later sample with more than one period, or whose single period is not the last
     * period of the sample before, changes the network and takes the next number. A period that
     * carries on from the sample before is not counted again. A sample without periods is logged
     * as an error and changes nothing.
     */
    public static void numberPeriods(List<LatencySample> samples) {
        int nextPeriodIndex = 2;
        LinkedHashSet<Long> previousIds = null;
        for (LatencySample sample : samples) {
            if (previousIds == null) {
                previousIds = sample.periodIds;
                sample.periodIndex = 1;
                continue;
            }
            LinkedHashSet<Long> currentIds = sample.periodIds;
            if (currentIds.isEmpty()) {
                FileLog.Log2.error("containsNetworkChange(): Empty period id set passed, returned false");
            } else {
                Long[] current = currentIds.toArray(new Long[0]);
                Long[] previous = previousIds.toArray(new Long[0]);
                // After a sample without periods only a sample with several periods is a change.
                boolean changed = current.length > 1
                        || (previous.length > 0 && !current[0].equals(previous[previous.length - 1]));
                if (changed) {
                    sample.networkChanged = true;
                    sample.periodIndex = nextPeriodIndex;
                    nextPeriodIndex += previousIds.contains(current[0]) ? current.length - 1 : current.length;
                }
            }
            previousIds = currentIds;
        }
    }

    /**
     * The label of a network change: the number and name of each period that was not in the
     * sample before, e.g. "2 Repeater, 3 Living room". With many labels on one chart (more than
     * four), only the numbers are shown.
     */
    public static String describePeriods(Context context, List<MeasuringPeriod> periods, Set<Long> previousIds, int firstIndex, int labelCount) {
        StringBuilder label = new StringBuilder();
        int index = firstIndex;
        for (MeasuringPeriod period : periods) {
            if (previousIds.contains(period.measurementPeriodId)) {
                continue;
            }
            if (label.length() > 0) {
                label.append(", ");
            }
            label.append(index);
            if (labelCount <= 4) {
                label.append(' ').append(new MenuItemState(index, period).getTitle(context));
            }
            index++;
        }
        return label.toString();
    }
}
