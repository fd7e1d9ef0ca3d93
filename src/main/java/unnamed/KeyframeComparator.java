/*
 * Orders keyframes by start time. Keyframes that start together are ordered by end time, which is
 * start plus getTotalDuration, with endless ones last. One shared comparator is exposed through
 * INSTANCE.
 */
package unnamed;

import java.util.Comparator;

public final class KeyframeComparator<T> implements Comparator {
    public static final KeyframeComparator INSTANCE = new KeyframeComparator<>();

    @Override
    public final int compare(Object a, Object b) {
        Keyframe first = (Keyframe) a;
        Keyframe second = (Keyframe) b;
        long startTime = first.startTime;
        long startTime2 = second.startTime;
        if (startTime == startTime2) {
            long duration = first.getTotalDuration();
            long duration2 = second.getTotalDuration();
            // An endless keyframe sorts after a finite one
            if (duration == -1L || duration2 == -1L) {
                if (duration == duration2) {
                    return 0;
                }
                return duration == -1L ? 1 : -1;
            }

            long endTime = duration + startTime;
            long endTime2 = duration2 + startTime2;
            // The -1 case is handled above, so end times here are always finite. Two keyframes
            // starting at 0 with durations 100 and 200 end at 100 and 200, so the first sorts
            // earlier.
            return (endTime < endTime2) ? -1 : ((endTime > endTime2) ? 1 : 0);

        }
        return (startTime < startTime2) ? -1 : 1;

    }
}
