package unnamed;

import android.view.View;

/** Visibility values for the bindings' boolean flags. */
public final class VisibilityBindings {
    private VisibilityBindings() {
    }

    /** VISIBLE for true, GONE for false. */
    public static int toVisibility(boolean visible) {
        return visible ? View.VISIBLE : View.GONE;
    }
}
