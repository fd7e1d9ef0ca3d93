/*
 * Animates a point along the path of each keyframe. PathMeasure is rebound only when the keyframe
 * differs from lastPath. For keyframes with a path the result is the shared tempPoint, so callers
 * must copy it before the next call.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.ArrayList;

public final class PathValueCallback extends KeyframeAnimationBase {

    public final PointF tempPoint = new PointF();
    public final float[] posBuffer = new float[2];
    public final float[] tanBuffer = new float[2];

    public final PathMeasure pathMeasure = new PathMeasure();

    public PathPointKeyframe lastPath;

    public PathValueCallback(ArrayList arrayList) {
        super(arrayList);
    }

    // Positions the point along the keyframe path, extrapolating along the tangent outside [0, length].
    @Override
    public final Object getValue(ShapeKeyframe shapeKeyframe, float f) {
        PathPointKeyframe keyframe = (PathPointKeyframe) shapeKeyframe;
        Path path = keyframe.path;
        if (path == null) {
            return (PointF) shapeKeyframe.startValue;
        }
        PathPointKeyframe previous = this.lastPath;
        PathMeasure pathMeasure = this.pathMeasure;
        if (previous != keyframe) {
            pathMeasure.setPath(path, false);
            this.lastPath = keyframe;
        }
        float length = pathMeasure.getLength();
        float f2 = f * length;
        float[] fArr = this.posBuffer;
        float[] fArr2 = this.tanBuffer;
        // getPosTan clamps the distance to the path, so outside [0, length] the point sits at an
        // end and is pushed along that end's tangent by the overshoot.
        pathMeasure.getPosTan(f2, fArr, fArr2);
        float f3 = fArr[0];
        float f4 = fArr[1];
        PointF pointF = this.tempPoint;
        pointF.set(f3, f4);
        if (f2 < 0.0f) {
            pointF.offset(fArr2[0] * f2, fArr2[1] * f2);
            return pointF;
        }
        // Example: length 200 and f 1.1 give 220, so the end point moves 20 units along the end
        // tangent.
        if (f2 > length) {
            pointF.offset(fArr2[0] * (f2 - length), fArr2[1] * (f2 - length));
        }
        return pointF;
    }
}
