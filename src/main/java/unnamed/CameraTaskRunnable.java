/*
 * Runs one of several deferred camera actions chosen by a type byte, casting the stored target and
 * argument to the classes that branch expects. Type 0 detaches use cases from a CameraController
 * and then either closes the camera or rebuilds its capture session. Type 1 drops a capture
 * request and cancels the control once none remain. Type 3 runs a TaskAction and reposts itself on
 * a Handler. Type 4 processes an image and posts the result or an ImageCaptureException to the
 * main executor. Any other type removes a listener entry.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;

import androidx.camera.core.ImageCaptureException;

import java.util.ArrayList;
import java.util.Iterator;

public final class CameraTaskRunnable implements Runnable {
    /**
     * Types 0 to 4 each have their own branch, and every other value reaches the default branch.
     */
    public final byte type;
    /**
     * Each branch casts target and argument to its own classes, so a mismatched pair fails with
     * ClassCastException only when run executes.
     */
    public final Object target;
    public final Object argument;

    public CameraTaskRunnable(Object target, Object argument, byte type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        byte taskType = this.type;
        boolean canClose = false;
        switch (taskType) {
            case 0:
                CameraController cameraController = (CameraController) this.target;
                ArrayList useCases = (ArrayList) this.argument;
                ArrayList detachedIds = new ArrayList();
                Iterator it = useCases.iterator();
                boolean imageCaptureDetached = false;
                // Only entries that the repository's e reports for their id are removed from its
                // map b and recorded. For entries A and B where only A passes, detachedIds ends as
                // [A] and the log reads "Use cases [A] now DETACHED for camera".
                while (it.hasNext()) {
                    CameraController.UseCaseEntry useCaseEntry = (CameraController.UseCaseEntry) it.next();
                    if (cameraController.useCaseRepository.e(useCaseEntry.getId())) {
                        cameraController.useCaseRepository.b.remove(useCaseEntry.getId());
                        detachedIds.add(useCaseEntry.getId());
                        if (useCaseEntry.getUseCaseClass() == ImageCaptureUseCase.class) {
                            imageCaptureDetached = true;
                        }
                    }
                }
                // When nothing was detached, the session and camera state are left untouched.
                if (detachedIds.isEmpty()) {
                    return;
                }
                cameraController.log("Use cases [" + TextUtils.join(", ", detachedIds) + "] now DETACHED for camera", null);
                // The image capture reference is cleared only when an ImageCaptureUseCase entry
                // was among those detached.
                if (imageCaptureDetached) {
                    cameraController.sessionManager.imageCaptureHolder.imageCapture = null;
                }
                cameraController.refreshSession();
                // An empty d() disables the session manager; otherwise the session config and
                // capture configs are applied again.
                if (cameraController.useCaseRepository.d().isEmpty()) {
                    CameraSessionManager cameraSessionManager = cameraController.sessionManager;
                    boolean wasEnabled = cameraSessionManager.flags.enabled;
                    cameraSessionManager.flags.enabled = false;
                    cameraSessionManager.setEnabled(false);
                } else {
                    cameraController.applySessionConfig();
                    cameraController.applyCaptureConfigs();
                }
                // An empty c() closes the camera: the session is stopped, resources are released,
                // repeating is turned off and cameraSession becomes a close token before the state
                // switch runs.
                if (cameraController.useCaseRepository.c().isEmpty()) {
                    cameraController.sessionManager.stopSession();
                    cameraController.releaseCameraResources();
                    cameraController.sessionManager.setRepeating(false);
                    cameraController.cameraSession = cameraController.createCloseToken();
                    CameraController.CameraState cameraState = CameraController.CameraState.CLOSING;
                    cameraController.log("Closing camera.", null);
                    // Every branch of this switch returns, so case 0 never falls through into case
                    // 1.
                    switch (cameraController.state.ordinal()) {
                        // For ordinals 3 and 4, canClose is true only when cameraDevice is null,
                        // and that flag goes to CameraUtil.checkState before the state becomes
                        // INITIALIZED.
                        case 3:
                        case 4:
                            if (cameraController.cameraDevice == null) {
                                canClose = true;
                            }
                            CameraUtil.checkState(null, canClose);
                            cameraController.setState(CameraController.CameraState.INITIALIZED);
                            return;
                        // Ordinal 5 and unlisted ordinals only log, leaving the state as it was
                        // even though the session was already stopped above.
                        case 5:
                        default:
                            cameraController.log("close() ignored due to being in state: " + cameraController.state, null);
                            return;
                        case 6:
                        case 7:
                        case 8:
                            // canClose is true when pendingRelease.a() holds or an uncancelled
                            // pending completer exists; either way the tracker is cleared and the
                            // state moves to CLOSING.
                            if (cameraController.pendingRelease.a()) {
                                canClose = true;
                            } else {
                                CameraController.StateTracker.PendingCompleter pendingCompleter = cameraController.stateTracker.pendingCompleter;
                                if (pendingCompleter != null && !pendingCompleter.cancelled.get()) {
                                    canClose = true;
                                }
                            }
                            cameraController.stateTracker.clear();
                            cameraController.setState(cameraState);
                            if (canClose) {
                                // If requests are still pending, canClose becomes false before it
                                // reaches CameraUtil.checkState, and safeCloseWithRetries follows.
                                if (!cameraController.pendingRequests.isEmpty()) {
                                    canClose = false;
                                }
                                CameraUtil.checkState(null, canClose);
                                cameraController.safeCloseWithRetries();
                                return;
                            }
                            return;
                        case 9:
                        case 10:
                            cameraController.setState(cameraState);
                            // Ordinals 9 and 10 skip the close checks and hand off to
                            // handleDisconnect.
                            cameraController.handleDisconnect();
                            return;
                    }
                } else {
                    // Because use cases remain in c(), the camera stays open: repeating stops,
                    // resources are released, and a new capture session starts only in the OPENED
                    // state.
                    cameraController.stopRepeating();
                    cameraController.releaseCameraResources();
                    if (cameraController.state == CameraController.CameraState.OPENED) {
                        cameraController.startCaptureSession();
                        return;
                    }
                    return;
                }
            case 1:
                CameraRequestHolder cameraRequestHolder = (CameraRequestHolder) this.target;
                CaptureRequestEntry captureRequestEntry = (CaptureRequestEntry) this.argument;
                synchronized (cameraRequestHolder.lock) {
                    cameraRequestHolder.requests.remove(captureRequestEntry);
                    if (cameraRequestHolder.requests.isEmpty()) {
                        // getClass() throws NullPointerException if cameraControl is already null,
                        // before cancel is reached.
                        cameraRequestHolder.cameraControl.getClass();
                        cameraRequestHolder.cameraControl.cancel(null);
                        cameraRequestHolder.cameraControl = null;
                        cameraRequestHolder.session = null;
                    }
                }
                return;
            case 2:
                ((androidx.fragment.app.c) this.target).a((androidx.fragment.app.s.c) this.argument);
                return;
            case 3:
                TaskAction taskAction = (TaskAction) this.target;
                Handler handler = (Handler) this.argument;
                // invoke runs before the repost, so an exception thrown from it ends the cycle.
                taskAction.invoke();
                // Re-schedules itself every 5 seconds
                handler.postDelayed(new CameraTaskRunnable(taskAction, handler, (byte) 3), 5000L);
                return;
            case 4:
                ImageProcessor imageProcessor = (ImageProcessor) this.target;
                ImageProcessor.ProcessingRequest processingRequest = (ImageProcessor.ProcessingRequest) this.argument;
                ImageProxyHolder holder = processingRequest.getHolder();
                // An ImageCaptureException from process is forwarded unchanged. Other failures are
                // wrapped in a new ImageCaptureException with code 0. Every outcome is posted to
                // the main executor with the same holder.
                try {
                    // These calls throw NullPointerException if steps or the holder is null, and
                    // the RuntimeException catch below turns that into a "Processing failed."
                    // error.
                    imageProcessor.processingConfig.steps.size();
                    processingRequest.getHolder().getClass();
                    androidx.camera.core.e result = imageProcessor.process(processingRequest);
                    ((ExecutorService2) MainThreadExecutors.getMainExecutor()).execute(new ImageProcessCallback(holder, result, (byte) 5));
                    return;
                } catch (ImageCaptureException e) {
                    ((ExecutorService2) MainThreadExecutors.getMainExecutor()).execute(new ArgumentTaskRunnable(holder, e, (byte) 5));
                    return;
                } catch (OutOfMemoryError e) {
                    // OutOfMemoryError is an Error rather than a RuntimeException, so it needs its
                    // own catch.
                    ImageCaptureException imageCaptureException = new ImageCaptureException(0, "Processing failed due to low memory.", e);
                    ((ExecutorService2) MainThreadExecutors.getMainExecutor()).execute(new ArgumentTaskRunnable(holder, imageCaptureException, (byte) 5));
                    return;
                } catch (RuntimeException e) {
                    ImageCaptureException exception = new ImageCaptureException(0, "Processing failed.", e);
                    ((ExecutorService2) MainThreadExecutors.getMainExecutor()).execute(new ArgumentTaskRunnable(holder, exception, (byte) 5));
                    return;
                }
            default:
                ListenerEntry listenerEntry = (ListenerEntry) this.target;
                androidx.camera.core.impl.w.a listeners = (androidx.camera.core.impl.w.b) this.argument;
                // The same entry is removed from both listeners.b.e and listeners.e.
                listeners.b.e.remove(listenerEntry);
                listeners.e.remove(listenerEntry);
                return;
        }
    }
}
