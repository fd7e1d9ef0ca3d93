/*
 * Eases progress by raising it to 1/exponent after clamping negatives to zero; exponent 2 maps
 * 0.25 to 0.5.
 */
package unnamed;

public final class PowerEasing implements DoubleTransform {
    public final double exponent;

    public PowerEasing(double exponent) {
        this.exponent = exponent;
    }

    @Override
    public final double apply(double progress) {
        if (progress < 0.0d) {
            progress = 0.0d;
        }
        return Math.pow(progress, 1.0d / this.exponent);
    }
}
