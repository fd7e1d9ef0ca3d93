/*
 * Holds one measuring period of a measurement as a database model: identity fields (bssid, ssid,
 * channel, band), start and end timestamps, min/max/average figures for bandwidth, dBm, link speed
 * and latency, and a loss percentage. Java never computes these aggregates. createTrigger builds
 * an SQL AFTER UPDATE trigger that refills them from the sample rows pointing at the updated
 * period. loadMeasuringSamples reads those same sample rows into measuringSamples. The sample rows
 * therefore must be stored before the period row is updated, or the aggregates stay stale.
 */
package unnamed;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.Calendar;
import java.util.List;

public final class MeasuringPeriod extends BaseModel {
    /**
     * Sample rows are matched against this id, both in loadMeasuringSamples and in the trigger's
     * WHERE clauses.
     */
    public long measurementPeriodId;

    public Measurement measurement;

    public String bssid;

    public String ssid;

    public String channel;

    public int frequencyBand;

    public long timestampStart;

    /**
     * The constructor does not set this value, so it stays 0 until a caller assigns it.
     */
    public long timestampEnd;

    public float maxBandwidth;

    public float minBandwidth;

    public float averageBandwidth;

    public float maxDbm;

    public float minDbm;

    public float averageDbm;

    public String description;

    public String accessPointDeviceName;

    public String accessPointFriendlyName;

    public int maxLinkSpeed;

    public int minLinkSpeed;

    public float averageLinkSpeed;

    // Samples of this period, filled by loadMeasuringSamples()
    public List<MeasurementPeriodTable> measuringSamples;

    /**
     * The trigger fills this from samples whose latency is not -1. Samples with -1 count only
     * toward packageLoss.
     */
    public int maxLatency;

    public int minLatency;

    public float averageLatency;

    /**
     * This is a percentage from 0 to 100, written by the trigger with integer arithmetic.
     */
    public float packageLoss;

    /**
     * This is a flag field: isMloPeriod treats any nonzero value as true.
     */
    public int mloPeriod = 0;

    public String mloModeString = "";

    public String mloFrequencies = "";

    //region Utils
    public List<MeasurementPeriodTable> loadMeasuringSamples() {
        ConditionGroup2 select = new ConditionGroup2();
        QueryBuilder<MeasurementPeriodTable> from = new QueryBuilder<>(select, MeasurementPeriodTable.class);
        // The query selects only sample rows whose period id column equals this period's id. With
        // an unsaved id, it returns rows with that same id value.
        Condition[] conditions = {MeasuringPeriodColumns.measurementPeriodId.eq(measurementPeriodId)};
        List<MeasurementPeriodTable> result = new SelectQuery<>(from, conditions).queryList();

        // The result is cached so that toString and other readers see it. Until this method runs,
        // the field holds null.
        measuringSamples = result;

        return result;
    }

    public boolean isMloPeriod() {
        return mloPeriod != 0;
    }
    //endregion

    public MeasuringPeriod() {
        // A new period starts at the current wall-clock time in epoch milliseconds, before any
        // sample is taken.
        timestampStart = Calendar.getInstance().getTimeInMillis();
    }

    // Trigger that runs after changes to a period and recomputes its aggregated sample values
    public static final class MeasuringPeriodTriggers {

        /**
         * The trigger fires after every UPDATE of a period row. It recomputes that row's
         * aggregates from all sample rows whose period column equals NEW's id. Inserting samples
         * alone does not fire it.
         */
        public static Trigger createTrigger() {
            final String MEASUREMENT_TABLE_NAME = FlowManager.getTableName(MeasurementPeriodTable.class);
            Trigger trigger = new Trigger("MeasuringPeriodMinMaxAvg");
            trigger.timing = "AFTER";
            trigger.event = "UPDATE";
            trigger.onTable = MeasuringPeriod.class;
            final String MEASURE_PERIOD_TABLE_NAME = FlowManager.getTableName(MeasuringPeriod.class);
            Property<Long> samplePeriodId = MeasuringPeriodColumns.measurementPeriodId;
            // This is the period table's id column, used both on NEW and in the final WHERE so
            // that only the updated row is changed.
            Property<Long> periodId = MeasuringPeriodAdapter.idProperty;

            // Each SET clause is a correlated subquery over the same sample set. If the period has
            // no samples, MAX, MIN and AVG yield NULL.
            final StringBuilder stringBuilder = new StringBuilder("UPDATE ").append(MEASURE_PERIOD_TABLE_NAME)
                .append(" SET max_bandwidth = (SELECT MAX(bandwidth) from ").append(MEASUREMENT_TABLE_NAME).append(" WHERE ")
                .append(samplePeriodId)
                .append(" = NEW.")
                .append(periodId)

                .append("), min_bandwidth = (SELECT MIN(bandwidth) from ")
                .append(MEASUREMENT_TABLE_NAME).append(" WHERE ")
                .append(samplePeriodId)
                .append(" = NEW.")
                .append(periodId)

                .append("), avg_bandwidth = (SELECT AVG(bandwidth) from ")
                .append(MEASUREMENT_TABLE_NAME).append(" WHERE ")
                .append(samplePeriodId)
                .append(" = NEW.")
                .append(periodId)

                .append("), max_dbm = (SELECT MAX(dbm) from ")
                .append(MEASUREMENT_TABLE_NAME).append(" WHERE ")
                .append(samplePeriodId)
                .append(" = NEW.")
                .append(periodId)

                .append("), min_dbm = (SELECT MIN(dbm) from ")
                .append(MEASUREMENT_TABLE_NAME).append(" WHERE ")
                .append(samplePeriodId)
                .append(" = NEW.")
                .append(periodId)

                .append("), avg_dbm = (SELECT AVG(dbm) from ")
                .append(MEASUREMENT_TABLE_NAME).append(" WHERE ")
                .append(samplePeriodId)
                .append(" = NEW.")
                .append(periodId)

                .append("), max_linkspeed = (SELECT MAX(link_speed) from ")
                .append(MEASUREMENT_TABLE_NAME).append(" WHERE ")
                .append(samplePeriodId)
                .append(" = NEW.")
                .append(periodId)

                .append("), min_linkspeed = (SELECT MIN(link_speed) from ")
                .append(MEASUREMENT_TABLE_NAME).append(" WHERE ")
                .append(samplePeriodId)
                .append(" = NEW.")
                .append(periodId)

                .append("), avg_linkspeed = (SELECT AVG(link_speed) from ")
                .append(MEASUREMENT_TABLE_NAME).append(" WHERE ")
                .append(samplePeriodId)
                .append(" = NEW.")
                .append(periodId)

                .append("), max_latency = (SELECT MAX(NULLIF(latency, -1)) from ")
                .append(MEASUREMENT_TABLE_NAME).append(" WHERE ")
                .append(samplePeriodId)
                .append(" = NEW.")
                .append(periodId)

                .append("), min_latency = (SELECT MIN(NULLIF(latency, -1)) from ")
                .append(MEASUREMENT_TABLE_NAME).append(" WHERE ")
                .append(samplePeriodId)
                .append(" = NEW.")
                .append(periodId)

                .append("), avg_latency = (SELECT AVG(NULLIF(latency, -1)) from ")
                .append(MEASUREMENT_TABLE_NAME).append(" WHERE ")
                .append(samplePeriodId)
                .append(" = NEW.")
                .append(periodId)

                // Percentage of samples whose latency is -1
                .append("), package_loss = (SELECT SUM(latency = -1) * 100 / COUNT(*) from ")
                .append(MEASUREMENT_TABLE_NAME).append(" WHERE ")
                .append(samplePeriodId)
                .append(" = NEW.")
                .append(periodId)

                .append(") WHERE ")
                .append(periodId)
                .append(" = NEW.")
                .append(periodId);

            // Only the SQL text is stored here. Registering the trigger with the database is left
            // to the caller.
            trigger.statement = stringBuilder.toString();
            return trigger;
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("MeasuringPeriod{mId=");
        builder.append(measurementPeriodId);
        builder.append(", measurement=");
        builder.append(measurement);
        builder.append(", bssid='").append(bssid).append("', ssid='").append(ssid);
        builder.append("', channel='");
        builder.append(channel);
        builder.append("', frequencyBand=");
        builder.append(frequencyBand);
        builder.append(", timestampStart=");
        builder.append(timestampStart);
        builder.append(", timestampEnd=");
        builder.append(timestampEnd);
        builder.append(", maxBandwidth=");
        builder.append(maxBandwidth);
        builder.append(", minBandwidth=");
        builder.append(minBandwidth);
        builder.append(", averageBandwidth=");
        builder.append(averageBandwidth);
        builder.append(", maxDbm=");
        builder.append(maxDbm);
        builder.append(", minDbm=");
        builder.append(minDbm);
        builder.append(", averageDbm=");
        builder.append(averageDbm);
        builder.append(", accessPointDeviceName='");
        builder.append(accessPointDeviceName);
        builder.append("', accessPointFriendlyName='");
        builder.append(accessPointFriendlyName);
        builder.append("', maxLinkSpeed=");
        builder.append(maxLinkSpeed);
        builder.append(", minLinkSpeed=");
        builder.append(minLinkSpeed);
        builder.append(", averageLinkSpeed=");
        builder.append(averageLinkSpeed);
        builder.append(", measuringSamples=");
        // This prints null unless loadMeasuringSamples has run, and otherwise the whole sample
        // list.
        builder.append(measuringSamples);
        builder.append(", maxLatency=");
        builder.append(maxLatency);
        builder.append(", minLatency=");
        builder.append(minLatency);
        builder.append(", averageLatency=");
        builder.append(averageLatency);
        builder.append(", packageLoss=");
        builder.append(packageLoss);
        builder.append(", isMloPeriod=");
        builder.append(isMloPeriod());
        builder.append(", mloModeString=").append(mloModeString).append(", mloFrequencies=").append(mloFrequencies);
        return builder.append("}").toString();
    }
}
