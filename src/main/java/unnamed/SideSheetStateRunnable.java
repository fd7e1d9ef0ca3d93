/*
 * A deferred task that applies a stored state to the view of a SideSheetBehavior. When it runs, it
 * reads the view from the behavior's reference field p and, if the view is still present, calls u
 * with the state and false. Otherwise it does nothing.
 */
package unnamed;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;

public final class SideSheetStateRunnable
        implements Runnable
{
    public final byte state;
    public final SideSheetBehavior sheet;

    public SideSheetStateRunnable(SideSheetBehavior sheet, int state)
    {
        this.sheet = sheet;
        // The state is narrowed to a byte, so values outside -128 to 127 wrap around.
        this.state = (byte) state;
    }

    @Override
    public final void run()
    {
        SideSheetBehavior behavior = this.sheet;
        Reference viewReference = behavior.p;
        View view = viewReference != null ? (View) viewReference.get() : null;
        if (view != null) {
            behavior.u(view, this.state, false);
        }
    }
}
