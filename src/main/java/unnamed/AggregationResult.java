package unnamed;

import java.util.ArrayList;
import java.util.List;

/** What a measurement's result shows: the measurement, its periods and its chart samples. */
public final class AggregationResult {
    /** One item per measuring period, in order. */
    public ArrayList<MenuItemState> periodItems;
    public Measurement measurement;
    public List<LatencySample> samples;
}
