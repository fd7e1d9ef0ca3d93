/*
 * Runs when an animation on a hide-on-scroll behavior ends: it clears the behavior's l and, when
 * its k is 1, hides the view.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.behavior.HideViewOnScrollBehavior;

public final class HideViewAnimationListener extends AnimatorListenerAdapter {
    public final HideViewOnScrollBehavior behavior;
    public final View view;

    public HideViewAnimationListener(HideViewOnScrollBehavior b, View v) {
        behavior = b;
        view = v;
    }

    @Override
    public final void onAnimationEnd(Animator a) {
        // Cleared first, whatever value k holds.
        behavior.l = null;
        if (behavior.k == 1) {
            View child = view;
            // Only a VISIBLE (0) view is switched, to INVISIBLE (4), which keeps its layout space.
            // Views that are already hidden are left as they are.
            if (child.getVisibility() == 0) {
                child.setVisibility(4);
            }
        }
    }
}
