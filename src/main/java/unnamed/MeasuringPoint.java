package unnamed;

/**
 * A measuring point of a result: a sample that the user named while measuring ("Measuring point
 * 3"), numbered over the whole measurement.
 */
public final class MeasuringPoint {
    /** Number over the measurement, from 1. */
    public int index = -1;
    public String label;
    /** Signal in dBm. */
    public int dbm;
    /** Throughput in Mbit/s. */
    public float bandwidth;
    /** The last point of its period. */
    public boolean last;
}
