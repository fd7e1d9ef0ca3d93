package unnamed

/** Where the camera permission flow of CameraPermissionHandler stands. */
enum class CameraPermissionState {
    UNKNOWN,
    DO_UPDATE,
    GRANTED,
    REVOKED
}
