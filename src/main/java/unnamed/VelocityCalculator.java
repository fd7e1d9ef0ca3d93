/*
 * Computes a velocity vector at a given play time from per-component fling data, reusing one
 * vector that is created lazily across calls. For each component, the initial velocity selects a
 * fling from the converter. The result is the fling's average speed, scaled by clamped progress
 * and given the sign of the fling.
 */
package unnamed;

public final class VelocityCalculator<V extends Event> {

    public final VelocityConverter converter;
    /**
     * Always 0, because the only constructor sets it.
     */
    public final float threshold;
    public V position;
    public V velocityVector;
    public V acceleration;

    public VelocityCalculator(VelocityConverter converter) {
        this.converter = converter;
        this.threshold = 0.0F;
    }

    public final float getThreshold() {
        return this.threshold;
    }

    public final V calculateVelocity(long playTimeNanos, V initialValue, V initialVelocity) {

        Event velocityTemplate = this.velocityVector;

        // Created from the initial value on the first call; later calls overwrite the same
        // instance, so a returned vector changes on the next call.
        if (velocityTemplate == null) {
            velocityTemplate = initialValue.newZeroVector();
            this.velocityVector = (V) velocityTemplate;
        }

        Event result;

        int size = velocityTemplate.getSize();

        for (int i = 0; i < size; i++) {
            Event vec = this.velocityVector;

            if (vec == null) {
                Intrinsics.throwUninitialized("velocityVector");
                throw null;
            }

            initialValue.getClass();

            float component = initialVelocity.get(i);

            // Converts play time from nanoseconds to whole milliseconds by truncation.
            long millis = playTimeNanos / 1000000L;

            FlingCalculator.FlingInfo fling = this.converter.flingCalculator.getFlingInfo(component);

            long duration = fling.duration;

            // Example: 150 ms into a 300 ms fling gives 0.5 before clamping; a fling without
            // positive duration uses 1.
            float timeInterpolationFactor = duration > 0 ? (float) millis / duration : 1.0f;

            float vel = Clamp.clamp(timeInterpolationFactor).value;

            // distance divided by duration is per millisecond, so the factor 1000 gives units per
            // second; the sign comes from the fling's initial velocity.
            vec.set(i, Math.signum(fling.initialVelocity) * vel * fling.distance / duration * 1000.0F);
        }

        result = this.velocityVector;
        if (result == null) {
            Intrinsics.throwUninitialized("velocityVector");
            throw null;
        } else {
            return (V) result;
        }
    }
}
