/*
 * Computes an animated value of type T from a list of keyframes, each with a fraction, a value and
 * an optional TimeInterpolator. The constructor caches the first keyframe, the last keyframe and
 * the last one's interpolator. getValue takes one of four paths: a direct first-to-last blend for
 * exactly two keyframes, extrapolation from the first segment at or below 0, extrapolation from
 * the last segment at or above 1, or a search for the segment that holds the fraction. The result
 * comes from the evaluator, except when the search runs past every keyframe.
 */
package unnamed;

import android.animation.TimeInterpolator;

import java.util.ArrayList;
import java.util.List;

public final class MultiKeyframeSet<T> extends KeyframeSetBase<T> {
    public final AnimationEvaluators.TypedEvaluator<T> evaluator;
    public final ArrayList keyframes;
    public final KeyframePoint<T> firstKeyframe;
    public final KeyframePoint<T> lastKeyframe;
    public final TimeInterpolator interpolator;

    public MultiKeyframeSet(AnimationEvaluators.TypedEvaluator<T> evaluator, ArrayList keyframes) {
        this.evaluator = evaluator;
        this.keyframes = keyframes;
        this.firstKeyframe = (KeyframePoint) CollectionHelper.first(keyframes);
        this.lastKeyframe = (KeyframePoint) CollectionHelper.last(keyframes);
        // Only the two-keyframe path reads this cached interpolator. The other paths use the
        // interpolator of their segment's end keyframe.
        this.interpolator = this.lastKeyframe.interpolator;
    }

    @Override
    public final T getValue(float fraction) {
        float interpolation;
        T end;
        ArrayList list = this.keyframes;
        int size = list.size();
        KeyframePoint<T> first = this.firstKeyframe;
        KeyframePoint<T> last = this.lastKeyframe;
        AnimationEvaluators.TypedEvaluator<T> evaluator = this.evaluator;
        // With exactly two keyframes, the stored fractions are not read and the interpolated input
        // goes straight to the evaluator. So fraction 0.25 with no interpolator blends first and
        // last at 0.25, even if their fractions are not 0 and 1.
        if (size == 2) {
            TimeInterpolator timeInterpolator = this.interpolator;
            float interpolated = timeInterpolator != null ? timeInterpolator.getInterpolation(fraction) : fraction;
            T start = first.value;
            if (start != null) {
                end = last.value;
                if (end != null) {
                    return evaluator.evaluate(interpolated, start, end);
                }
                // A null value on either side of any segment ends in dn2.e(). The throw null after
                // it raises a NullPointerException if that call returns.
                dn2.e();
                throw null;
            }
            dn2.e();
            throw null;
        } else if (fraction <= 0.0f) {
            // With a single keyframe, get(1) throws IndexOutOfBoundsException.
            KeyframePoint<T> second = (KeyframePoint<T>) list.get(1);
            TimeInterpolator secondInterpolator = second.interpolator;
            if (secondInterpolator != null) {
                // Here the interpolator is applied to the raw fraction before it is scaled into
                // the segment, which is the reverse of the search path below. Example: first at 0,
                // second at 0.5, no interpolator and fraction -0.25 give (-0.25 - 0) / 0.5 = -0.5,
                // so the evaluator extrapolates backwards.
                fraction = secondInterpolator.getInterpolation(fraction);
            }
            float startFraction = first.fraction;
            float segmentFraction = (fraction - startFraction) / (second.fraction - startFraction);
            T start = first.value;
            if (start != null) {
                T secondValue = second.value;
                if (secondValue != null) {
                    return evaluator.evaluate(segmentFraction, start, secondValue);
                }
                dn2.e();
                throw null;
            }
            dn2.e();
            throw null;
        } else if (fraction >= 1.0f) {
            KeyframePoint<T> beforeLast = (KeyframePoint<T>) list.get(size - 2);
            TimeInterpolator lastInterpolator = last.interpolator;
            if (lastInterpolator != null) {
                fraction = lastInterpolator.getInterpolation(fraction);
            }
            float startFraction = beforeLast.fraction;
            // Example: before-last at 0.5, last at 1.0 and fraction 1.2 with no interpolator give
            // (1.2 - 0.5) / 0.5 = 1.4, beyond the end of the segment.
            float segmentFraction = (fraction - startFraction) / (last.fraction - startFraction);
            T start = beforeLast.value;
            if (start != null) {
                T lastValue = last.value;
                if (lastValue != null) {
                    return evaluator.evaluate(segmentFraction, start, lastValue);
                }
                dn2.e();
                throw null;
            }
            dn2.e();
            throw null;
        } else {
            KeyframePoint<T> previous = first;
            // Walks keyframes in list order, so fractions are expected to ascend, and the first
            // keyframe whose fraction exceeds the input ends the segment. Example: fractions 0,
            // 0.4 and 1.0 with input 0.7 pass 0.4, stop at 1.0 and give (0.7 - 0.4) / 0.6 = 0.5.
            // The end keyframe's interpolator is then applied to that 0.5.
            for (int i = 1; i < size; i++) {
                KeyframePoint<T> current = (KeyframePoint<T>) list.get(i);
                float currentFraction = current.fraction;
                if (fraction < currentFraction) {
                    TimeInterpolator currentInterpolator = current.interpolator;
                    float previousFraction = previous.fraction;
                    float segmentFraction = (fraction - previousFraction) / (currentFraction - previousFraction);
                    if (currentInterpolator != null) {
                        interpolation = currentInterpolator.getInterpolation(segmentFraction);
                    } else {
                        interpolation = segmentFraction;
                    }
                    T start = previous.value;
                    if (start != null) {
                        T currentValue = current.value;
                        if (currentValue != null) {
                            return evaluator.evaluate(interpolation, start, currentValue);
                        }
                        dn2.e();
                        throw null;
                    }
                    dn2.e();
                    throw null;
                }
                previous = current;
            }
            // This is reached only when no keyframe fraction is above the input, for example a
            // last keyframe at 0.8 with input 0.9. The last value is then returned without
            // blending.
            T lastValue = last.value;
            if (lastValue != null) {
                return lastValue;
            }
            dn2.e();
            throw null;
        }
    }

    @Override
    public final List<KeyframePoint<T>> getKeyframes() {
        // Returns the held list itself, so changes made through it affect later getValue calls.
        // The cached first and last keyframes keep their values from construction.
        return this.keyframes;
    }
}
