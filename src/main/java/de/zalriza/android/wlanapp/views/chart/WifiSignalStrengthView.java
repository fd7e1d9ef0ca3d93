package de.zalriza.android.wlanapp.views.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Signal strength of one network as four bars, with a dot for its security: green secure, red
 * insecure, grey unknown. A router of the app's vendor draws its bars in the accent colour.
 */
public class WifiSignalStrengthView extends View {

    public enum SecurityLevel {
        SECURE, INSECURE, UNKNOWN
    }

    /** The value that marks a missing reading. */
    public static final int NO_SIGNAL = -200;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    private int level = NO_SIGNAL;
    private boolean isFritzBox;
    private SecurityLevel securityLevel = SecurityLevel.UNKNOWN;

    public WifiSignalStrengthView(Context context) {
        super(context);
    }

    public WifiSignalStrengthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WifiSignalStrengthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** @param rssi the signal in dBm; {@link #NO_SIGNAL} shows no bar. */
    public void setLevel(int rssi) {
        level = rssi;
        invalidate();
    }

    public int getLevel() {
        return level;
    }

    public void setIsFritzBox(boolean fritzBox) {
        isFritzBox = fritzBox;
        invalidate();
    }

    public boolean isFritzBox() {
        return isFritzBox;
    }

    public void setNetworkSecureState(SecurityLevel state) {
        securityLevel = state != null ? state : SecurityLevel.UNKNOWN;
        invalidate();
    }

    public SecurityLevel getNetworkSecureState() {
        return securityLevel;
    }

    /**
     * Number of lit bars, 0 to 4: -55 dBm and above gives 4, -67 gives 3, -78 gives 2, anything
     * else above -100 gives 1.
     */
    public static int barsFor(int rssi) {
        if (rssi == NO_SIGNAL || rssi <= -100) {
            return 0;
        }
        if (rssi >= -55) {
            return 4;
        }
        if (rssi >= -67) {
            return 3;
        }
        if (rssi >= -78) {
            return 2;
        }
        return 1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        int lit = barsFor(level);
        float slot = width / 5f;
        float bottom = getPaddingTop() + height;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < 4; i++) {
            float left = getPaddingLeft() + i * slot;
            bar.set(left, bottom - height * (i + 1) / 4f, left + slot * 0.8f, bottom);
            paint.setColor(i < lit ? (isFritzBox ? Color.rgb(0, 102, 204) : Color.DKGRAY) : Color.LTGRAY);
            canvas.drawRect(bar, paint);
        }
        switch (securityLevel) {
            case SECURE:
                paint.setColor(Color.rgb(0, 150, 0));
                break;
            case INSECURE:
                paint.setColor(Color.RED);
                break;
            default:
                paint.setColor(Color.GRAY);
                break;
        }
        float radius = Math.min(slot, height) / 3f;
        canvas.drawCircle(getPaddingLeft() + 4.5f * slot, getPaddingTop() + radius, radius, paint);
    }
}
