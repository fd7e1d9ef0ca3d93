/*
 * Applies a new target rotation to a camera controller and to its preview, image capture and video
 * capture use cases, and does nothing once the listener entry is disabled.
 */
package unnamed;

import androidx.camera.core.internal.utils.ImageUtil;

public final class ImageRotationTask implements Runnable {
    public final RotationWatcher.ListenerEntry entry;
    public final int rotationDegrees;

    public ImageRotationTask(RotationWatcher.ListenerEntry entry, int i) {
        this.entry = entry;
        this.rotationDegrees = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RotationWatcher.ListenerEntry entry = this.entry;
        // Checked when the task runs, so a task queued before the entry was disabled still becomes
        // a no-op.
        if (entry.enabled.get()) {
            CameraControllerBase controller = (LifecycleBoundController) ((RotationCallback) entry.listener).controller;
            int i = this.rotationDegrees;
            controller.targetRotation = i;
            PreviewUseCase preview = controller.preview;
            if (preview.updateTargetRotation(i)) {
                preview.dispatchTransformationInfo();
            }
            ImageCaptureUseCase imageCapture = controller.imageCapture;
            // Read before updateTargetRotation so the old rotation is still known for the crop
            // ratio below.
            int l = imageCapture.getTargetRotation();
            if (imageCapture.updateTargetRotation(i) && imageCapture.cropAspectRatio != null) {
                int previousDegrees = OrientationUtil.surfaceRotationToDegrees(l);
                // The ratio turns by the degree difference: 16:9 going from 0 to 90 degrees
                // becomes 9:16, while a 180 degree change keeps it as it is.
                imageCapture.cropAspectRatio = ImageUtil.getRotatedAspectRatio(Math.abs(OrientationUtil.surfaceRotationToDegrees(i) - previousDegrees), imageCapture.cropAspectRatio);
            }
            VideoCaptureUseCase<VideoSink> videoCapture = controller.videoCapture;
            if (videoCapture.updateTargetRotation(i)) {
                videoCapture.dispatchTransformationInfo();
            }
        }
    }
}
