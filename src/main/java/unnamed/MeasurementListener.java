package unnamed;

/** Receives the results of a WifiMeasureTask, on the task's thread. */
public interface MeasurementListener {
    /**
     * One rate sample per measuring period: the throughput in Mbit/s (0 when none was measured),
     * the signal in dBm (-100 when unknown) and the link speed in Mbit/s.
     */
    void onMeasurement(long rate, int rssi, int linkSpeed);

    /** The ping time of a period in ms, or -1 when no reply came in time. */
    void onPingResult(long latency);
}
