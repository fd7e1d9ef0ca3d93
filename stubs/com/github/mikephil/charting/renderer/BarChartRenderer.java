// Stand-in for MPAndroidChart's BarChartRenderer: draws bar data sets as filled rectangles from zero, with optional values.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChartRenderer extends DataRenderer {
    protected final BarDataProvider chart;
    private final RectF bar = new RectF();

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.chart = chart;
        renderPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void drawData(Canvas c) {
        BarData data = chart.getBarData();
        if (data == null) {
            return;
        }
        float half = data.getBarWidth() / 2f;
        for (BarDataSet set : data.getDataSets()) {
            if (set == null || !set.isVisible()) {
                continue;
            }
            Transformer trans = chart.getTransformer(set.getAxisDependency());
            renderPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float y = e.getY() * animator.getPhaseY();
                bar.set(e.getX() - half, Math.max(y, 0f), e.getX() + half, Math.min(y, 0f));
                trans.rectValueToPixel(bar);
                if (!bar.intersect(viewPortHandler.getContentRect())) {
                    continue;
                }
                renderPaint.setColor(set.getColor(i));
                c.drawRect(bar, renderPaint);
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        BarData data = chart.getBarData();
        if (data == null) {
            return;
        }
        for (BarDataSet set : data.getDataSets()) {
            if (set == null || !set.isVisible() || !set.isDrawValuesEnabled()) {
                continue;
            }
            Transformer trans = chart.getTransformer(set.getAxisDependency());
            float gap = set.getValueTextSize() * 0.4f;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = trans.xToPixel(e.getX());
                if (x < viewPortHandler.contentLeft() || x > viewPortHandler.contentRight()) {
                    continue;
                }
                float y = trans.yToPixel(e.getY());
                // Above a positive bar, below a negative one.
                float baseline = e.getY() >= 0 ? y - gap : y + gap + set.getValueTextSize();
                drawValue(c, set, e, x, baseline);
            }
        }
    }
}
