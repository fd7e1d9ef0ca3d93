package unnamed;

import android.content.Context;

/**
 * Holds the application context for code that has no context of its own. WlanApplication sets it
 * at the end of onCreate.
 */
public final class AppContextHolder {
    public static volatile Context context;

    private AppContextHolder() {
    }
}
