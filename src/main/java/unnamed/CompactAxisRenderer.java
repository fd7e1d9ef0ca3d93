package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * The x axis of the compact measurement chart: the labels labelOffset pixels below the content.
 */
public final class CompactAxisRenderer extends XAxisRenderer {
    /**
     * The locale's first day of the week, as Calendar numbers it. The labels of a measurement
     * chart are sample numbers, so it does not move them.
     */
    public int firstDay = 1;
    public float labelOffset;

    public CompactAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer transformer) {
        super(viewPortHandler, xAxis, transformer);
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (!xAxis.isEnabled() || !xAxis.isDrawLabelsEnabled()) {
            return;
        }
        Paint paint = getPaintAxisLabels();
        paint.setTextSize(xAxis.getTextSize());
        paint.setColor(xAxis.getTextColor());
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < xAxis.mEntries.length; i++) {
            float x = transformer.xToPixel(xAxis.mEntries[i]);
            if (x < viewPortHandler.contentLeft() - 1f || x > viewPortHandler.contentRight() + 1f) {
                continue;
            }
            String label = xAxis.getFormattedLabel(i);
            if (label != null && !label.isEmpty()) {
                c.drawText(label, x, viewPortHandler.contentBottom() + labelOffset, paint);
            }
        }
    }
}
