/*
 * Gives three kinds of shape a common way to report their bounding rectangle. One wraps a plain
 * rectangle and one asks an outline path. The third holds a rounded rectangle and builds a path
 * for it only when it is not simple. The rectangle and rounded-rectangle variants compare by their
 * stored shape. The path-backed one keeps identity equality.
 */
package unnamed;

public abstract class ShapeBounds {
    public abstract ScopeRect getBounds();

    public static final class RectBoundsShape extends ShapeBounds {
        public final ScopeRect rect;

        public RectBoundsShape(ScopeRect rect) {
            this.rect = rect;
        }

        @Override
        public ScopeRect getBounds() {
            return rect;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other)
                return true;
            if (!(other instanceof ShapeBounds.RectBoundsShape))
                return false;
            ScopeRect otherRect = ((ShapeBounds.RectBoundsShape) other).rect;
            // Equality rests only on the wrapped rectangle, matching hashCode.
            if (!Intrinsics.areEqual(rect, otherRect))
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            return rect.hashCode();
        }
    }

    /**
     * This variant does not override equals or hashCode, so two instances are equal only when they
     * are the same object.
     */
    public static final class ViewBoundsShape extends ShapeBounds {
        public final OutlinePath view;

        public ViewBoundsShape(OutlinePath view) {
            this.view = view;
        }

        @Override
        public ScopeRect getBounds() {
            return view.getBounds();
        }
    }

    public static final class PathBoundsShape extends ShapeBounds {
        public final RoundedRect shape;
        public final ShapePath path;

        public PathBoundsShape(RoundedRect shape) {
            this.shape = shape;
            ShapePath shapePath;
            // A path is built only for a shape that isSimple rejects; simple shapes keep path as
            // null.
            if (!StringUtils2.isSimple(shape)) {
                shapePath = PathFactory.create();
                shapePath.addRoundedRect(shape);
            } else {
                shapePath = null;
            }
            this.path = shapePath;
        }

        @Override
        public ScopeRect getBounds() {
            // A new rectangle is built on each call from the four edges, so the corner radii are
            // left out.
            RoundedRect bounds = shape;
            return new ScopeRect(bounds.left, bounds.top, bounds.right, bounds.bottom);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other)
                return true;
            if (!(other instanceof ShapeBounds.PathBoundsShape))
                return false;
            RoundedRect otherShape = ((ShapeBounds.PathBoundsShape) other).shape;
            // The path is derived from the shape, so equality and hashCode use the shape alone.
            if (!Intrinsics.areEqual(shape, otherShape))
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            return shape.hashCode();
        }
    }
}
