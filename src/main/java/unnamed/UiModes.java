package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * Reads the night mode of a context's configuration.
 */
public final class UiModes {
    public static final Boolean isDarkTheme(Context context) {
        Resources resources = context.getResources();
        Configuration configuration;
        Integer nightMode;
        if (resources != null && (configuration = resources.getConfiguration()) != null) {
            // 0x30 is the night-mode mask of uiMode: 32 means night (true), 16 means not night
            // (false), and anything else gives null.
            nightMode = configuration.uiMode & 0x30;
        } else {
            nightMode = null;
        }
        if (nightMode == null || nightMode.intValue() != 32) {
            if (nightMode == null || nightMode.intValue() != 16) {
                return null;
            }
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }
}
