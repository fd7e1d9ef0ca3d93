/*
 * Immutable layout scope that fixes the screen width, layout direction, density and font scale at
 * construction; each getter returns its stored value.
 */
package unnamed;

public final class ScreenDensity extends LayoutPlacer.Scope {
    public final LayoutDirectionValue layoutDirection;
    public final int screenWidth;

    @Override
    public LayoutDirectionValue getLayoutDirection() {
        return this.layoutDirection;
    }

    @Override
    public float getDensity() {
        return this.density;
    }

    public final float density;

    public final float fontScale;

    @Override
    public int getScreenWidth() {
        return this.screenWidth;
    }

    @Override
    public float getFontScale() {
        return this.fontScale;
    }

    /**
     * The parameter order differs from the field order, and the two float parameters sit side by
     * side, so swapping density and font scale at a call site still compiles.
     */
    public ScreenDensity(int screenWidth, LayoutDirectionValue layoutDirection, float density, float fontScale) {
        this.screenWidth = screenWidth;
        this.layoutDirection = layoutDirection;
        this.density = density;
        this.fontScale = fontScale;
    }
}
