/*
 * Lets hidden system bars reappear when the user swipes, through the given controller.
 */
package unnamed;

import android.view.WindowInsetsController;

public final class WindowInsetsHelperKt {
    public static void applyBehavior(WindowInsetsController controller) {
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_BARS_BY_SWIPE);
    }
}
