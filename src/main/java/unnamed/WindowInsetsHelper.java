package unnamed;

import android.view.WindowInsetsController;

public final class WindowInsetsHelper {

    /**
     * Only bit 16 of appearance takes effect: passing 16 sets it and passing 0 clears it.
     */
    public static void setLightNavigationBarsAppearance(
            WindowInsetsController controller,
            int appearance
    ) {
        // Mask 16 (APPEARANCE_LIGHT_NAVIGATION_BARS): only that appearance bit is changed
        controller.setSystemBarsAppearance(appearance, 16);
    }
}
