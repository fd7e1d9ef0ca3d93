/*
 * Runnable whose behaviour depends on kind, with its three slots read differently for each kind.
 * Kind 0 passes values taken from the three objects to TransitionHelper.notifySharedElements. Any
 * other kind treats first as a ToggleState and runs exactly one of the other two runnables.
 */
package unnamed;

public final class RunnableTask implements Runnable {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public RunnableTask(Object obj, Object obj2, Object obj3, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                androidx.fragment.app.s.c operation = (androidx.fragment.app.s.c) first;
                androidx.fragment.app.s.c otherOperation = (androidx.fragment.app.s.c) second;
                androidx.fragment.app.c.e transitionInfo = (androidx.fragment.app.c.e) third;
                // Passes the c_3 fields of the first two objects and the o and n fields of the
                // third through unchanged.
                TransitionHelper.notifySharedElements(operation.c_3, otherOperation.c_3, transitionInfo.o, transitionInfo.n);
                return;
            default:
                ToggleState toggleState = (ToggleState) first;
                Runnable runnable = (Runnable) second;
                Runnable runnable2 = (Runnable) third;
                // The check happens when the task runs, so the toggle's state at that moment
                // decides; the runnable not chosen is never run.
                if (toggleState.enabled) {
                    runnable.run();
                    return;
                } else {
                    runnable2.run();
                    return;
                }
        }
    }
}
