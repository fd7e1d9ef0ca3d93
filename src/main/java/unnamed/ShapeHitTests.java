/*
 * Hit-tests a point against a shape by intersecting paths, and against an axis-aligned ellipse by
 * the ellipse equation.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

public final class ShapeHitTests {
   public static final boolean isPointInShape(Shape shape, float x, float y) {
      // a tiny square around the point, intersected with the shape
      float left = x - 0.005F;
      float top = y - 0.005F;
      float right = x + 0.005F;
      float bottom = y + 0.005F;
      PathHolder point = PathPool.obtain();
      // NaN coordinates are reported to PathPool, but the square is still built from them.
      if (Float.isNaN(left) || Float.isNaN(top) || Float.isNaN(right) || Float.isNaN(bottom)) {
         PathPool.reportError("Invalid rectangle, make sure no value is NaN");
      }

      RectF bounds = point.bounds;
      if (bounds == null) {
         bounds = new RectF();
         point.bounds = bounds;
      }

      bounds.set(left, top, right, bottom);
      Path path = point.path;
      RectF rect = point.bounds;
      rect.getClass();
      path.addRect(rect, Path.Direction.CCW);
      PathHolder intersection = PathPool.obtain();
      // Any non-empty result of op mode 1 counts as a hit; both pooled holders are reset
      // afterwards.
      intersection.op(shape, point, 1);
      boolean empty = intersection.path.isEmpty();
      intersection.reset();
      point.reset();
      return empty ^ true;
   }

   public static final boolean isPointInEllipse(float x, float y, float centerX, float centerY, long radii) {
      x -= centerX;
      y -= centerY;
      // The high 32 bits of radii hold radiusX as float bits, the low 32 radiusY.
      float radiusX = Float.intBitsToFloat((int)(radii >> 32));
      float radiusY = Float.intBitsToFloat((int)(4294967295L & radii));
      // The boundary counts as inside: radii 2 and 1 with the point 2 right of center give 4/4 + 0
      // = 1.
      return x * x / (radiusX * radiusX) + y * y / (radiusY * radiusY) <= 1.0F;
   }
}
