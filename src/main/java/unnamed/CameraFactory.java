/*
 * Contract for a source of camera backends: it lists camera ids, gets a camera by id, and exposes
 * the linker, the state registry and display info. The nested CameraBuilder creates a backend from
 * a context, thread settings, a limiter, a duration, a state listener and a handler.
 */
package unnamed;

import android.content.Context;

import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.InitializationException;

import java.util.LinkedHashSet;

public interface CameraFactory extends CameraSource {

    CameraLinker getCameraLinker();

    LinkedHashSet getCameraIds();

    CameraInstance getCamera(String cameraId) throws CameraUnavailableException;

    CameraStateTracker getCameraStateRegistry();

    CameraDisplayInfo getDisplayInfo();

    /**
     * Empty by default, so implementations with nothing to release need not override it.
     */
    default void shutdown() {
    }


    interface CameraBuilder {
        CameraBackend create(Context context, ThreadSettings threadConfig,
                   CameraLimiter availableCamerasLimiter, long duration, CameraStateListener stateListener,
                   androidx.camera.core.internal.b coreHandler)
                throws InitializationException;
    }
}
