package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws the signal bars of a measurement chart up from the bottom of the left axis, each in the
 * colour of its sample's band (frequencyColors: unknown, 2.4, 5, 6 GHz) with a border; a sample
 * with measuring points gets their number in a disc above its bar.
 */
public final class FrequencyBarRenderer extends BarChartRenderer {
    public final Context context;
    public final int[] frequencyColors;
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint legendPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();

    public FrequencyBarRenderer(Context context, CombinedChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler, int[] frequencyColors) {
        super(chart, animator, viewPortHandler);
        this.context = context;
        this.frequencyColors = frequencyColors;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        legendPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Index into frequencyColors of a band (2, 5 or 6; anything else is unknown). */
    public static int colorIndex(int band) {
        switch (band) {
            case 2:
                return 1;
            case 5:
                return 2;
            case 6:
                return 3;
            default:
                return 0;
        }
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
            float bottom = chart.getAxis(set.getAxisDependency()).getAxisMinimum();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                int band = e.getData() instanceof ChartDataBase.Label ? ((ChartDataBase.Label) e.getData()).kind : 0;
                float y = bottom + (e.getY() - bottom) * animator.getPhaseY();
                bar.set(e.getX() - half, y, e.getX() + half, bottom);
                trans.rectValueToPixel(bar);
                if (!bar.intersect(viewPortHandler.getContentRect())) {
                    continue;
                }
                renderPaint.setStyle(Paint.Style.FILL);
                renderPaint.setColor(frequencyColors[colorIndex(band)]);
                c.drawRect(bar, renderPaint);
                c.drawRect(bar, borderPaint);
                if (e.getData() instanceof ChartDataBase.ValueLabel && ((ChartDataBase.ValueLabel) e.getData()).marks > 0) {
                    drawMarks(c, bar, ((ChartDataBase.ValueLabel) e.getData()).marks);
                }
            }
        }
    }

    private void drawMarks(Canvas c, RectF bar, int marks) {
        float radius = Math.max(textPaint.getTextSize() * 0.7f, Utils.convertDpToPixel(6f));
        float cx = bar.centerX();
        float cy = Math.max(bar.top - radius - Utils.convertDpToPixel(2f), viewPortHandler.contentTop() + radius);
        c.drawCircle(cx, cy, radius, legendPaint);
        c.drawText(String.valueOf(marks), cx, cy + textPaint.getTextSize() / 3f, textPaint);
    }

    @Override
    public void drawValues(Canvas c) {
        // the bars show no values
    }

}
