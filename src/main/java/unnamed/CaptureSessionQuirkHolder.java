/*
 * Resolves the quirk once in the constructor by casting what cameraComponent2.get returns for the
 * quirk class; later readers use the stored field.
 */
package unnamed;

import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk;

/** Looks up the CaptureSessionOnClosedNotCalledQuirk from the given quirk set. */
public final class CaptureSessionQuirkHolder {
	public final CaptureSessionOnClosedNotCalledQuirk captureSessionOnClosedNotCalledQuirk;

	public CaptureSessionQuirkHolder(CameraComponent2 cameraComponent2) {
		this.captureSessionOnClosedNotCalledQuirk = (CaptureSessionOnClosedNotCalledQuirk) cameraComponent2.get(CaptureSessionOnClosedNotCalledQuirk.class);
	}
}
