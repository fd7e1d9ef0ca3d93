/*
 * Releases one hold on a view tracked by a ViewAttachTracker. Only when the shared attach count
 * reaches zero does it clear the view's entries through v96.d and zf6 and remove the owner's
 * attach listener.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewDetachRelease implements Releasable {
    public final ViewAttachTracker owner;
    public final View view;

    public ViewDetachRelease(ViewAttachTracker owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void release() {
        ViewAttachTracker owner = this.owner;
        // The count lives on the owner, so every release for any view of that owner shares it.
        int attachCount = --owner.attachCount;
        if (attachCount == 0) {
            // Only read; the access makes sure v96 is initialized
            WeakHashMap<View, ib6> viewMap = v96.a;
            View view = this.view;
            v96.d.c(view, null);
            zf6.a(view, null);
            view.removeOnAttachStateChangeListener(owner.listener);
        }
    }
}
