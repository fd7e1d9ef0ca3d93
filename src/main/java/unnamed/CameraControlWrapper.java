/*
 * Wraps a camera control so that one capture request is sent as a chain of asynchronous steps. It
 * also keeps a result listener for the capture stage.
 */
package unnamed;

import androidx.camera.core.impl.CameraControlInternal;

import java.util.ArrayList;
import java.util.Collections;

public final class CameraControlWrapper extends androidx.camera.core.impl.m {

    public final RequestResultListener captureStage;

    public CameraControlWrapper(CameraControlInternal cameraControl, RequestResultListener resultListener) {
        super(cameraControl);
        captureStage = resultListener;
    }

    @Override
    public final PendingResult i(
            ArrayList captureConfigs, int i, int i2) {
        // A list of any size other than one fails this check before any future is made.
        VisibilityUtils.checkCondition("Only support one capture config.", captureConfigs.size() == 1);
        PendingResult future = b.o(i);
        // Chains CaptureResultStep, then CaptureSubmitter with the configs, then IndexedAction
        // onto the future from b.o(i). Each step uses the immediate executor, and the result is
        // wrapped as a one-element list.
        return FutureChains.combineAll(Collections.singletonList(FutureChains.chain(FutureChains.chain(FutureChains.chain(FutureAdapters.wrap(future), new CaptureResultStep(future), ExecutorSource.immediate()), new CaptureSubmitter(this, captureConfigs), ExecutorSource.immediate()), new IndexedAction(future, (byte) 6), ExecutorSource.immediate())));
    }
}
