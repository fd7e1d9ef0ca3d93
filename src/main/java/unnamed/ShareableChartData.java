package unnamed;

import android.graphics.Bitmap;

/** What the share of a measurement's result sends: the result and the bitmaps of its charts. */
public final class ShareableChartData {
    public AggregationResult result;
    /** The measurement chart with its legend below. */
    public Bitmap chartBitmap;
    /** The chart of the ping times. */
    public Bitmap latencyChartBitmap;
}
