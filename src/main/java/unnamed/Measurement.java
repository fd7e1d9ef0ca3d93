/*
 * Holds one stored measurement of a network, with start and end times and the maximum, minimum and
 * average of bandwidth, link speed, dBm and latency, plus packet loss. loadSamples queries the
 * MeasuringPeriod rows whose measurement id column equals measurementId and keeps them in samples.
 * TriggerFactory builds the database trigger MeasurementMinMaxAvg, which recomputes those summary
 * columns from the periods in SQL.
 */
package unnamed;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class Measurement extends BaseModel {

    public long measurementId;

    public String name;
    public String bssid;
    public String ssid;

    /**
     * Set when the object is constructed, in milliseconds since the epoch.
     */
    public long timestampStart = Calendar.getInstance().getTimeInMillis();
    public long timestampEnd;
    public int sampleCount;

    public float maxBandwidth;
    public float minBandwidth;
    public float averageBandwidth;

    public int maxLinkspeed;
    public int minLinkspeed;
    public float averageLinkspeed;

    public float maxDbm;
    public float minDbm;
    public float averageDbm;

    public int maxLatency;
    public int minLatency;
    public float averageLatency;
    public float packageLoss;


    public String hostName;
    public int wifiChannel;

    public ArrayList results;

    // loads all measuring periods that belong to this measurement
    public final List<MeasuringPeriod> loadSamples() {
        // Builds a select over MeasuringPeriod with a single condition on its measurement id.
        ConditionGroup2 select = new ConditionGroup2();
        QueryBuilder<MeasuringPeriod> from = new QueryBuilder<>(select, MeasuringPeriod.class);
        Condition[] conditions = {MeasuringPeriodAdapter.measurementIdProperty.eq(measurementId)};
        List<MeasuringPeriod> result = new SelectQuery<>(from, conditions).queryList();
        // The list is kept on the object as well as returned.
        samples = result;
        return result;
    }
    /**
     * Stays null until loadSamples has run.
     */
    public List<MeasuringPeriod> samples;

    @Override
    public String toString() {
        // Link speed, sampleCount, hostName and wifiChannel are left out of this text.
        return "Measurement{" +
                "id=" + measurementId +
                ", name='" + name + '\'' +
                ", bssid='" + bssid + '\'' +
                ", ssid='" + ssid + '\'' +
                ", timestampStart=" + timestampStart +
                ", timestampEnd=" + timestampEnd +
                ", maxBandwidth=" + maxBandwidth +
                ", minBandwidth=" + minBandwidth +
                ", averageBandwidth=" + averageBandwidth +
                ", maxDbm=" + maxDbm +
                ", minDbm=" + minDbm +
                ", averageDbm=" + averageDbm +
                ", maxLatency=" + maxLatency +
                ", minLatency=" + minLatency +
                ", averageLatency=" + averageLatency +
                ", packageLoss=" + packageLoss +
                '}';
    }

    public static final class TriggerFactory {

        public static Trigger createTrigger() {
            // Filled in as the second format argument, the table the subqueries read from.
            String table = FlowManager.getTableName(MeasuringPeriod.class);
            Trigger trigger = new Trigger("MeasurementMinMaxAvg");
            // Runs after an UPDATE on the table named by onTable.
            trigger.timing = "AFTER";
            trigger.event = "UPDATE";
            trigger.onTable = Measurement.class;
            String measurementTable = FlowManager.getTableName(Measurement.class);
            // Third format argument: the period column compared against NEW's id in every
            // subquery.
            Property<Long> measurementIdColumn = MeasuringPeriodAdapter.measurementIdProperty;
            // Fourth format argument: the measurement id column, used both as NEW's key and to
            // pick the row to update.
            Property<Long> idColumn = MeasurementAdapter.idProperty;

            // recalculates the min/max/avg values of the measurement from its measuring periods
            String query = String.format("" +
                            "UPDATE %1$s SET " +
                            "max_bandwidth = (SELECT MAX(max_bandwidth) from %2$s WHERE %3$s = NEW.%4$s), " +
                            "min_bandwidth = (SELECT MIN(min_bandwidth) from %2$s WHERE %3$s = NEW.%4$s), " +
                            "avg_bandwidth = (SELECT AVG(avg_bandwidth) from %2$s WHERE %3$s = NEW.%4$s), " +
                            "max_dbm = (SELECT MAX(max_dbm) from %2$s WHERE %3$s = NEW.%4$s), " +
                            "min_dbm = (SELECT MIN(min_dbm) from %2$s WHERE %3$s = NEW.%4$s), " +
                            "avg_dbm = (SELECT AVG(avg_dbm) from %2$s WHERE %3$s = NEW.%4$s), " +
                            "max_linkspeed = (SELECT MAX(max_linkspeed) from %2$s WHERE %3$s = NEW.%4$s), " +
                            "min_linkspeed = (SELECT MIN(min_linkspeed) from %2$s WHERE %3$s = NEW.%4$s), " +
                            "avg_linkspeed = (SELECT AVG(avg_linkspeed) from %2$s WHERE %3$s = NEW.%4$s), " +
                            "max_latency = (SELECT MAX(max_latency) from %2$s WHERE %3$s = NEW.%4$s), " +
                            "min_latency = (SELECT MIN(min_latency) from %2$s WHERE %3$s = NEW.%4$s), " +
                            "avg_latency = (SELECT AVG(avg_latency) from %2$s WHERE %3$s = NEW.%4$s), " +
                            "package_loss = (SELECT AVG(package_loss) from %2$s WHERE %3$s = NEW.%4$s) " +
                            "WHERE %4$s = NEW.%4$s",
                    measurementTable,
                    table,
                    measurementIdColumn,
                    idColumn
            );
            // Averages are taken over the periods' own averages, so each period counts once
            // whatever its size: periods averaging 10 and 20 give 15.
            trigger.statement = query;
            return trigger;
        }
    }

}
