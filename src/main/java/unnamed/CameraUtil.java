package unnamed;

/**
 * The shared helpers, set by WlanApplication.onCreate.
 */
public final class CameraUtil {
    public static volatile SharedHelpers helpers;

    private CameraUtil() {
    }
}
