/*
 * Animates a point along a Path. The constructor approximates the path into samples of fraction, x
 * and y, and getValue maps an animation fraction to a point. An exact match returns that sample, a
 * fraction between samples is interpolated linearly, and fractions below 0 or above 1 extend the
 * line through the first or last two samples. Every result is written into one shared PointF, so a
 * caller must copy it before the next call.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

public final class PathKeyframe extends KeyframeSet {
    private static final String cannotCreateKeyframeFromPathError = "The path must not be empty";
    public final PointF tempPoint = new PointF();
    // Triples of (fraction, x, y) approximating the path.
    public final float[] points;
    public final EmptyIterable values = EmptyIterable.INSTANCE;

    public PathKeyframe(Path path) {
        path.getClass();
        if (!path.isEmpty()) {
            // The tolerance is 0.5; the array holds fraction, x and y for each sample, with
            // fractions nondecreasing.
            float[] approximate = path.approximate(0.5f);
            approximate.getClass();
            this.points = approximate;
            return;
        }
        // An empty path is rejected; throw null follows, so the constructor never completes
        // normally.
        ErrorLog.raise(cannotCreateKeyframeFromPathError);
        throw null;
    }

    public PointF interpolate(float f, int startIndex, int endIndex) {
        // Example: samples at fractions 0.2 and 0.6 with f 0.3 give a local fraction of 0.25,
        // which lerp applies to both x and y.
        int start = startIndex * 3;
        int end = endIndex * 3;
        float startFraction = this.points[start];
        float fraction = (f - startFraction) / (this.points[end] - startFraction);
        float[] points = this.points;
        float startX = points[start + 1];
        float endX = points[end + 1];
        float startY = points[start + 2];
        float endY = points[end + 2];
        float x = CommonUtils.lerp(endX, startX, fraction, startX);
        float y = CommonUtils.lerp(endY, startY, fraction, startY);
        PointF pointF = this.tempPoint;
        pointF.set(x, y);
        return pointF;
    }

    public PointF getPointAt(int index) {
        int start = index * 3;
        float[] points = this.points;
        float x = points[start + 1];
        float y = points[start + 2];
        PointF pointF = this.tempPoint;
        pointF.set(x, y);
        return pointF;
    }

    @Override
    public Object getValue(float f) {
        float[] points = this.points;
        // Each sample takes three floats, so length counts samples.
        int length = points.length / 3;
        int low = 0;
        // Outside 0 to 1, the line through the nearest two samples is extended.
        if (f < 0.0f) {
            return interpolate(f, 0, 1);
        }
        if (f > 1.0f) {
            return interpolate(f, length - 2, length - 1);
        }
        if (f == 0.0f) {
            return getPointAt(0);
        }
        if (f == 1.0f) {
            return getPointAt(length - 1);
        }
        int high = length - 1;
        // Binary search for the sample whose fraction matches f.
        while (low <= high) {
            int mid = (low + high) / 2;
            float midFraction = points[mid * 3];
            if (f < midFraction) {
                high = mid - 1;
            } else if (f > midFraction) {
                low = mid + 1;
            } else {
                return getPointAt(mid);
            }
        }
        // With no exact match, high ends just below f and low just above it. Example: fractions 0,
        // 0.5, 1 and f 0.7 end with high 1 and low 2.
        return interpolate(f, high, low);
    }

    @Override
    public List<Keyframe<PointF>> getKeyframes() {
        // Always the shared empty iterable, since getValue works from the samples.
        return this.values;
    }
}
