package unnamed;

import android.app.Activity;

/**
 * Below Android 12 the launch theme is an ordinary window background, so only the working theme
 * is set.
 */
public final class LegacyLocationPermissionThemer extends ActivityThemer {
    public LegacyLocationPermissionThemer(Activity activity) {
        super(activity);
    }

    @Override
    public void applyTheme() {
        applyPostSplashScreenTheme();
    }
}
