package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import de.zalriza.android.wlanapp.R;

/** A badge: the text centred on a rounded, filled background (BadgeView's default style). */
public class TextBadgeDrawable extends Drawable {
    private final String text;
    private final Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int minSize;

    /** backgroundColor null: the badge's standard colour. */
    public TextBadgeDrawable(Context context, String text, Integer backgroundColor) {
        this.text = text == null ? "" : text;
        background.setColor(backgroundColor != null ? backgroundColor : context.getColor(R.color.adc_badge_background));
        textPaint.setColor(context.getColor(R.color.adc_badge_text));
        textPaint.setTextSize(context.getResources().getDimension(R.dimen.adc_badge_text_size));
        textPaint.setTextAlign(Paint.Align.CENTER);
        minSize = context.getResources().getDimensionPixelSize(R.dimen.adc_badge_min_size);
    }

    public String getText() {
        return text;
    }

    @Override
    public int getIntrinsicHeight() {
        return minSize;
    }

    @Override
    public int getIntrinsicWidth() {
        // wide enough for the text, never narrower than a circle
        return Math.max(minSize, (int) Math.ceil(textPaint.measureText(text)) + minSize / 2);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float radius = bounds.height() / 2f;
        canvas.drawRoundRect(new RectF(bounds), radius, radius, background);
        float baseline = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, bounds.exactCenterX(), baseline, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        background.setAlpha(alpha);
        textPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        background.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
