/*
 * Reads the density from the current window metrics of the context's WindowManager; the shared
 * INSTANCE holds no state.
 */
package unnamed;

import android.content.Context;
import android.view.WindowManager;

public final class WindowDensityProvider implements DensityProvider {

    public static final WindowDensityProvider INSTANCE = new WindowDensityProvider();

    @Override
    public final float getDensity(Context context) {
        return context.getSystemService(WindowManager.class).getCurrentWindowMetrics().getDensity();
    }
}
