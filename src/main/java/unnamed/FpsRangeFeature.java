/*
 * Camera feature with a fixed frame-rate range. The constructor sets both bounds to 60 and the
 * kind to FPS_RANGE, createExecutor returns that kind, and toString prints both bounds.
 */
package unnamed;

import android.util.Range;

public final class FpsRangeFeature extends CameraFeature {
    /**
     * A 30-to-30 range that is separate from the 60-to-60 bounds this class's instances carry.
     */
    public static final Range<Integer> DEFAULT_FPS_RANGE = new Range<>(30, 30);
    public final FeatureKind featureType;
    public final byte maxFps;
    public final byte minFps;

    public FpsRangeFeature() {
        this.minFps = (byte) 60;
        this.maxFps = (byte) 60;
        this.featureType = FeatureKind.FPS_RANGE;
    }

    @Override
    public final FeatureKind createExecutor() {
        return this.featureType;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FpsRangeFeature(minFps=");
        sb.append((int) this.minFps);
        sb.append(", maxFps=");
        return JsonLogger.appendClosing(sb, this.maxFps, ')');
    }
}
