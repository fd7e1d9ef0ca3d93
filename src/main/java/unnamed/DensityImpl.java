/*
 * Immutable value holding a display density and a font scale; equality, hashing and the text form
 * are all derived from both fields.
 */
package unnamed;

public final class DensityImpl implements Density {
    public final float density;
    public final float fontScale;

    public DensityImpl(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    @Override
    public float getDensity() {
        return this.density;
    }

    @Override
    public float getFontScale() {
        return this.fontScale;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DensityImpl)) {
            return false;
        }
        DensityImpl other = (DensityImpl) obj;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, which
        // matches Float.hashCode and keeps equals consistent with hashCode.
        if (Float.compare(this.density, other.density) == 0 && Float.compare(this.fontScale, other.fontScale) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Usual 31-multiplier combination: the density hash times 31, plus the fontScale hash.
        return Float.hashCode(this.fontScale) + (Float.hashCode(this.density) * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DensityImpl(density=");
        sb.append(this.density);
        sb.append(", fontScale=");
        return ArgHelper.finish(sb, this.fontScale, ')');
    }
}
