/*
 * Float form of yd: a wraps this instance in a FloatSpecAdapter, and d passes c's long result to b
 * as its time, with the same from, to and rate.
 */
package unnamed;

public interface uv1 extends yd<Float> {
    @Override
    default TripleInterpolator a(v52 converter) {
        return new FloatSpecAdapter<>(this);
    }

    float b(long time, float from, float to, float rate);

    long c(float from, float to, float rate);

    default float d(float from, float to, float rate) {
        return b(c(from, to, rate), from, to, rate);
    }

    float e(long time, float from, float to, float rate);
}
