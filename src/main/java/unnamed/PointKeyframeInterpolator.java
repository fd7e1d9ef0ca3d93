/*
 * Interpolates PointF keyframe values by passing each axis's start value, end value and progress
 * to tf0.b. The result is written into one PointF that every call reuses and returns, so a caller
 * that keeps a returned point sees it change on the next call. f() uses the same progress for both
 * axes, while interpolate takes separate x and y progress. A keyframe missing its start b or end c
 * is reported through eg.i and yields null.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public final class PointKeyframeInterpolator extends aw2 {
    public final PointF reusablePoint = new PointF();

    public PointKeyframeInterpolator(List list) {
        super(list);
    }

    @Override
    public final Object f(zv2 keyframe, float keyframeProgress) {
        return interpolate(keyframe, keyframeProgress, keyframeProgress, keyframeProgress);
    }

    /**
     * x: progress on x-axis
     * y: progress on y-axis
     */
    public final PointF interpolate(zv2<PointF> keyframe, float keyframeProgress, float x, float y) {
        Object startValue = keyframe.b;
        if (startValue == null || keyframe.c == null) {
            eg.i("Missing values for keyframe.");
            return null;
        }
        PointF startPointF = (PointF) startValue;
        PointF endPointF = (PointF) keyframe.c;
        float startX = startPointF.x;
        float startY = startPointF.y;
        PointF result = this.reusablePoint;
        result.set(
                tf0.b(endPointF.x, startX, x, startX),
                tf0.b(endPointF.y, startY, y, startY)
        );
        return result;
    }
}
