/*
 * On completion, wakes a waiting thread with LockSupport.unpark, skipping the call when dn2.a
 * returns true for the current thread and the stored one.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

public final class ThreadUnparker<T> extends CoroutineBase<T> {
    public final Thread thread;
    public final LoopHandle loop;

    public ThreadUnparker(vw0 context, Thread thread, LoopHandle loop) {
        super(context, true);
        this.thread = thread;
        this.loop = loop;
    }

    @Override
    public final void onCompleted(Object state) {
        Thread thread = this.thread;
        if (!dn2.a(Thread.currentThread(), thread)) {
            LockSupport.unpark(thread);
        }
    }
}
