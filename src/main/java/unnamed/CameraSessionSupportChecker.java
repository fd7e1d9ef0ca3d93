/*
 * Answers whether one camera can run a given session configuration. The constructor obtains the
 * platform's device-setup object for a camera id once and keeps it in cameraSetup. checkSupport
 * passes each configuration to that object and wraps the yes or no as a numeric code in a Result.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.SessionConfiguration;

/**
 * Checks session configuration support through a {@link CameraDevice.CameraDeviceSetup}.
 */
public final class CameraSessionSupportChecker implements SessionConfigurationChecker {

    /**
     * Every checkSupport call on this checker queries this same setup object.
     */
    public final CameraDevice.CameraDeviceSetup cameraSetup;

    public CameraSessionSupportChecker(CameraManager cameraManager, String cameraId) {
        try {
            cameraSetup = cameraManager.getCameraDeviceSetup(cameraId);
        } catch (CameraAccessException e) {
            // The leading throw lets the compiler see that this branch ends, so the final
            // cameraSetup field needs no assignment here, while the CameraAccessException
            // propagates unchanged without being declared.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final SessionConfigurationChecker.Result checkSupport(final SessionConfiguration configuration)
            throws CameraAccessException {
        // 1 means the platform reported the configuration as supported and 2 means it did not; a
        // CameraAccessException from the query reaches the caller as declared.
        int supported = cameraSetup.isSessionConfigurationSupported(configuration) ? 1 : 2;
        // The build date is parsed, but its value does not change the result.
        String buildDate = System.getProperty("ro.build.date.utc");
        if (buildDate != null) {
            try {
                Long.parseLong(buildDate);
            } catch (NumberFormatException e) {
            }
        }
        return new SessionConfigurationChecker.Result(
                supported);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
