package unnamed;

/**
 * Raises the input to a fixed exponent after clamping negatives to zero: with exponent 2, -3 gives
 * 0 and 3 gives 9.
 */
public final class PowerCurveFunction implements DoubleTransform {
    public final double exponent;

    public PowerCurveFunction(double d) {
        this.exponent = d;
    }

    @Override // unnamed.DoubleTransform
    public final double apply(double d) {
        return Math.pow(d < 0.0d ? 0.0d : d, this.exponent);
    }
}
