/*
 * Reports a virtual view as entered to the autofill manager. The four arguments are the left, top,
 * right and bottom of its bounds. They are packed into a Rect and passed along with the host view
 * and the stored semantics id, and the callback returns the unit instance.
 */
package unnamed;

import android.graphics.Rect;

public final class ViewEnteredAction extends FunctionBase implements QuadFunction {
    final AutofillHost owner;
    final int semanticsId;

    public ViewEnteredAction(AutofillHost owner, int semanticsId) {
        super(4);
        this.owner = owner;
        this.semanticsId = semanticsId;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
        // Any Number is accepted and truncated by intValue; for example, 10.7 becomes 10.
        int left = ((Number) arg1).intValue();
        int top = ((Number) arg2).intValue();
        int right = ((Number) arg3).intValue();
        int bottom = ((Number) arg4).intValue();
        AutofillHost host = owner;
        AutofillManagerWrapper accessibilityManager = host.autofill;
        ComposeHostView virtualView = host.view;
        int virtualViewId = semanticsId;
        Rect rect = new Rect(left, top, right, bottom);
        accessibilityManager.manager.notifyViewEntered(virtualView, virtualViewId, rect);
        return UnitValue.instance;
    }
}
