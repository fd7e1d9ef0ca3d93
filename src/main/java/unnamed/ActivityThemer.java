package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Switches an activity that starts in a launch theme to its working theme, named by the launch
 * theme's postSplashScreenTheme attribute. Call apply() before the activity's super.onCreate.
 */
public abstract class ActivityThemer {
    public final Activity activity;

    protected ActivityThemer(Activity activity) {
        this.activity = activity;
    }

    public final void apply() {
        applyTheme();
    }

    public abstract void applyTheme();

    /** Sets the theme that postSplashScreenTheme names; without one, the current theme stays. */
    protected final void applyPostSplashScreenTheme() {
        Resources.Theme theme = activity.getTheme();
        TypedValue resId = new TypedValue();
        if (theme.resolveAttribute(R.attr.postSplashScreenTheme, resId, true)) {
            int permissionTheme = resId.resourceId;
            if (permissionTheme != 0) {
                activity.setTheme(permissionTheme);
            }
        }
    }
}
