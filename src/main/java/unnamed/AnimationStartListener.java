/*
 * Listens for an animator's start and, through the host given at construction, marks that host's
 * target as animating.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationStartListener extends AnimatorListenerAdapter {
    public final AnimationHost host;

    public AnimationStartListener(AnimationHost host) {
       this.host = host;
    }

    @Override
    public void onAnimationStart(Animator animation) {
       host.target.setAnimating(true);
    }
 }
