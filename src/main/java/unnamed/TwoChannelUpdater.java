package unnamed;

public final class TwoChannelUpdater {

    public final AxisTracker firstTracker;
    public final AxisTracker secondTracker;
    public long timestamp;

    public TwoChannelUpdater() {
        this.firstTracker = new AxisTracker();
        this.secondTracker = new AxisTracker();
    }

    // The packed value holds two floats: the high 32 bits feed the first tracker, the low 32 bits the second.
    public final void update2(long l, long l2) {
        // Both trackers get the same timestamp l, so their samples stay paired.
        this.firstTracker.addSample(l, Float.intBitsToFloat((int) (l2 >> 32)));
        this.secondTracker.addSample(l, Float.intBitsToFloat((int) (l2 & 4294967295L)));
    }
}
