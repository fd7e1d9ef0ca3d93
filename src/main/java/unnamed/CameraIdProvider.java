/*
 * Gives camera access through the platform camera service, which is fetched once from the context
 * at construction, and reports that no sets of camera ids can run together.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraManager;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;

import java.util.Collections;
import java.util.Set;

public class CameraIdProvider implements CameraManagerAccess.Impl {
    public final CameraManager cameraManager;

    public CameraIdProvider(Context context) {
        // "camera" is the platform's camera service name, so the returned service can be cast to
        // CameraManager.
        CameraManager cameraManager = (CameraManager) context.getSystemService("camera");
        this.cameraManager = cameraManager;
    }

    @Override
    public Set<Set<String>> getConcurrentCameraIds() throws CameraAccessExceptionCompat {
        // Returns the shared immutable empty set, so callers find no concurrent combinations and
        // cannot add to it.
        return Collections.EMPTY_SET;
    }
}
