/*
 * A stateless singleton that sets a view's pointer icon according to a PointerType.
 */
package unnamed;

import android.content.Context;
import android.view.PointerIcon;
import android.view.View;

public final class PointerIconApplier {
    public static final PointerIconApplier INSTANCE = new PointerIconApplier();

    public final void applyPointerIcon(View view, PointerType pointerType) {
        Context context = view.getContext();
        
        PointerIcon pointerIcon;

        // UnsetPointerIcon gives null, which clears the icon; SystemPointerIcon supplies its own
        // type; any other PointerType gets type 1000.
        if (pointerType instanceof UnsetPointerIcon) {
            pointerIcon = null;
        } else if (pointerType instanceof SystemPointerIcon) {
            pointerIcon = PointerIcon.getSystemIcon(context, ((SystemPointerIcon) pointerType).type);
        } else {
            pointerIcon = PointerIcon.getSystemIcon(context, 1000); // Arrow pointer icon
        }

        // The icon is assigned only when ObjectUtils.areEqual reports a difference, so repeated
        // calls with an equal icon leave the view untouched.
        if (!ObjectUtils.areEqual(view.getPointerIcon(), pointerIcon)) {
            view.setPointerIcon(pointerIcon);
        }
    }
}
