package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.Locale;

/**
 * The x axis of the full measurement chart: a sample's number as it is, a run of samples ("6-8")
 * through rangeFormat, and dateLabel (what the numbers count) at the right end under the labels.
 */
public final class DateAxisRenderer extends XAxisRenderer {
    public String dateLabel = "";
    public String rangeFormat = "%1$s-%2$s";
    /** Set from the same text as rangeFormat; the labels of single samples are drawn as they are. */
    public String tickFormat = "%1$s-%2$s";

    public DateAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer transformer) {
        super(viewPortHandler, xAxis, transformer);
    }

    /** "6-8" through rangeFormat; other labels unchanged. */
    public String format(String label) {
        int dash = label.indexOf('-', 1);
        if (dash < 0) {
            return label;
        }
        return String.format(Locale.getDefault(), rangeFormat, label.substring(0, dash), label.substring(dash + 1));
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
        float baseline = viewPortHandler.contentBottom() + xAxis.getYOffset() + getLabelHeight();
        for (int i = 0; i < xAxis.mEntries.length; i++) {
            float x = transformer.xToPixel(xAxis.mEntries[i]);
            if (x < viewPortHandler.contentLeft() - 1f || x > viewPortHandler.contentRight() + 1f) {
                continue;
            }
            String label = xAxis.getFormattedLabel(i);
            if (label != null && !label.isEmpty()) {
                c.drawText(format(label), x, baseline, paint);
            }
        }
        if (dateLabel != null && !dateLabel.isEmpty()) {
            paint.setTextAlign(Paint.Align.RIGHT);
            c.drawText(dateLabel, viewPortHandler.contentRight(), baseline + getLabelHeight() + Utils.convertDpToPixel(2f), paint);
            paint.setTextAlign(Paint.Align.CENTER);
        }
    }
}
