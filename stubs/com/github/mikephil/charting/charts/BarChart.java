// Stand-in for MPAndroidChart's BarChart: a chart view that draws BarData as bars.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.renderer.BarChartRenderer;

public class BarChart extends Chart<BarData> implements BarDataProvider {
    public BarChart(Context context) {
        super(context);
        renderer = new BarChartRenderer(this, animator, viewPortHandler);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        renderer = new BarChartRenderer(this, animator, viewPortHandler);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        renderer = new BarChartRenderer(this, animator, viewPortHandler);
    }

    @Override
    public BarData getBarData() {
        return data;
    }

    @Override
    protected float getXExtraSpace() {
        return data == null ? 0f : data.getBarWidth() / 2f;
    }
}
