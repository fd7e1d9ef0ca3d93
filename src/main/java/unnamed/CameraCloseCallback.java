/*
 * Callback that, after a camera request succeeds, removes it from the controller's pending set and
 * closes the camera device once nothing else is pending and the controller's state allows it.
 */
package unnamed;

public final class CameraCloseCallback implements ResultCallback {
    public final CameraController owner;
    public final CameraRequest request;

    public CameraCloseCallback(CameraController cameraController, CameraRequest cameraRequest) {
        this.owner = cameraController;
        this.request = cameraRequest;
    }

    /**
     * A failure leaves the request in the pending set.
     */
    @Override
    public final void onFailure(Throwable throwable) {

    }

    @Override
    public final void onSuccess(Object obj) {

        this.owner.pendingRequests.remove(this.request);
        int ordinal = this.owner.state.ordinal();
        // Ordinals 1 and 5 go straight to the close check; 6 goes there, and 7 only after at least
        // one retry; any other state leaves the device open.
        if (ordinal != 1 && ordinal != 5) {
            if (ordinal != 6 && (ordinal != 7 || this.owner.retryCount == 0)) {
                return;
            }
            this.owner.log("Camera reopen required. Checking if the current camera can be closed safely.", null);
        }
        if (this.owner.pendingRequests.isEmpty() && this.owner.cameraDevice != null) {
            this.owner.log("closing camera", null);
            this.owner.cameraDevice.close();
            this.owner.cameraDevice = null;
        }
    }
}
