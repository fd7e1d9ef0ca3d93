/*
 * Animator listener that clears a bottom app bar's k0 field once an animation ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarAnimatorListener extends AnimatorListenerAdapter {
    public BottomAppBarAnimatorListener(BottomAppBar bottomAppBar) {
        this.bottomAppBar = bottomAppBar;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The reset happens only on end, not on start, so the field stays set for the whole run;
        // onAnimationEnd also runs after a cancel.
        this.bottomAppBar.k0 = null;
    }

    public final BottomAppBar bottomAppBar;
}
