/*
 * Sets or clears light status bars on a window insets controller: an i of 8 sets them, 0 clears
 * them, and the other appearance flags stay unchanged.
 */
package unnamed;

import android.view.WindowInsetsController;

public final class SystemBarsHelper {
    public static void setBarsAppearance(WindowInsetsController windowInsetsController, int i) {
        // mask 8 is WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        windowInsetsController.setSystemBarsAppearance(i, 8);
    }
}
