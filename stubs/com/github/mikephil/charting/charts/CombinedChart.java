// Stand-in for MPAndroidChart's CombinedChart: bars and lines of a CombinedData in one chart view.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.renderer.CombinedChartRenderer;

public class CombinedChart extends Chart<CombinedData> implements LineDataProvider, BarDataProvider {
    public CombinedChart(Context context) {
        super(context);
        renderer = new CombinedChartRenderer(this, animator, viewPortHandler);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        renderer = new CombinedChartRenderer(this, animator, viewPortHandler);
    }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        renderer = new CombinedChartRenderer(this, animator, viewPortHandler);
    }

    public CombinedData getCombinedData() {
        return data;
    }

    @Override
    public LineData getLineData() {
        return data == null ? null : data.getLineData();
    }

    @Override
    public BarData getBarData() {
        return data == null ? null : data.getBarData();
    }

    @Override
    protected float getXExtraSpace() {
        BarData bars = getBarData();
        return bars == null || bars.getEntryCount() == 0 ? 0f : bars.getBarWidth() / 2f;
    }
}
