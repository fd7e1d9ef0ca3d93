/*
 * Extends ComponentBase and ComponentOwner with getters for camera control, camera info, session
 * and use-case configuration.
 */
package unnamed;

public interface CameraComponent extends ComponentBase, ComponentOwner {
    CameraControlHolder getCameraControl();

    CameraInfoHolder getCameraInfo();

    SessionConfig getSessionConfig();

    UseCaseConfigHolder getUseCaseConfig();
}
