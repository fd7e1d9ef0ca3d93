/*
 * Forwards system bar calls for a window to helper methods on the inherited controller. It can
 * hide the bars, or set a light appearance for the status or navigation bars by passing an
 * appearance flag, or 0 to clear it.
 */
package unnamed;

import android.view.Window;

public final class WindowInsetsControllerImpl extends SystemBarsControllerApi30 {
    public WindowInsetsControllerImpl(Window window, WindowInput insetsController) {
        super(window, insetsController);
    }

    @Override
    public final void hideSystemBars() {
        InsetsControllerHelper.hideSystemBars(controller);
    }

    @Override
    public final void setAppearanceLightNavigationBars(boolean isLight) {
        WindowInsetsHelper.setLightNavigationBarsAppearance(controller, isLight ? 16 : 0);
    }

    @Override
    public final void setAppearanceLightStatusBars(boolean isLight) {
        SystemBarsHelper.setBarsAppearance(controller, isLight ? 8 : 0);
    }
}
