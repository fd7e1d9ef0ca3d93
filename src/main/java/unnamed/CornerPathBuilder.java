/*
 * Builds an Android Path for a rectangle whose four corners are shaped by the corner treatments of
 * a ShapeAppearanceModel. In buildPath, each treatment first draws its corner into one of four
 * ArcPathBuilder edges. A matrix then places that edge at its corner of the bounds, and a second
 * matrix sits at the edge's end for the straight run that follows. The corners are then walked in
 * order and joined into one outline, and any connector that overlaps a corner goes into a separate
 * path that is unioned in at the end. Every Matrix, Path and array field is scratch state
 * overwritten by each call, which is why getInstance shares one instance only on the main thread.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Looper;

import java.util.ArrayList;

public final class CornerPathBuilder {
    /**
     * Per corner, a frame for the straight connector, placed at the mapped end point of that
     * corner's edge and turned by the same angle as the edge.
     */
    public final Matrix[] cornerTransforms = new Matrix[4];
    public final Path cornerPath = new Path();
    public final Path rectPath = new Path();
    /**
     * Corner shapes filled by the treatments in buildPath, indexed in the same corner order used
     * there.
     */
    public final ArcPathBuilder[] edges = new ArcPathBuilder[4];
    /**
     * Per corner, moves an edge drawn around the origin to its corner point of the bounds and
     * turns it by a multiple of 90 degrees.
     */
    public final Matrix[] edgeTransforms = new Matrix[4];
    /**
     * Scratch values reused by every buildPath and hasIntersection call; their contents hold only
     * until the next step overwrites them.
     */
    public final PointF tempPoint = new PointF();
    public final ArcPathBuilder tempEdge = new ArcPathBuilder();
    public final float[] tempPoints = new float[2];
    public final float[] tempPoint2 = new float[2];
    public final Path tempPath = new Path();
    public final Path intersectPath = new Path();

    /**
     * Fills all four slots so buildPath and hasIntersection can index any corner without null
     * checks.
     */
    public CornerPathBuilder() {
        for (int i = 0; i < 4; i++) {
            this.edges[i] = new ArcPathBuilder();
            this.edgeTransforms[i] = new Matrix();
            this.cornerTransforms[i] = new Matrix();
        }
    }

    // The main thread shares one instance; other threads get their own.
    public static CornerPathBuilder getInstance() {
        return Looper.getMainLooper().getThread() == Thread.currentThread() ? SingletonHolder.INSTANCE : new CornerPathBuilder();
    }

    /**
     * Rewinds the output path first, so it ends up holding only this shape. When cornerSizes is
     * given, it must have four entries and replaces the model's sizes with fixed ones in the same
     * corner order. When pathStartingCallback is not null, its owner receives a snapshot of each
     * corner edge and connector together with its matrix.
     */
    public final void buildPath(ShapeAppearanceModel shapeAppearance, float[] cornerSizes, float interpolation, RectF bounds, ShapePath.PathCallback pathStartingCallback, Path path) {
        path.rewind();
        this.cornerPath.rewind();
        this.rectPath.rewind();
        // rectPath holds the plain bounds rectangle, used to clip connectors that overlap a
        // corner.
        this.rectPath.addRect(bounds, Path.Direction.CW);
        for (int i = 0; i < 4; i++) {
            // Index to corner: 0 top right, 1 bottom right, 2 bottom left, 3 top left; the same
            // order picks the treatment below and the corner point further down.
            CornerSize size = cornerSizes == null
                    ? (i != 1 ? i != 2 ? i != 3 ? shapeAppearance.topRightCornerSize : shapeAppearance.topLeftCornerSize : shapeAppearance.bottomLeftCornerSize : shapeAppearance.bottomRightCornerSize)
                    : new FixedCornerSize(cornerSizes[i]);
            MathUtil treatment = i != 1 ? i != 2 ? i != 3 ? shapeAppearance.topRightCorner : shapeAppearance.topLeftCorner : shapeAppearance.bottomLeftCorner : shapeAppearance.bottomRightCorner;
            treatment.getCornerPath(this.edges[i], interpolation, size.getCornerSize(bounds));
            int startAngle = (i + 1) % 4;
            // The rotation grows by 90 degrees per corner but is offset by one: corner 0 gets 90,
            // 1 gets 180, 2 gets 270 and 3 gets 0.
            float f = startAngle * 90;
            this.edgeTransforms[i].reset();
            PointF tempPoint = this.tempPoint;
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        tempPoint.set(bounds.right, bounds.top);
                    } else {
                        tempPoint.set(bounds.left, bounds.top);
                    }
                } else {
                    tempPoint.set(bounds.left, bounds.bottom);
                }
            } else {
                tempPoint.set(bounds.right, bounds.bottom);
            }
            // setTranslate followed by preRotate rotates a local point first and translates it
            // second. For example, with bounds (0, 0, 100, 50), corner 0 turns a point by 90
            // degrees about the origin and then shifts it by (100, 0).
            this.edgeTransforms[i].setTranslate(this.tempPoint.x, this.tempPoint.y);
            this.edgeTransforms[i].preRotate(f);
            float[] points = this.tempPoints;
            ArcPathBuilder edge = this.edges[i];
            points[0] = edge.endX;
            points[1] = edge.endY;
            // The edge's mapped end point becomes the origin of this corner's connector frame.
            this.edgeTransforms[i].mapPoints(points);
            this.cornerTransforms[i].reset();
            this.cornerTransforms[i].setTranslate(this.tempPoints[0], this.tempPoints[1]);
            this.cornerTransforms[i].preRotate(f);
        }
        for (int i2 = 0; i2 < 4; i2++) {
            ArcPathBuilder currentEdge = this.edges[i2];
            float[] startPoint = this.tempPoints;
            startPoint[0] = 0.0f;
            startPoint[1] = currentEdge.startY;
            this.edgeTransforms[i2].mapPoints(startPoint);
            // The first corner opens the outline; each later corner is joined to the previous
            // connector by a straight line to its own start.
            if (i2 == 0) {
                path.moveTo(this.tempPoints[0], this.tempPoints[1]);
            } else {
                path.lineTo(this.tempPoints[0], this.tempPoints[1]);
            }
            this.edges[i2].applyToPath(this.edgeTransforms[i2], path);
            if (pathStartingCallback != null) {
                ArcPathBuilder segmentEdge = this.edges[i2];
                Matrix matrix = this.edgeTransforms[i2];
                ShapePath shapePath = pathStartingCallback.owner;
                // Clears this edge's flag and stores copies of the edge's operation list and
                // matrix, so later resets of the shared builders do not change the snapshot's list
                // or matrix.
                shapePath.edgeFlags.set(i2, false);
                segmentEdge.addShadowSegment(segmentEdge.shadowAngle);
                shapePath.edgeSegments[i2] = new SegmentSnapshot(new ArrayList(segmentEdge.operations), new Matrix(matrix));
            }
            int endAngle = (i2 + 1) % 4;
            float[] endPoint = this.tempPoints;
            ArcPathBuilder finishedEdge = this.edges[i2];
            endPoint[0] = finishedEdge.endX;
            endPoint[1] = finishedEdge.endY;
            this.edgeTransforms[i2].mapPoints(endPoint);
            float[] nextStart = this.tempPoint2;
            ArcPathBuilder nextEdge = this.edges[endAngle];
            nextStart[0] = 0.0f;
            nextStart[1] = nextEdge.startY;
            this.edgeTransforms[endAngle].mapPoints(nextStart);
            // Gap from this corner's end to the next corner's start, shortened by 0.001 and
            // clamped at zero; for example, points (100, 10) and (100, 40) give 29.999.
            float max = Math.max((float) Math.hypot(this.tempPoints[0] - this.tempPoint2[0], this.tempPoints[1] - this.tempPoint2[1]) - 0.001f, 0.0f);
            float[] edgeEnd = this.tempPoints;
            ArcPathBuilder sameEdge = this.edges[i2];
            edgeEnd[0] = sameEdge.endX;
            edgeEnd[1] = sameEdge.endY;
            this.edgeTransforms[i2].mapPoints(edgeEnd);
            float abs = (i2 == 1 || i2 == 3) ? Math.abs(bounds.centerX() - this.tempPoints[0]) : Math.abs(bounds.centerY() - this.tempPoints[1]);
            // Straight connection from the end of this corner to the start of the next one
            ArcPathBuilder connector = this.tempEdge;
            // Restarts the shared scratch edge and gives it a single straight run of length max
            // along its local x axis, which cornerTransforms[i2] places between the two corners.
            connector.reset(0.0f, 270.0f, 0.0f);
            connector.lineTo(max, 0.0f);
            this.tempPath.reset();
            this.tempEdge.applyToPath(this.cornerTransforms[i2], this.tempPath);
            // A connector touching either neighbouring corner is drawn as its own subpath in
            // cornerPath instead of extending the main outline.
            if (hasIntersection(this.tempPath, i2) || hasIntersection(this.tempPath, endAngle)) {
                Path clipped = this.tempPath;
                clipped.op(clipped, this.rectPath, Path.Op.DIFFERENCE);
                float[] connectorStart = this.tempPoints;
                connectorStart[0] = 0.0f;
                connectorStart[1] = this.tempEdge.startY;
                this.cornerTransforms[i2].mapPoints(connectorStart);
                this.cornerPath.moveTo(this.tempPoints[0], this.tempPoints[1]);
                this.tempEdge.applyToPath(this.cornerTransforms[i2], this.cornerPath);
            } else {
                this.tempEdge.applyToPath(this.cornerTransforms[i2], path);
            }
            if (pathStartingCallback != null) {
                Matrix matrix = this.cornerTransforms[i2];
                ShapePath shapePath = pathStartingCallback.owner;
                // Connector flags sit after the four edge flags, at indices 4 to 7.
                shapePath.edgeFlags.set(i2 + 4, false);
                this.tempEdge.addShadowSegment(this.tempEdge.shadowAngle);
                shapePath.cornerSegments[i2] = new SegmentSnapshot(new ArrayList(this.tempEdge.operations), new Matrix(matrix));
            }
        }
        path.close();
        this.cornerPath.close();
        // With no overlapping connectors the outline is already complete and the union step is
        // skipped.
        if (this.cornerPath.isEmpty()) {
            return;
        }
        path.op(this.cornerPath, Path.Op.UNION);
    }

    /**
     * Draws the given corner's edge into intersectPath, then replaces cornerPath's contents with
     * its intersection with that edge, so the caller's path is changed after the call. The result
     * is true exactly when the bounds of that intersection are non-empty.
     */
    public final boolean hasIntersection(Path cornerPath, int cornerPosition) {
        this.intersectPath.reset();
        this.edges[cornerPosition].applyToPath(this.edgeTransforms[cornerPosition], this.intersectPath);
        RectF rectF = new RectF();
        cornerPath.computeBounds(rectF, true);
        this.intersectPath.computeBounds(rectF, true);
        cornerPath.op(this.intersectPath, Path.Op.INTERSECT);
        cornerPath.computeBounds(rectF, true);
        return !rectF.isEmpty() || (rectF.width() > 1.0f && rectF.height() > 1.0f);
    }

    /**
     * Holder class, so the shared instance is only created when INSTANCE is first read.
     */
    public static final class SingletonHolder {
        public static final CornerPathBuilder INSTANCE = new CornerPathBuilder();
    }
}
