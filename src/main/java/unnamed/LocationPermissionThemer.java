/*
 * Theme applier that switches an activity to its post-splash theme and, below API 33, hooks a
 * ThemeHierarchyListener onto the decor view.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

public final class LocationPermissionThemer extends ActivityThemer {
    public final ThemeHierarchyListener hierarchyListener;

    public LocationPermissionThemer(Activity activity) {
        super(activity);
        // Created once, so every applyTheme call installs the same listener instance.
        hierarchyListener = new ThemeHierarchyListener(this, activity);
    }

    @Override
    public final void applyTheme() {
        Activity activity = this.activity;
        applyPostSplashScreenTheme();

        // below API 33 the decor view is also watched until the platform's splash-screen view is added
        if (Build.VERSION.SDK_INT < 33) {
            // The decor view is cast to ViewGroup, since only a ViewGroup accepts a
            // hierarchy-change listener.
            View decorView = activity.getWindow().getDecorView();

            ((ViewGroup) decorView).setOnHierarchyChangeListener(this.hierarchyListener);

        }
    }

}
