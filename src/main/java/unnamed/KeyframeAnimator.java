/*
 * Computes an animated value at elapsedTime from a set of keyframes. The constructor copies the
 * keyframes and sorts them by start and end time. It then works out the total duration and fills
 * each later keyframe's empty entries from the value its predecessor ends with. getValue picks the
 * latest keyframe that has started, turns the elapsed time into a fraction with repeat and reverse
 * handling, interpolates it, and transforms the result.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class KeyframeAnimator<V> {
    public static final LinearInterpolator DEFAULT_INTERPOLATOR = new LinearInterpolator();
    public static final KeyframeComparator COMPARATOR = KeyframeComparator.INSTANCE;
    /**
     * Set by callers; getValue reads it fresh on each call.
     */
    public long elapsedTime;
    public final ArrayList<UpdateListener> listeners;
    public final ArrayList keyframes;
    /**
     * Largest getTotalDuration among the keyframes, or -1 as soon as one is endless, and 0 for an
     * empty list. Durations 300 and 500 give 500; 300 and -1 give -1.
     */
    public final long totalDuration;

    public KeyframeAnimator(List<? extends Keyframe<?, V>> keyframes) {
        this.listeners = new ArrayList<>();
        // Copied, so sorting does not reorder the caller's list.
        this.keyframes = new ArrayList(keyframes);
        Collections.sort(this.keyframes, COMPARATOR);

        long total = 0L;
        int size = this.keyframes.size();
        int i = 0;

        for (; i < size; ++i) {
            Keyframe keyframe = (Keyframe) this.keyframes.get(i);
            long frameDuration = keyframe.getTotalDuration();
            if (frameDuration == -1L) {
                total = -1L;
                break;
            }

            total = Math.max(frameDuration, total);
        }

        this.totalDuration = total;
        List sorted = this.keyframes;
        Keyframe prevKeyframe = null;
        Iterator iterator = sorted.iterator();

        // Each keyframe after the first starts from the value the previous one ends with
        while (iterator.hasNext()) {
            Keyframe keyframe = (Keyframe) iterator.next();
            if (prevKeyframe != null) {
                // The predecessor's value at fraction 1.0, transformed as getValue would return
                // it.
                Object previousTransformedValue = prevKeyframe.transformer.transform(prevKeyframe.valueSet.valueAt(1.0F));
                // Set on every keyframe after the first, even when none of its entries is null.
                keyframe.chained = true;
                Iterable entries = keyframe.valueSet.getEntries();
                Iterator entryIterator = entries.iterator();

                while (entryIterator.hasNext()) {
                    KeyframeEntry entry = (KeyframeEntry) entryIterator.next();
                    // Only null entries are filled, and explicit values are kept. Filling needs a
                    // BidirectionalValueTransformer, whose reverse turns the transformed value back
                    // into an entry value; otherwise construction stops in Helpers.fail.
                    if (entry.value == null) {
                        Keyframe.ValueTransformer transformer = keyframe.transformer;
                        if (!(transformer instanceof Keyframe.BidirectionalValueTransformer)) {
                            Helpers.fail("Transformer ", transformer.getClass().getName(), " must be a BidirectionalValueTransformer");
                            throw null;
                        }

                        entry.value = ((Keyframe.BidirectionalValueTransformer) transformer).reverse(previousTransformedValue);
                    }
                }
            }

            prevKeyframe = keyframe;
        }

    }

    public final V getValue() {
        // The list must not be empty, or get(-1) throws. The search starts from the last keyframe
        // and walks backward for the latest one whose start time has passed.
        Keyframe keyframe = (Keyframe) this.keyframes.get(this.keyframes.size() - 1);
        if (keyframe.startTime > this.elapsedTime) {
            // Falls back to the first keyframe when none has started yet
            for (int i = this.keyframes.size() - 1; i >= 0; --i) {
                Keyframe keyframeAt = (Keyframe) this.keyframes.get(i);
                keyframe = keyframeAt;
                if (keyframeAt.startTime <= this.elapsedTime) {
                    break;
                }
            }
        }

        TimeInterpolator interpolator = keyframe.interpolator;
        if (interpolator == null) {
            interpolator = DEFAULT_INTERPOLATOR;
        }

        long keyframeStartTime = keyframe.startTime;
        float fraction = 1.0F;
        // A zero duration jumps straight to fraction 1, the end value.
        if (keyframe.duration != 0.0F) {
            float animationFraction = 1.0F;
            long keyframeDuration = keyframe.getTotalDuration();
            long interpolatedElapsedTime = this.elapsedTime;
            // The elapsed time is capped at the keyframe's total duration, unless that duration is
            // -1 (endless).
            if (keyframeDuration != -1L) {
                interpolatedElapsedTime = Math.min((long) interpolatedElapsedTime, keyframeDuration);
            }

            float interpolatedDuration = (float) interpolatedElapsedTime - (float) keyframeStartTime;
            float progress = interpolatedDuration / (float) keyframe.duration;
            float floor = (float) Math.floor((double) progress);
            // An exact positive whole progress counts as the end of the previous iteration, so the
            // fraction is 1, not 0. For example, start 0, duration 100 and elapsed 200 give
            // progress 2.0, iteration 1 and fraction 1.0.
            int iteration = (int) (progress == floor && progress > 0.0F ? floor + -1.0F : floor);
            long repeatCount = keyframe.repeatCount;
            Keyframe.RepeatMode repeatMode = keyframe.repeatMode;
            float iterationFraction = progress - (float) iteration;
            // Odd iterations of a REVERSE keyframe run backward while they are within the repeat
            // count, or always when repeats are endless (-1). Elapsed 130 with duration 100 gives
            // iteration 1 and fraction 0.3, which flips to 0.7.
            if (iteration > 0 && repeatMode == Keyframe.RepeatMode.REVERSE && (iteration < 1L + repeatCount || repeatCount == -1L) && iteration % 2 != 0) {
                iterationFraction = 1.0F - iterationFraction;
            }

            animationFraction = iterationFraction;
            fraction = animationFraction;
        }

        // The default linear interpolator leaves the fraction unchanged.
        float interpolated = interpolator.getInterpolation(fraction);
        return (V) keyframe.transformer.transform(keyframe.valueSet.valueAt(interpolated));
    }

    public interface UpdateListener {
        void onUpdate(KeyframeAnimator<?> sequence);
    }
}
