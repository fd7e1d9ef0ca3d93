// Stand-in for MPAndroidChart's Transformer: maps chart values to pixels of the content rectangle.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class Transformer {
    protected final ViewPortHandler viewPortHandler;
    private float scaleX = 1f;
    private float scaleY = 1f;
    private float xMin;
    private float yMin;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    /** Maps [xMin, xMin + deltaX] onto the content width and [yMin, yMin + deltaY] onto its height, y upwards. */
    public void prepareMatrixValuePx(float xMin, float deltaX, float deltaY, float yMin) {
        RectF r = viewPortHandler.getContentRect();
        this.xMin = xMin;
        this.yMin = yMin;
        scaleX = deltaX == 0f ? 1f : r.width() / deltaX;
        scaleY = deltaY == 0f ? 1f : r.height() / deltaY;
    }

    public float xToPixel(float x) {
        return viewPortHandler.contentLeft() + (x - xMin) * scaleX;
    }

    public float yToPixel(float y) {
        return viewPortHandler.contentBottom() - (y - yMin) * scaleY;
    }

    /** Converts x,y pairs in place. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = xToPixel(pts[i]);
            pts[i + 1] = yToPixel(pts[i + 1]);
        }
    }

    /** Converts a rectangle in values (top is the larger y) to pixels in place. */
    public void rectValueToPixel(RectF r) {
        float left = xToPixel(r.left);
        float right = xToPixel(r.right);
        float top = yToPixel(r.top);
        float bottom = yToPixel(r.bottom);
        r.set(Math.min(left, right), Math.min(top, bottom), Math.max(left, right), Math.max(top, bottom));
    }
}
