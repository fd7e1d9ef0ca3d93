/*
 * Undo action that, when run through e, unhooks a view: it removes the attach-state listener from
 * the view and drops the pooling-container listener from the view's listener holder.
 */
package unnamed;

public final class ViewDetachAction extends fz2 implements m42 {
    final q0 $view;
    final ViewListener $listener;
    final Action $poolingContainerListener;

    public ViewDetachAction(q0 view, ViewListener listener, PoolingAction poolingContainerListener) {
        super(0);
        this.$view = view;
        this.$listener = listener;
        this.$poolingContainerListener = poolingContainerListener;
    }

    @Override
    public final Object e() {
        this.$view.removeOnAttachStateChangeListener(this.$listener);
        ViewDetachTrackerKt.getListenerHolder(this.$view).listeners.remove(this.$poolingContainerListener);
        return u26.a;
    }
}
