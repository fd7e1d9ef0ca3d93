/*
 * Estimates how far and how long a fling travels from its starting velocity, using a
 * spline-deceleration model scaled by friction and screen density. The constructor fixes
 * physicalCoefficient from the density provider. getFlingInfo then combines the logarithm from
 * splineDeceleration with FlingDefaults.decelerationRate to build a FlingInfo value.
 */
package unnamed;

public final class FlingCalculator {
    public final DensityProvider density;
    public final float friction;
    public final float physicalCoefficient;

    /**
     * Immutable value compared on all three fields.
     */
    public static final class FlingInfo {
        public final float distance;
        public final long duration;
        public final float initialVelocity;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FlingInfo)) {
                return false;
            }
            FlingInfo flingInfo = (FlingInfo) obj;
            // Float.compare treats NaN as equal to NaN and tells 0.0f from -0.0f, which keeps
            // equals consistent with hashCode.
            if (Float.compare(this.initialVelocity, flingInfo.initialVelocity) != 0) {
                return false;
            }
            if (Float.compare(this.distance, flingInfo.distance) != 0) {
                return false;
            }
            return this.duration == flingInfo.duration;
        }

        @Override
        public final int hashCode() {
            return Long.hashCode(this.duration) + HashCodes.addFloat(this.distance, Float.hashCode(this.initialVelocity) * 31, 31);
        }

        @Override
        public final String toString() {
            return "FlingInfo(initialVelocity=" + this.initialVelocity + ", distance=" + this.distance + ", duration=" + this.duration + ')';
        }

        public FlingInfo(float initialVelocity, float distance, long duration) {
            this.initialVelocity = initialVelocity;
            this.distance = distance;
            this.duration = duration;
        }
    }

    public FlingCalculator(float friction, DensityProvider density) {
        this.friction = friction;
        this.density = density;
        float screenDensity = density.getDensity();
        float rate = FlingDefaults.decelerationRate;
        // Product of the density and fixed constants; the fling formulas scale by friction times
        // this value.
        this.physicalCoefficient = screenDensity * 386.0878f * 160.0f * 0.84f;
    }

    /**
     * With l from splineDeceleration and d the deceleration rate, distance is
     * exp(d/(d-1)*l)*friction*coefficient and duration is exp(l/(d-1))*1000. For example, when
     * |velocity|*0.35 equals friction*coefficient, l is 0, so distance equals friction*coefficient
     * and duration is 1000 for any d.
     */
    public final FlingInfo getFlingInfo(float velocity) {
        double splineDeceleration = splineDeceleration(velocity);
        double d = FlingDefaults.decelerationRate;
        return new FlingInfo(velocity, (float) (Math.exp(d / (d - 1.0d) * splineDeceleration) * ((double) (this.friction * this.physicalCoefficient))), (long) (Math.exp(splineDeceleration / (d - 1.0d)) * 1000.0d));
    }

    /**
     * Natural log of |velocity|*0.35 over friction times the coefficient, so a negative velocity
     * gives the same result as its positive counterpart.
     */
    public final double splineDeceleration(float velocity) {
        float[] table = SplineTables.values;
        return Math.log((double) (Math.abs(velocity) * 0.35f) / ((double) (this.friction * this.physicalCoefficient)));
    }
}
