package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.window.SplashScreenView;

/**
 * Watches the decor view of an activity that starts with the platform splash screen (Android 12
 * and 12L): once the platform adds its splash-screen view, the working theme is in place, and the
 * listener takes itself off the decor view again.
 */
public final class ThemeHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    public final ActivityThemer themer;
    public final Activity activity;

    public ThemeHierarchyListener(ActivityThemer themer, Activity activity) {
        this.themer = themer;
        this.activity = activity;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        if (child instanceof SplashScreenView) {
            ((ViewGroup) activity.getWindow().getDecorView()).setOnHierarchyChangeListener(null);
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
    }
}
