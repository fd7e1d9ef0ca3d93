package unnamed;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/**
 * The network changes of a measurement chart: one entry at each sample where the measuring
 * period changed (a TextLabel with the new periods) or Wi-Fi was lost (an EmptyLabel). The line
 * renderer draws them as vertical markers, not as a line.
 */
public final class ChangeDataSet extends LineDataSet {
    public ChangeDataSet(List<Entry> entries, String label) {
        super(entries, label);
        setDrawCircles(false);
    }
}
