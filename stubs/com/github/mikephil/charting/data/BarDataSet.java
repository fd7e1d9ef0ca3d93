// Stand-in for MPAndroidChart's BarDataSet: entries drawn as bars from zero to their y.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<Entry> {
    public BarDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }
}
