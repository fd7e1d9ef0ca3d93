/*
 * Records drawing steps from a pen position set by reset, then replays them onto an Android Path
 * through applyTo. Each lineTo appends a LineSegment to segments, measures the heading of the new
 * line from the current point, and records heading changes in transitions through addArc. applyTo
 * replays only the segments list, in insertion order. currentX, currentY and currentAngle are
 * shared state that lineTo advances, so the order of calls sets the shape.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;

public final class ArcPathBuilder {

    @Deprecated
    public float rectSize;
    @Deprecated
    public float currentX;
    @Deprecated public float currentY;
    @Deprecated public float currentAngle;
    @Deprecated public float endAngle;
    /**
     * Drawable steps, replayed in order by applyTo.
     */
    public final ArrayList<PathSegment> segments;
    /**
     * Heading records: one ArcTangent per lineTo and one ArcSweep per turn that addArc accepts.
     * applyTo does not read this list.
     */
    public final ArrayList<Segment> transitions;

    public static final class ArcSegment extends PathSegment {

        @Deprecated
        public final float left;
        @Deprecated
        public final float top;
        @Deprecated
        public final float right;
        @Deprecated
        public final float bottom;
        @Deprecated
        public float startAngle;
        @Deprecated public float sweepAngle;
        /**
         * Static scratch rectangle shared by every ArcSegment. It is refilled just before each
         * arcTo.
         */
        public static final RectF bounds = new RectF();

        @Override
        public final void applyTo(Matrix matrix, Path path) {
            // The inverse goes into the segment's own matrix, so the caller's matrix is left
            // untouched. The path is moved into untransformed space, the step is added there, and
            // the path is then mapped back with the original matrix.
            matrix.invert(this.matrix);
            path.transform(this.matrix);
            ArcSegment.bounds.set(this.left, this.top, this.right, this.bottom);
            path.arcTo(ArcSegment.bounds, this.startAngle, this.sweepAngle, false);
            path.transform(matrix);
        }

        public ArcSegment(float left, float top, float right, float bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
            this.startAngle = 0.0f;
            this.sweepAngle = 0.0f;
        }

    }

    public static final class LineSegment extends PathSegment {

        public float endX;
        public float endY;

        @Override
        public final void applyTo(Matrix matrix, Path path) {
            matrix.invert(this.matrix);
            path.transform(this.matrix);
            path.lineTo(this.endX, this.endY);
            path.transform(matrix);
        }

    }

    public static final class ArcTangent extends Segment {

        public final LineSegment segment;
        public final float previousX;
        public final float previousY;

        /**
         * Heading in degrees from the previous point to the line's end, taken as atan of dy/dx, so
         * it lies between -90 and 90. Example: from (0,10) to (10,20) gives atan(1) = 45. When dx
         * is 0 and dy is not, the division gives an infinity and the result is ±90. When both are
         * 0, the result is NaN.
         */
        public final float getAngle() {
            return (float) Math.toDegrees(Math.atan(
                    (this.segment.endY - this.previousY) / (this.segment.endX - this.previousX)));
        }

        public ArcTangent(LineSegment segment, float previousX, float previousY) {
            this.segment = segment;
            this.previousX = previousX;
            this.previousY = previousY;
        }

    }

    public static final class ArcSweep extends Segment {
        public ArcSweep(ArcSegment segment) {}
    }

    public abstract static class PathSegment {

        public final Matrix matrix;

        public abstract void applyTo(Matrix matrix, Path path);

        public PathSegment() {
            this.matrix = new Matrix();
        }
    }

    public abstract static class Segment {

        static {
            new Matrix();
        }

        public Segment() {
            new Matrix();
        }
    }

    /**
     * The pen starts at (0, rectSize). endAngle wraps below 360 when the sum is nonnegative; for
     * example, 300 + 90 gives 30.
     */
    public final void reset(float rectSize, float startAngle, float sweepAngle) {
        this.rectSize = rectSize;
        this.currentX = 0.0f;
        this.currentY = rectSize;
        this.currentAngle = startAngle;
        this.endAngle = (startAngle + sweepAngle) % 360.0f;
        this.segments.clear();
        this.transitions.clear();
    }

    public final void applyTo(Matrix matrix, Path path) {
        ArrayList<PathSegment> segments = this.segments;
        int i = 0;
        int l = this.segments.size();
        while (i < l) {
            PathSegment pathSegment = segments.get(i);
            pathSegment.applyTo(matrix, path);
            ++i;
        }
    }

    public final void lineTo(float x2, float y2) {
        LineSegment segment = new LineSegment();
        segment.endX = x2;
        segment.endY = y2;
        this.segments.add(segment);
        ArcTangent arcTangent = new ArcTangent(segment, this.currentX, this.currentY);
        // Headings are offset by 270 degrees; for example, a 45 degree line gives 315.
        float angle = arcTangent.getAngle() + 270.0f;
        float endAngle = arcTangent.getAngle() + 270.0f;
        // This must run before currentAngle is updated, because addArc measures the turn from the
        // old heading.
        this.addArc(angle);
        this.transitions.add(arcTangent);
        this.currentAngle = endAngle;
        this.currentX = x2;
        this.currentY = y2;
    }

    public final void addArc(float endAngle) {
        if (this.currentAngle == endAngle) {
            return;
        }

        // The turn is brought into 0 to 360 by adding 360 before %. Example: from 350 to 10 gives
        // (360 + (10 - 350)) % 360 = 20. A turn above 180 is dropped and leaves currentAngle
        // unchanged.
        float sweepAngle = (360.0f + (endAngle - this.currentAngle)) % 360.0f;
        if (sweepAngle > 180.0f) {
            return;
        }

        float currentX = this.currentX;
        float currentY = this.currentY;
        ArcSegment segment = new ArcSegment(currentX, currentY, currentX, currentY);
        segment.startAngle = this.currentAngle;
        segment.sweepAngle = sweepAngle;
        transitions.add(new ArcSweep(segment));
        this.currentAngle = endAngle;
    }

    /**
     * Both lists must exist before reset, because reset clears them.
     */
    public ArcPathBuilder() {
        this.transitions = new ArrayList<>();
        this.segments = new ArrayList<>();
        this.reset(0.0f, 270.0f, 0.0f);
    }

}
