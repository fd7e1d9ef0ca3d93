/*
 * Applies a stored tint list and tint mode to a view's check-mark drawable. Each has-flag decides
 * whether its value is applied, and nothing is changed when there is no drawable or neither flag
 * is set.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class CheckMarkTintHelper {

    public final CheckMarkView view;
    public ColorStateList tintList = null;
    public PorterDuff.Mode tintMode = null;
    public boolean hasTintList = false;
    public boolean hasTintMode = false;
    public boolean checkable;

    public CheckMarkTintHelper(CheckMarkView view) {
        this.view = view;
    }

    public final void applyTint() {
        CheckMarkView compoundButton = view;
        Drawable drawable = compoundButton.getCheckMarkDrawable();
        if (drawable != null && (hasTintList || hasTintMode)) {
            // Mutates first so the tint changes only this drawable instance, not constant state it
            // may share with other drawables from the same resource.
            drawable = drawable.mutate();
            if (hasTintList) {
                drawable.setTintList(this.tintList);
            }
            if (hasTintMode) {
                drawable.setTintMode(this.tintMode);
            }
            if (drawable.isStateful()) {
                drawable.setState(compoundButton.getDrawableState());
            }
            compoundButton.setCheckMarkDrawable(drawable);
        }
    }
}
