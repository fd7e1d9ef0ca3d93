/*
 * Once the animator ends, whether it finished or was cancelled, the listener calls d on the held
 * Material transient bottom bar.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarAnimationListener2 extends AnimatorListenerAdapter {
   public final BaseTransientBottomBar snackbar;

   public SnackbarAnimationListener2(BaseTransientBottomBar snackbar) {
      this.snackbar = snackbar;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      this.snackbar.d();
   }
}
