/*
 * Maps a play time in nanoseconds to an eased value between a start and a target, after a fixed
 * delay and over a fixed duration given in milliseconds. e clamps the time into the active window
 * and applies the easing curve, b estimates velocity from two calls to e, and c returns delay plus
 * duration.
 */
package unnamed;

public final class DelayedEasing implements FloatAnimationSpec {

    public final int iterationCount;
    public final EasingCurve easing;
    public final long durationNanos;
    public final long delayNanos;

    public DelayedEasing(int duration, int delay, EasingCurve easing) {
        this.iterationCount = duration;
        this.easing = easing;
        // Widening to long first avoids int overflow: 3000 ms gives 3,000,000,000 ns, which is
        // above Integer.MAX_VALUE.
        this.durationNanos = ((long)duration) * 1_000_000;
        this.delayNanos = ((long)delay) * 1_000_000;
    }

    // Rate of change over the last millisecond, scaled to one second
    @Override
    public float b(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        long diff = playTimeNanos - this.delayNanos;
        if (diff < 0L) {
            diff = 0L;
        }
        if (diff > this.durationNanos) {
            diff = this.durationNanos;
        }
        if (diff == 0L) {
            return initialVelocity;
        }
        // With less than 1 ms of active time, this time falls inside the delay, where e clamps it
        // to the start.
        long previousTimeNanos = diff - 1000000L + this.delayNanos;
        float previousPoint = this.e(previousTimeNanos, initialValue, targetValue, initialVelocity);
        float currentPoint = this.e(diff + this.delayNanos, initialValue, targetValue, initialVelocity);
        return (currentPoint - previousPoint) * 1000.0F;
    }

    @Override
    public long c(float initialValue, float targetValue, float initialVelocity) {
        return this.delayNanos + this.durationNanos;
    }

    // Eased value between initial and target at the given play time
    @Override
    public float e(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        long diff = playTimeNanos - this.delayNanos;
        if (diff < 0L) {
            diff = 0L;
        }

        if (diff > this.durationNanos) {
            diff = this.durationNanos;
        }

        // iterationCount holds the duration in ms, so zero skips the division and uses fraction 1
        // before easing. Duration 200 ms, delay 50 ms and play time 150 ms give 100/200 = 0.5
        // before easing.
        float easinglessPoint = this.iterationCount == 0 ? 1.0F : (float)diff / (float)this.durationNanos;
        float fraction = this.easing.transform(easinglessPoint);
        return targetValue * fraction + initialValue * (1.0F - fraction);
    }
}
