/*
 * One Runnable class whose type byte picks one of seven small camera, image and scheduling jobs,
 * each casting target and argument to the types it needs. Case 0 replaces the pending options
 * completer and, when the control is active, starts an async session config update. Case 1 passes
 * a capture result to listeners and drops those that are done. Case 4 runs a worker and queues a
 * follow-up after five seconds. Case 5 turns a processed image into a postview bitmap delivered on
 * the main thread, and the default runs a task then counts down a latch.
 */
package unnamed;

import android.graphics.Bitmap;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Handler;

import androidx.camera.core.CameraControl;

import java.util.HashSet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledExecutorService;

public final class MultiTaskRunnable2 implements Runnable {
    public final byte type;
    public final Object target;
    public final Object argument;

    public MultiTaskRunnable2(Object target, Object argument, byte type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        Object argument = this.argument;
        Object target = this.target;
        switch (this.type) {
            case 0: {
                CameraOptionsControl control = (CameraOptionsControl) target;
                FutureAdapter.Completer completer = (FutureAdapter.Completer) argument;
                // pendingUpdate stays true when the control is inactive, which records that
                // options changed but no session update was made.
                control.pendingUpdate = true;
                CameraControl.OperationCanceledException exception = new CameraControl.OperationCanceledException("Camera2CameraControl was updated with new options.");
                FutureAdapter.Completer<Void> previous = control.updateCompleter;
                // A superseded caller's future fails with OperationCanceledException before the
                // new completer replaces it, so only the newest request can complete normally.
                if (previous != null) {
                    previous.setException(exception);
                    control.updateCompleter = null;
                }
                control.updateCompleter = completer;
                if (control.active) {
                    CameraControlCore cameraControl = control.cameraControl;
                    // The completer and SafeFuture point at each other before the task is queued;
                    // the tag marks the completer while scheduling.
                    FutureAdapter.Completer updateCompleter = new FutureAdapter.Completer<>();
                    FutureAdapter.SafeFuture future = new FutureAdapter.SafeFuture<>(updateCompleter);
                    updateCompleter.future = future;
                    updateCompleter.tag = SessionUpdateTask.class;
                    try {
                        // If execute throws, the future is failed directly, so the listener below
                        // still runs; the tag changes to the string only when queuing succeeds.
                        cameraControl.executor.execute(new CameraControlTask(cameraControl, updateCompleter, (byte) 0));
                        updateCompleter.tag = "updateSessionConfigAsync";
                    } catch (Exception e) {
                        future.setException(e);
                    }
                    // CameraOptionsTask runs on the control's executor once the update finishes,
                    // whether it succeeded or failed.
                    FutureUtils.nonCancellable(future).addListener(new CameraOptionsTask(control, (byte) 0), control.executor);
                    control.pendingUpdate = false;
                }
                return;
            }
            case 1: {
                CameraControlCore.CaptureResultDispatcher dispatcher = (CameraControlCore.CaptureResultDispatcher) target;
                TotalCaptureResult result = (TotalCaptureResult) argument;
                // Finished listeners are collected first and removed after the loop, because
                // removing from the HashSet while iterating it would throw
                // ConcurrentModificationException.
                HashSet completed = new HashSet<>();
                HashSet listeners = dispatcher.listeners;
                for (CameraControlCore.CaptureResultListener listener : (HashSet<CameraControlCore.CaptureResultListener>) listeners) {
                    // A listener that returns true is finished and gets no further results.
                    if (listener.onCaptureResult(result)) {
                        completed.add(listener);
                    }
                }
                if (!completed.isEmpty()) {
                    listeners.removeAll(completed);
                }
                return;
            }
            case 2:
                ((androidx.camera.core.impl.w.d) target).a((androidx.camera.core.impl.w) argument);
                return;
            case 3:
                ((EventDispatcher) target).dispatch((DispatchedEvent) argument);
                return;
            case 4: {
                RepeatingWorker worker = (RepeatingWorker) target;
                Handler handler = (Handler) argument;
                // The follow-up is posted only after runOnce returns, so an exception from runOnce
                // stops the cycle.
                worker.runOnce();
                handler.postDelayed(new DelayedTask(worker, handler, (byte) 3), 5000L);
                return;
            }
            case 5: {
                ImageProcessingNode node = (ImageProcessingNode) target;
                ImageProcessingNode.InputPacket packet = (ImageProcessingNode.InputPacket) argument;
                PostviewRequest request = packet.getRequest();
                try {
                    // Any failure, including the format check, closes the packet's image and is
                    // logged instead of thrown, so nothing is delivered to the request.
                    ImagePacket image = (ImagePacket) node.inputProcessor.apply(packet);
                    int format = image.getFormat();
                    // YUV_420_888, JPEG and JPEG_R
                    boolean supported = format == 35 || format == 256 || format == 4101;
                    // An unsupported format fails here and lands in the catch below, like any
                    // conversion error.
                    Checks.checkArgument("Postview only supports to convert YUV, JPEG and JPEG_R format image to the postview output bitmap. Image format: "
                            + format, supported);
                    Bitmap bitmap = (Bitmap) node.bitmapConverter.convert(image);
                    // The bitmap is handed to the request on the main-thread executor.
                    ScheduledExecutorService service = MainExecutors.mainThreadExecutor();
                    BitmapDeliveryTask deliveryTask = new BitmapDeliveryTask(request, bitmap, (byte) 5);
                    ((HandlerScheduledExecutor) service).execute(deliveryTask);
                } catch (Exception e) {
                    packet.getImage().close();
                    Logs.error("ProcessingNode", "process postview input packet failed.", e);
                }
                return;
            }
            default: {
                WrappedTask task = (WrappedTask) target;
                CountDownLatch latch = (CountDownLatch) argument;
                try {
                    // finally makes sure the latch is counted down even if the task throws, so a
                    // thread waiting on it is not left blocked; the exception still propagates.
                    task.run();
                } finally {
                    latch.countDown();
                }
            }
        }
    }
}
