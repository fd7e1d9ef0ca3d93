/*
 * Runnable that performs one of eleven deferred actions on a stored target, chosen by a kind byte
 * fixed at construction. Each kind expects a particular target type, and any other type makes run
 * throw ClassCastException when the cast executes. Kinds 0 to 9 have their own cases, and any
 * other value falls to the default path, which detaches and then disposes the target.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

public final class DeferredAction implements Runnable {
    public final byte kind;
    public final Object target;

    public DeferredAction(final Object obj, final byte kind) {
            this.kind = kind;
            this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                final Action2 action2 = (Action2)this.target;
                action2.execute();
                break;
            case 1:
                ((ResultCache.Holder)this.target).clear();
                break;
            case 2:
                final androidx.camera.core.g j = (androidx.camera.core.g)this.target;
                // Here a null target is skipped instead of dereferenced.
                if (j != null) {
                    j.d();
                }
                break;
            case 3:
                final PendingCallbacks.Entry entry = (PendingCallbacks.Entry)this.target;
                final Runnable callback = entry.callback;
                // The callback is cleared only after it returns, so once it has run, a later run
                // of this action does nothing, while a callback that throws stays set.
                if (callback != null) {
                    callback.run();
                    entry.callback = null;
                }
                break;
            case 4:
                Fragment.A((Fragment)this.target);
                break;
            case 5:
                final ResultFlow b = (ResultFlow)this.target;
                final FlowScheduler scheduler = b.scheduler;
                // With no scheduler attached there is nothing to unsubscribe.
                if (scheduler != null) {
                    b.results.unsubscribe(scheduler);
                }
                break;
            case 6:
                final ProcessingSession processingSession = (ProcessingSession)this.target;
                final StringBuilder sb = new StringBuilder();
                sb.append("== deInitSession (id=");
                sb.append(processingSession.sessionId);
                sb.append(")");
                // The session id is logged before its resources are released.
                Logger.debug("ProcessingCaptureSession", sb.toString());
                processingSession.resources.release();
                break;
            case 7:
                // Gets the input-method system service through the view's context and asks it to
                // show the soft keyboard for this view with no flags.
                final View view = (View)this.target;
                ((InputMethodManager)view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                break;
            case 8:
                ((FutureHolder)this.target).future.cancel(true);
                break;
            case 9:
                final View view2 = ((ViewHolder)this.target).view;
                final ViewParent parent = view2.getParent();
                // A view with no parent, or whose parent is not a ViewGroup, is left in place.
                if (parent instanceof ViewGroup) {
                    ((ViewGroup)parent).removeView(view2);
                }
                break;
            default:
                final Releasable releasable = (Releasable)this.target;
                releasable.detach();
                releasable.dispose();
                break;
        }
    }
}
