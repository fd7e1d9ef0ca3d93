/*
 * A ReplacementSpan that draws nothing and measures as zero width, while recording the paint's
 * font metrics during measurement. getSize must run before getFontMetrics or getWidthPx, because
 * both check state that getSize sets.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public final class PlaceholderSpan extends ReplacementSpan {
    public Paint.FontMetricsInt fontMetrics;
    public boolean laidOut;

    /**
     * Reading before getSize finds no metrics and reports fontMetrics as uninitialized through
     * NullChecks.
     */
    public final Paint.FontMetricsInt getFontMetrics() {
        Paint.FontMetricsInt fontmetricsint = fontMetrics;
        if (fontmetricsint == null) {
            NullChecks.throwUninitialized("fontMetrics");
            throw null;
        }
        return fontmetricsint;
    }

    /**
     * Once laid out the width is always 0; before that, StateChecks reports the illegal state.
     */
    public final int getWidthPx() {
        if (!laidOut) {
            StateChecks.throwIllegalState("PlaceholderSpan is not laid out yet.");
        }
        return 0;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
            Paint paint) {}

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Set first so that the getWidthPx call at the end passes its check.
        laidOut = true;
        paint.getTextSize();
        fontMetrics = paint.getFontMetricsInt();
        // Rejects metrics where descent is not below ascent. For example, ascent -20 with descent
        // 5 passes, while ascent and descent both 0 is rejected.
        if (getFontMetrics().descent <= getFontMetrics().ascent) {
            StateChecks.throwIllegalArgument("Invalid fontMetrics: line height can not be negative.");
        }
        return getWidthPx();
    }
}
