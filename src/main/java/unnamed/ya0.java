/*
 * Capture session that adds nothing to BaseCaptureSession beyond passing the camera2 session to
 * its constructor.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;

public final class ya0 extends BaseCaptureSession {
    public ya0(CameraCaptureSession cameraCaptureSession) {
        super(cameraCaptureSession);
    }
}
