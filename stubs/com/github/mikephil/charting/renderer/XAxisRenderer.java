// Stand-in for MPAndroidChart's XAxisRenderer: draws the x axis line, its vertical grid lines and its labels.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRenderer {
    protected final ViewPortHandler viewPortHandler;
    protected final XAxis xAxis;
    protected final Transformer transformer;
    protected final Paint axisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint gridPaint = new Paint();
    protected final Paint axisLinePaint = new Paint();

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer transformer) {
        this.viewPortHandler = viewPortHandler;
        this.xAxis = xAxis;
        this.transformer = transformer;
        axisLabelPaint.setTextAlign(Paint.Align.CENTER);
        gridPaint.setStyle(Paint.Style.STROKE);
        axisLinePaint.setStyle(Paint.Style.STROKE);
    }

    public Paint getPaintAxisLabels() {
        return axisLabelPaint;
    }

    public Paint getPaintGrid() {
        return gridPaint;
    }

    public Paint getPaintAxisLine() {
        return axisLinePaint;
    }

    /** The height the labels take below or above the content, without the axis' y offset. */
    public float getLabelHeight() {
        axisLabelPaint.setTextSize(xAxis.getTextSize());
        return Utils.calcTextHeight(axisLabelPaint, "Q") + 2f;
    }

    public void renderAxisLabels(Canvas c) {
        if (!xAxis.isEnabled() || !xAxis.isDrawLabelsEnabled()) {
            return;
        }
        axisLabelPaint.setTextSize(xAxis.getTextSize());
        axisLabelPaint.setColor(xAxis.getTextColor());
        float height = getLabelHeight();
        XAxis.XAxisPosition pos = xAxis.getPosition();
        boolean top = pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.BOTH_SIDED;
        boolean bottom = pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTH_SIDED;
        float yOffset = xAxis.getYOffset();
        for (int i = 0; i < xAxis.mEntries.length; i++) {
            float x = transformer.xToPixel(xAxis.mEntries[i]);
            if (x < viewPortHandler.contentLeft() - 1f || x > viewPortHandler.contentRight() + 1f) {
                continue;
            }
            String label = xAxis.getFormattedLabel(i);
            if (label == null || label.isEmpty()) {
                continue;
            }
            if (top) {
                c.drawText(label, x, viewPortHandler.contentTop() - yOffset, axisLabelPaint);
            }
            if (bottom) {
                c.drawText(label, x, viewPortHandler.contentBottom() + yOffset + height, axisLabelPaint);
            }
            if (pos == XAxis.XAxisPosition.TOP_INSIDE) {
                c.drawText(label, x, viewPortHandler.contentTop() + yOffset + height, axisLabelPaint);
            } else if (pos == XAxis.XAxisPosition.BOTTOM_INSIDE) {
                c.drawText(label, x, viewPortHandler.contentBottom() - yOffset, axisLabelPaint);
            }
        }
    }

    public void renderGridLines(Canvas c) {
        if (!xAxis.isEnabled() || !xAxis.isDrawGridLinesEnabled()) {
            return;
        }
        gridPaint.setColor(xAxis.getGridColor());
        gridPaint.setStrokeWidth(xAxis.getGridLineWidth());
        for (float value : xAxis.mEntries) {
            float x = transformer.xToPixel(value);
            if (x >= viewPortHandler.contentLeft() && x <= viewPortHandler.contentRight()) {
                c.drawLine(x, viewPortHandler.contentTop(), x, viewPortHandler.contentBottom(), gridPaint);
            }
        }
    }

    public void renderAxisLine(Canvas c) {
        if (!xAxis.isEnabled() || !xAxis.isDrawAxisLineEnabled()) {
            return;
        }
        axisLinePaint.setColor(xAxis.getAxisLineColor());
        axisLinePaint.setStrokeWidth(xAxis.getAxisLineWidth());
        XAxis.XAxisPosition pos = xAxis.getPosition();
        if (pos != XAxis.XAxisPosition.BOTTOM && pos != XAxis.XAxisPosition.BOTTOM_INSIDE) {
            c.drawLine(viewPortHandler.contentLeft(), viewPortHandler.contentTop(),
                    viewPortHandler.contentRight(), viewPortHandler.contentTop(), axisLinePaint);
        }
        if (pos != XAxis.XAxisPosition.TOP && pos != XAxis.XAxisPosition.TOP_INSIDE) {
            c.drawLine(viewPortHandler.contentLeft(), viewPortHandler.contentBottom(),
                    viewPortHandler.contentRight(), viewPortHandler.contentBottom(), axisLinePaint);
        }
    }
}
