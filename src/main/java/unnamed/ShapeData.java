/*
 * Mutable holder whose fields are set directly; the curve list reference is final, but its
 * contents can change.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * A shape data class containing the vertices and control points defining a shape.
 */
public final class ShapeData {

  public PointF initialPoint;
  public boolean closed;

  public final ArrayList<CurvePoint> curvePoints = new ArrayList<>();

  public ShapeData() {
  }

  public ShapeData(PointF initialPoint, boolean closed, List<CurvePoint> curves) {
    this.initialPoint = initialPoint;
    this.closed = closed;
    // Copies the curves into this object's own list, so later changes to the argument do not
    // affect it; a null list throws NullPointerException.
    curvePoints.addAll(curves);
  }

  @Override
  public final String toString() {
    return Formats.endWith(new StringBuilder().append("ShapeData{numCurves=")
        .append(curvePoints.size())
        .append("closed="), closed, '}');
  }
}
