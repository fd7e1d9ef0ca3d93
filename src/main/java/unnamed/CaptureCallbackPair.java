/*
 * Holds two untyped objects and reads them differently for each interface it serves. As a close
 * listener, it forwards the close event to the second object, with the first object cast to the
 * image. As a Callback2, it builds a TimedCapture from the capture flow and the step's executor
 * and returns that capture's future.
 */
package unnamed;

public final class CaptureCallbackPair
        implements Callback2, ImageFrame.OnCloseListener {
    public final Object imageProxy;
    public final Object callback;

    public CaptureCallbackPair(Object imageProxy, Object callback) {
        this.imageProxy = imageProxy;
        this.callback = callback;
    }

    @Override
    public void onImageClosed(ImageFrame frame) {
        // The frame argument is not used; the listener receives the stored image instead.
        androidx.camera.core.g image = (androidx.camera.core.g) this.imageProxy;
        ((ImageFrame.OnCloseListener) this.callback).onImageClosed(image);
    }

    @Override
    public CompletableFuture2 apply(Object t) {
        CaptureController.Step image = (CaptureController.Step) this.imageProxy;
        CaptureFutures.Flow captureFlow = (CaptureFutures.Flow) this.callback;
        ExecutorService2 backgroundExecutor = image.executor;
        return CaptureFutures.getFuture(new TimedCapture(captureFlow, backgroundExecutor, 3000L));
    }
}
