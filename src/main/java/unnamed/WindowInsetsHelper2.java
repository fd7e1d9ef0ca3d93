package unnamed;

import android.view.WindowInsetsController;

/**
 Helper class to change the behavior of system bars.
 */
public final class WindowInsetsHelper2 {
    public static void init() {
        // Do nothing
    }

    public static void applySystemBarsBehavior(WindowInsetsController controller) {
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
