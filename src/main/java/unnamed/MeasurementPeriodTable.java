package unnamed;

/**
 * One sample taken during a measuring period, a row of the MeasurementPeriodTable table. The
 * MeasuringPeriod trigger and the result aggregation read its columns: bandwidth, dbm, link_speed,
 * latency (-1 for a lost ping), name and is_disconnected, grouped by the period it belongs to.
 */
public final class MeasurementPeriodTable extends BaseModel {
    /** Auto-increment id; 0 until the row is inserted. */
    public long id;
    /** The period the sample belongs to; loaded with its id only. */
    public MeasuringPeriod measurementPeriod;
    public long timestamp;
    public float bandwidth;
    public float dbm;
    public int linkSpeed;
    public int latency;
    public String name;
    public boolean isDisconnected;
}
