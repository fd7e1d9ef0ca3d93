/*
 * Blends two keyframe shapes at a given progress into one reused ShapeData, then into one reused
 * Path, so frames don't allocate new shapes. interpolateValue blends the start point and, for
 * every curve point, both control points and the vertex. Any modifiers may then rewrite the
 * blended shape, and the result is traced as straight or cubic segments. Callers get the same Path
 * instance on every call, so its content is replaced on the next call.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class ShapeAnimation extends ShapeAnimatable {
  /** Interpolated shape, reused between frames. */
  public final ShapeData shape = new ShapeData();

  /** Reusable path that stores the computed shape. */
  public final Path path = new Path();

  public ArrayList modifiers;

  public ShapeAnimation(List keyframes) {
    super(keyframes);
  }

  @Override
  public final boolean hasModifiers() {
    List list = this.modifiers;
    return list != null && !list.isEmpty();
  }

  public Path lastPathCopy;
  public Path lastPath;

  @Override
  public final Object interpolateValue(ShapeKeyframe keyframe, float progress) {
    ShapeData shapeData1 = (ShapeData)keyframe.startValue;
    ShapeData shapeData2 = (ShapeData)keyframe.endValue;
    // A keyframe with no end value holds its start shape, so every progress yields that shape.
    if (shapeData2 == null) {
      shapeData2 = shapeData1;
    }

    ShapeData shapeData3 = this.shape;
    ArrayList curves = shapeData3.curvePoints;
    if (shapeData3.initialPoint == null) {
      shapeData3.initialPoint = new PointF();
    }

    // The blend is closed if either source shape is closed.
    shapeData3.closed = shapeData1.closed || shapeData2.closed;
    ArrayList shape1Curves = shapeData1.curvePoints;
    ArrayList shape2Curves = shapeData2.curvePoints;
    // A count mismatch only logs a warning; the longer shape's extra points are ignored because
    // only the shared count is blended.
    if (shape1Curves.size() != shape2Curves.size()) {
        Logger.warn("Curves must have the same number of control points. Shape 1: " + shape1Curves.size() + "\tShape 2: " + shape2Curves.size());
    }

    int pointCount = Math.min(shape1Curves.size(), shape2Curves.size());
    // The reused curve list is grown or trimmed to exactly pointCount; for example, 5 cached
    // points with shapes of 4 and 6 points removes one, leaving 4.
    if (curves.size() < pointCount) {
      int size = curves.size();

      while (size < pointCount) {
        curves.add(new CurvePoint());
        ++size;
      }
    } else if (curves.size() > pointCount) {

      for (int index = curves.size() - 1; index >= pointCount; --index) {
        curves.remove(curves.size() - 1);
      }
    }

    PointF startPoint1 = shapeData1.initialPoint;
    PointF startPoint2 = shapeData2.initialPoint;
    float startX = Interpolation.lerp(startPoint1.x, startPoint2.x, progress);
    float startY = Interpolation.lerp(startPoint1.y, startPoint2.y, progress);
    PointF startPointTarget = shapeData3.initialPoint;
    if (startPointTarget == null) {
      startPointTarget =  new PointF();
      shapeData3.initialPoint = startPointTarget;
    }
    startPointTarget.set(startX, startY);
   // Each target point is set with Interpolation.lerp from the matching start and end points at
   // the same progress.
   int curveIndex = curves.size() - 1;

    while(curveIndex >= 0) {
      CurvePoint curve1 = (CurvePoint) shape1Curves.get(curveIndex);
      CurvePoint curve2 = (CurvePoint) shape2Curves.get(curveIndex);
      PointF startCp1 = curve1.controlPoint1;
      PointF startCp2 = curve1.controlPoint2;
      PointF startVertex = curve1.vertex;
      PointF endCp1 = curve2.controlPoint1;
      PointF endCp2 = curve2.controlPoint2;
      PointF endVertex = curve2.vertex;
      PointF targetA = ((CurvePoint) curves.get(curveIndex)).controlPoint1;
      float x1 = startCp1.x;
      float x2 = endCp1.x;
      float xA = Interpolation.lerp(x1, x2, progress);
      float y1 = startCp1.y;
      float y2 = endCp1.y;
      float yA = Interpolation.lerp(y1, y2, progress);
      targetA.set(xA, yA);
      PointF targetB = ((CurvePoint) curves.get(curveIndex)).controlPoint2;
      float xB1 = startCp2.x;
      float xB2 = endCp2.x;
      float xB = Interpolation.lerp(xB1, xB2, progress);
      float yB1 = startCp2.y;
      float yB2 = endCp2.y;
      float yB = Interpolation.lerp(yB1, yB2, progress);
      targetB.set(xB, yB);
      PointF targetC = ((CurvePoint) curves.get(curveIndex)).vertex;
      float xC1 = startVertex.x;
      float xC2 = endVertex.x;
      float xC = Interpolation.lerp(xC1, xC2, progress);
      float yC1 = startVertex.y;
      float yC2 = endVertex.y;
      float yC = Interpolation.lerp(yC1, yC2, progress);
      targetC.set(xC, yC);
      --curveIndex;
    }

    List localModifiers = this.modifiers;
    if (localModifiers != null) {
      // Modifiers are applied from last to first
      for (int index = localModifiers.size() - 1; index >= 0; --index) {
        // Each modifier receives the previous one's output and may return a different ShapeData,
        // so the path is traced from whatever the first modifier in the list returns.
        ShapeModifier modifier = (ShapeModifier)this.modifiers.get(index);
        shapeData3 = modifier.apply(shapeData3);
      }
    }

    Path p = this.path;
    // Reset clears the previous frame's segments before the new shape is traced.
    p.reset();
    PointF startPoint = shapeData3.initialPoint;
    ArrayList curvePoints = shapeData3.curvePoints;
    p.moveTo(startPoint.x, startPoint.y);
    // The shared scratch point from Interpolation is overwritten here to track the previous
    // vertex, starting at the initial point.
    PointF scratchPoint = Interpolation.scratchPoint;
    scratchPoint.set(startPoint.x, startPoint.y);

    for(int i = 0; i < curvePoints.size(); ++i) {
      CurvePoint curvePoint = (CurvePoint)curvePoints.get(i);
      PointF cp1 = curvePoint.controlPoint1;
      PointF cp2 = curvePoint.controlPoint2;
      PointF vertex = curvePoint.vertex;
      // A segment whose first control point sits on the previous vertex and whose second sits on
      // its own vertex is straight, so lineTo is used; any other segment becomes a cubic Bezier.
      if (cp1.equals(scratchPoint) && cp2.equals(vertex)) {
        p.lineTo(vertex.x, vertex.y);
      } else {
        p.cubicTo(cp1.x, cp1.y, cp2.x, cp2.y, vertex.x, vertex.y);
      }

      scratchPoint.set(vertex.x, vertex.y);
    }

    // close() adds the segment back to the start point for closed shapes.
    if (shapeData3.closed) {
      p.close();
    }


    return p;
  }
}
