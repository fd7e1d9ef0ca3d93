package unnamed;

import android.content.res.Resources;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import de.zalriza.android.wlanapp.permissions.LocationPermissionActivity;

public final class LocationPermissionThemer extends ActivityThemer {
    public final ThemeHierarchyListener hierarchyListener;

    public LocationPermissionThemer(LocationPermissionActivity activity) {
        super(activity);
        hierarchyListener = new ThemeHierarchyListener(this, activity);
    }

    /**
     * The permission theme is applied only when the attribute resolves to a non-zero resource id.
     * Otherwise the current theme stays.
     */
    @Override
    public final void applyTheme() {
        LocationPermissionActivity activity = this.activity;
        Resources.Theme theme = activity.getTheme();
        TypedValue resId = new TypedValue();
        if (theme.resolveAttribute(2130969755, resId, true)) {
            int permissionTheme = resId.resourceId;
            if (permissionTheme != 0) {
                activity.setTheme(permissionTheme);
            }
        }

        // below API 33 the theme is also applied through the decor view's hierarchy listener
        if (Build.VERSION.SDK_INT < 33) {
            // The cast requires the decor view to be a ViewGroup. Setting this listener replaces
            // any hierarchy listener already set on it.
            View decorView = activity.getWindow().getDecorView();

            ((ViewGroup) decorView).setOnHierarchyChangeListener(this.hierarchyListener);

        }
    }

}
