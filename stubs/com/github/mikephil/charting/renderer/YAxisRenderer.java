// Stand-in for MPAndroidChart's YAxisRenderer: draws a y axis line, its horizontal grid lines and its labels.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class YAxisRenderer {
    protected final ViewPortHandler viewPortHandler;
    protected final YAxis yAxis;
    protected final Transformer transformer;
    protected final Paint axisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint gridPaint = new Paint();
    protected final Paint axisLinePaint = new Paint();

    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer transformer) {
        this.viewPortHandler = viewPortHandler;
        this.yAxis = yAxis;
        this.transformer = transformer;
        gridPaint.setStyle(Paint.Style.STROKE);
        axisLinePaint.setStyle(Paint.Style.STROKE);
    }

    /** The width the labels take outside the content, 0 when they are drawn inside or not at all. */
    public float getRequiredWidth() {
        if (!yAxis.isEnabled() || !yAxis.isDrawLabelsEnabled()
                || yAxis.getLabelPosition() != YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            return 0f;
        }
        axisLabelPaint.setTextSize(yAxis.getTextSize());
        return Utils.calcTextWidth(axisLabelPaint, yAxis.getLongestLabel()) + yAxis.getXOffset() * 2f;
    }

    public void renderAxisLabels(Canvas c) {
        if (!yAxis.isEnabled() || !yAxis.isDrawLabelsEnabled()) {
            return;
        }
        axisLabelPaint.setTextSize(yAxis.getTextSize());
        axisLabelPaint.setColor(yAxis.getTextColor());
        boolean left = yAxis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        boolean outside = yAxis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        float x;
        if (left) {
            axisLabelPaint.setTextAlign(outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
            x = outside ? viewPortHandler.contentLeft() - yAxis.getXOffset() : viewPortHandler.contentLeft() + yAxis.getXOffset();
        } else {
            axisLabelPaint.setTextAlign(outside ? Paint.Align.LEFT : Paint.Align.RIGHT);
            x = outside ? viewPortHandler.contentRight() + yAxis.getXOffset() : viewPortHandler.contentRight() - yAxis.getXOffset();
        }
        float half = Utils.calcTextHeight(axisLabelPaint, "A") / 2f;
        for (int i = 0; i < yAxis.mEntries.length; i++) {
            float y = transformer.yToPixel(yAxis.mEntries[i]);
            if (y < viewPortHandler.contentTop() - 1f || y > viewPortHandler.contentBottom() + 1f) {
                continue;
            }
            c.drawText(yAxis.getFormattedLabel(i), x, y + half + yAxis.getYOffset(), axisLabelPaint);
        }
    }

    public void renderGridLines(Canvas c) {
        if (!yAxis.isEnabled() || !yAxis.isDrawGridLinesEnabled()) {
            return;
        }
        gridPaint.setColor(yAxis.getGridColor());
        gridPaint.setStrokeWidth(yAxis.getGridLineWidth());
        for (float value : yAxis.mEntries) {
            float y = transformer.yToPixel(value);
            if (y >= viewPortHandler.contentTop() && y <= viewPortHandler.contentBottom()) {
                c.drawLine(viewPortHandler.contentLeft(), y, viewPortHandler.contentRight(), y, gridPaint);
            }
        }
    }

    public void renderAxisLine(Canvas c) {
        if (!yAxis.isEnabled() || !yAxis.isDrawAxisLineEnabled()) {
            return;
        }
        axisLinePaint.setColor(yAxis.getAxisLineColor());
        axisLinePaint.setStrokeWidth(yAxis.getAxisLineWidth());
        float x = yAxis.getAxisDependency() == YAxis.AxisDependency.LEFT
                ? viewPortHandler.contentLeft() : viewPortHandler.contentRight();
        c.drawLine(x, viewPortHandler.contentTop(), x, viewPortHandler.contentBottom(), axisLinePaint);
    }
}
