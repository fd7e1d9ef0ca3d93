/*
 * Holds a shared rectangle shape whose createShape builds rectangle bounds from the size alone,
 * without using layout direction or density.
 */
package unnamed;

public final class Shapes {

    public static final ContentColorValue RECTANGLE = new ContentColorValue() {
        @Override
        public final ShapeBounds createShape(long size, LayoutDirectionType layoutDirection, DensityProvider density) {
            return new ShapeBounds.RectBoundsShape(RectMath.rectOf(0L, size));
        }

        @Override
        public final String toString() {
            return "RectangleShape";
        }
    };

}
