/*
 * Turns each total capture result into a pending result. When CapturePipeline.checkResult accepts
 * the result for the stored trigger mode, the shared task's timeout becomes 5,000,000,000 ns,
 * which is five seconds. Every result is then handed to the task's handler.
 */
package unnamed;

import android.hardware.camera2.TotalCaptureResult;

public final class CaptureResultMapper implements AsyncTransform {
    public final int triggerMode;
    public final CapturePipeline.Task captureState;

    public CaptureResultMapper(CapturePipeline.Task captureState, int triggerMode) {
        this.captureState = captureState;
        this.triggerMode = triggerMode;
    }

    @Override
    public final PendingResult apply(Object obj) {

        TotalCaptureResult result = (TotalCaptureResult) obj;

        if (CapturePipeline.checkResult(this.triggerMode, result)) {
            captureState.timeoutNanos = 5_000_000_000L;
        }
        return captureState.handler.handle(result);
    }
}
