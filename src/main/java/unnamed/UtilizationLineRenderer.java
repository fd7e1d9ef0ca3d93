package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws the lines of a measurement chart: optional shading behind every other sample, the
 * network-change markers of a ChangeDataSet as vertical lines with their labels, the throughput
 * line in linePaint and the other lines as they are set. label names the right axis' values.
 */
public final class UtilizationLineRenderer extends LineChartRenderer {
    public final Context context;
    public final CombinedChart combinedChart;
    public final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint fillPaint = new Paint();
    public String label = "";
    /** Shading starts with the second sample instead of the first, so it keeps to its samples when the list moves by one. */
    public boolean flipped;
    public boolean shadingEnabled;
    private final float[] point = new float[2];

    public UtilizationLineRenderer(Context context, CombinedChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
        this.context = context;
        this.combinedChart = chart;
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        linePaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStyle(Paint.Style.FILL);
        labelPaint.setTextAlign(Paint.Align.LEFT);
    }

    @Override
    public void drawData(Canvas c) {
        LineData data = chart.getLineData();
        if (data == null) {
            return;
        }
        Transformer trans = chart.getTransformer(com.github.mikephil.charting.components.YAxis.AxisDependency.RIGHT);
        if (shadingEnabled) {
            drawShading(c, trans);
        }
        for (LineDataSet set : data.getDataSets()) {
            if (set == null || !set.isVisible() || set.getEntryCount() == 0) {
                continue;
            }
            if (set instanceof ChangeDataSet) {
                drawMarkers(c, (ChangeDataSet) set, trans);
            } else if ("SPEED DATA".equals(set.getLabel())) {
                set.setColor(linePaint.getColor());
                set.setLineWidth(linePaint.getStrokeWidth() / Utils.convertDpToPixel(1f));
                drawDataSet(c, set);
            } else {
                drawDataSet(c, set);
            }
        }
        if (label != null && !label.isEmpty()) {
            c.drawText(label, viewPortHandler.contentLeft() + Utils.convertDpToPixel(4f),
                    viewPortHandler.contentTop() + labelPaint.getTextSize(), labelPaint);
        }
    }

    private void drawShading(Canvas c, Transformer trans) {
        float xMin = combinedChart.getXAxis().mAxisMinimum;
        float xMax = combinedChart.getXAxis().mAxisMaximum;
        for (int x = (int) Math.ceil(xMin); x <= xMax; x++) {
            if ((x % 2 == 0) == flipped) {
                continue;
            }
            float left = trans.xToPixel(x - 0.5f);
            float right = trans.xToPixel(x + 0.5f);
            c.drawRect(Math.max(left, viewPortHandler.contentLeft()), viewPortHandler.contentTop(),
                    Math.min(right, viewPortHandler.contentRight()), viewPortHandler.contentBottom(), fillPaint);
        }
    }

    private void drawMarkers(Canvas c, ChangeDataSet set, Transformer trans) {
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            // the marker sits before its sample, between it and the one before
            point[0] = e.getX() - 0.5f;
            point[1] = 0f;
            trans.pointValuesToPixel(point);
            float x = point[0];
            boolean lost = e.getData() instanceof ChartDataBase.Label
                    && ((ChartDataBase.Label) e.getData()).kind == ChartDataBase.KIND_WIFI_LOST;
            markerPaint.setPathEffect(lost ? new DashPathEffect(new float[]{Utils.convertDpToPixel(4f), Utils.convertDpToPixel(4f)}, 0f) : null);
            c.drawLine(x, viewPortHandler.contentTop(), x, viewPortHandler.contentBottom(), markerPaint);
            if (e.getData() instanceof ChartDataBase.TextLabel) {
                String text = ((ChartDataBase.TextLabel) e.getData()).text;
                if (text != null && !text.isEmpty()) {
                    c.drawText(text, x + Utils.convertDpToPixel(2f), viewPortHandler.contentTop() + 2 * labelPaint.getTextSize(), labelPaint);
                }
            }
        }
    }
}
