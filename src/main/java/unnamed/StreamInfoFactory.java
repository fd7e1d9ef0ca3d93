/*
 * Reorders its arguments into the width, height, physical camera id order of
 * MultiResolutionStreamInfo's constructor.
 */
package unnamed;

import android.hardware.camera2.params.MultiResolutionStreamInfo;

public final class StreamInfoFactory {
    public static MultiResolutionStreamInfo createStreamInfo(int width, String physicalId, int height) {
        return new MultiResolutionStreamInfo(width, height, physicalId);
    }
}
