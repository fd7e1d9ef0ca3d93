/*
 * Camera factory provider that builds a CameraDevice2 from a context, an object and a set,
 * rethrowing a camera-unavailable failure as an InitializationException so callers handle a single
 * checked type.
 */
package unnamed;

import android.content.Context;

import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.InitializationException;

import java.util.Set;

public final class CameraDeviceFactory implements CameraFactories.CameraFactoryProvider {
    @Override
    public final CameraDevice2 createCamera(Context context, Object obj, Set set) throws InitializationException {
        try {
            return new CameraDevice2(context, obj, set);
        } catch (CameraUnavailableException e) {
            throw new InitializationException(e);
        }
    }
}
