/*
 * Animator listener for a BaseTransientBottomBar. When the animation starts, it fades the content
 * layout's a view, and its c view if visible, from opaque to transparent. The fade lasts the bar's
 * b and uses the layout's p interpolator. When the animation ends, it calls the bar's c().
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewPropertyAnimator;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class SnackbarAnimationListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bar;

    public SnackbarAnimationListener(BaseTransientBottomBar bar, int variant) {
        this.bar = bar;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.bar.c();
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        SnackbarContentLayout layout = this.bar.j;
        int duration = this.bar.b;
        // Alpha is reset to 1 first, so the fade always starts fully opaque even if an earlier run
        // left the view partly faded.
        layout.a.setAlpha(1f);
        final ViewPropertyAnimator animate0 = layout.a.animate();
        animate0.alpha(0f);
        animate0.setDuration(((long) duration));
        animate0.setInterpolator(layout.p);
        animate0.setStartDelay(0);
        animate0.start();
        // A visibility of 0 is View.VISIBLE, so an invisible or gone c view is not animated.
        if (layout.c.getVisibility() == 0) {
            layout.c.setAlpha(1f);
            final ViewPropertyAnimator animate1 = layout.c.animate();
            animate1.alpha(0f);
            animate1.setDuration(((long) duration));
            animate1.setInterpolator(layout.p);
            animate1.setStartDelay(0);
            animate1.start();
        }
    }
}
