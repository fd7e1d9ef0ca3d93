// Stand-in for MPAndroidChart's CombinedChartRenderer: runs its sub-renderers in order (bars first, then lines, by default).
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public class CombinedChartRenderer extends DataRenderer {
    protected List<DataRenderer> renderers = new ArrayList<>();

    public CombinedChartRenderer(CombinedChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        renderers.add(new BarChartRenderer(chart, animator, viewPortHandler));
        renderers.add(new LineChartRenderer(chart, animator, viewPortHandler));
    }

    public List<DataRenderer> getSubRenderers() {
        return renderers;
    }

    public void setSubRenderers(List<DataRenderer> renderers) {
        this.renderers = renderers == null ? new ArrayList<>() : renderers;
    }

    @Override
    public void drawData(Canvas c) {
        for (DataRenderer r : renderers) {
            r.drawData(c);
        }
    }

    @Override
    public void drawValues(Canvas c) {
        for (DataRenderer r : renderers) {
            r.drawValues(c);
        }
    }
}
