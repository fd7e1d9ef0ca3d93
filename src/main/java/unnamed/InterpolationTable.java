/*
 * Pairs sorted float keys with int values and resamples them at new keys by linear interpolation
 * between neighbouring entries. interpolate returns a new table, while copyFrom overwrites this
 * table's arrays in place.
 */
package unnamed;

import java.util.Arrays;

public final class InterpolationTable {

    public final int values[];
    public final float keys[];

    public InterpolationTable(float[] fArr, int[] iArr) {
        this.keys = fArr;
        this.values = iArr;
    }

    /**
     * Copies as many entries as the source has values; this table's arrays must be at least that
     * long, or ArrayIndexOutOfBoundsException is thrown.
     */
    public final void copyFrom(InterpolationTable interpolationTable) {
        int i = 0;
        while (true) {
            int[] iArr = interpolationTable.values;
            if (i >= iArr.length) {
                return;
            }
            float value = interpolationTable.keys[i];
            this.keys[i] = value;
            this.values[i] = iArr[i];
            i++;
        }
    }

    public final InterpolationTable interpolate(float[] time) {
        int i = 0;
        int[] vals = new int[time.length];

        while (i < time.length) {
            float t = time[i];

            float[] frameTimes = this.keys;

            // binarySearch needs the keys sorted in ascending order; on a miss it returns minus
            // the insertion point, minus one.
            int foundIndex = Arrays.binarySearch(frameTimes, t);
            int interpolationIndex;

            if (foundIndex >= 0) {
                interpolationIndex = this.values[foundIndex];
            } else {
                int insertionPoint = -(foundIndex + 1);

                // Times before the first key or after the last one take the end values instead of
                // being extrapolated.
                if (insertionPoint == 0) {
                    interpolationIndex = this.values[0];
                } else if (insertionPoint == this.values.length) {
                    interpolationIndex = this.values[this.values.length - 1];
                } else {
                    int previousIndex = insertionPoint - 1;

                    float prevFrameTime = frameTimes[previousIndex];
                    float nextFrameTime = frameTimes[insertionPoint];

                    // Example: with keys [0, 10] and values [0, 100], t = 2.5 gives insertion
                    // point 1 and fraction 0.25, which is passed to lerp with the values 0 and
                    // 100.
                    float interpolationTime = (t - prevFrameTime) / (nextFrameTime - prevFrameTime);

                    interpolationIndex = LockHandle.lerp(interpolationTime, this.values[previousIndex], this.values[insertionPoint]);
                }
            }
            vals[i] = interpolationIndex;
            i++;
        }
        // The requested times become the new keys, so the result can be interpolated again.
        return new InterpolationTable(time, vals);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || InterpolationTable.class != object.getClass()) {
            return false;
        }

        InterpolationTable table = (InterpolationTable) object;

        // Compares array contents, not array identity, in keeping with hashCode.
        return Arrays.equals(this.keys, table.keys) && Arrays.equals(this.values, table.values);
    }

    @Override
    public final int hashCode() {
        return (Arrays.hashCode(this.keys) * 31) + Arrays.hashCode(this.values);
    }
}
