/*
 * Shared helper that sets d8.a_5 as a view's translation callback, or clears that callback,
 * through Android's View methods.
 */
package unnamed;

import android.view.View;

public final class ViewTranslationHelper {
    public static final ViewTranslationHelper INSTANCE = new ViewTranslationHelper();

    public final void clearTranslationCallback(View view) {
        view.clearViewTranslationCallback();
    }

    public final void setTranslationCallback(View view) {
        final d8 callback = d8.a_5;
        view.setViewTranslationCallback(callback);
    }
}
