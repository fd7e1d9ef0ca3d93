// Stand-in for MPAndroidChart's LineChartRenderer: draws line data sets as polylines with optional fill, circles and values.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChartRenderer extends DataRenderer {
    protected final LineDataProvider chart;
    private final Path linePath = new Path();
    private final Path fillPath = new Path();
    private final float[] point = new float[2];

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.chart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        LineData data = chart.getLineData();
        if (data == null) {
            return;
        }
        for (LineDataSet set : data.getDataSets()) {
            if (set != null && set.isVisible() && set.getEntryCount() > 0) {
                drawDataSet(c, set);
            }
        }
    }

    protected void drawDataSet(Canvas c, LineDataSet set) {
        Transformer trans = chart.getTransformer(set.getAxisDependency());
        int count = set.getEntryCount();
        linePath.reset();
        float firstX = 0f;
        float lastX = 0f;
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            point[0] = e.getX();
            point[1] = e.getY() * animator.getPhaseY();
            trans.pointValuesToPixel(point);
            if (i == 0) {
                linePath.moveTo(point[0], point[1]);
                firstX = point[0];
            } else {
                linePath.lineTo(point[0], point[1]);
            }
            lastX = point[0];
        }
        if (set.isDrawFilledEnabled()) {
            // The fill reaches down to zero, or to the nearer end of the axis when zero is outside it.
            YAxis axis = chart.getAxis(set.getAxisDependency());
            float base = Math.max(axis.getAxisMinimum(), Math.min(axis.getAxisMaximum(), 0f));
            float baseY = trans.yToPixel(base);
            fillPath.reset();
            fillPath.addPath(linePath);
            fillPath.lineTo(lastX, baseY);
            fillPath.lineTo(firstX, baseY);
            fillPath.close();
            renderPaint.setStyle(Paint.Style.FILL);
            renderPaint.setColor(set.getFillColor());
            renderPaint.setAlpha(set.getFillAlpha());
            c.drawPath(fillPath, renderPaint);
        }
        renderPaint.setStyle(Paint.Style.STROKE);
        renderPaint.setStrokeWidth(set.getLineWidth());
        renderPaint.setColor(set.getColor());
        c.drawPath(linePath, renderPaint);
        if (set.isDrawCirclesEnabled()) {
            renderPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                renderPaint.setColor(set.getColor(i));
                c.drawCircle(trans.xToPixel(e.getX()), trans.yToPixel(e.getY() * animator.getPhaseY()),
                        set.getCircleRadius(), renderPaint);
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        LineData data = chart.getLineData();
        if (data == null) {
            return;
        }
        for (LineDataSet set : data.getDataSets()) {
            if (set == null || !set.isVisible() || !set.isDrawValuesEnabled()) {
                continue;
            }
            Transformer trans = chart.getTransformer(set.getAxisDependency());
            float lift = (set.isDrawCirclesEnabled() ? set.getCircleRadius() : 0f) + set.getValueTextSize() * 0.5f;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = trans.xToPixel(e.getX());
                if (x < viewPortHandler.contentLeft() || x > viewPortHandler.contentRight()) {
                    continue;
                }
                drawValue(c, set, e, x, trans.yToPixel(e.getY()) - lift);
            }
        }
    }
}
