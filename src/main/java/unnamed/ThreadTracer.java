/*
 * Traces threads against one process-wide state. The constructor gets that state from the
 * registry, creating it once with the pid and process name through a check, lock, recheck
 * sequence. currentSpan finds or creates a record for the calling thread, keeping only the two
 * most recently used records. It always returns the shared no-op span.
 */
package unnamed;

import android.app.Application;
import android.system.Os;

public final class ThreadTracer extends ThreadLocalBase {
    public final ThreadListener listener;
    public final ProcessState processState;
    public ThreadTracer(ProcessRegistry registry, ThreadListener listener) {
        this.listener = listener;
        ProcessState state;
        // Fast path: once the registry is initialized, the lock is skipped.
        if (registry.initialized) {
            state = registry.getState();
        } else {
            int pid = android.os.Process.myPid();
            final String processName = Application.getProcessName();
            synchronized (registry.lock) {
                // Rechecked under the lock so that when threads race only the first creates the
                // state.
                if (!registry.initialized) {
                    ProcessRegistry.currentState = new ProcessState(registry, pid, processName);
                    registry.initialized = true;
                }
                UnitValue instance = UnitValue.instance;
            }
            state = registry.getState();
        }
        processState = state;
    }

    @Override
    public final Span currentSpan() {
        final ProcessState processState = this.processState;
        final Thread currentThread = Thread.currentThread();
        final long id = currentThread.getId();
        final ThreadRecord current = processState.current;
        final ThreadRecord previous = processState.previous;
        ThreadRecord record;
        // Example: thread A, then B, then A finds A in previous without change. C then evicts A,
        // leaving previous B and current C, so A's next call creates a fresh record.
        if (current != null && current.threadId == id) {
            record = current;
        } else if (previous != null && previous.threadId == id) {
            record = previous;
        } else {
            final ThreadRecord created = processState.createRecord(id, Os.gettid(), currentThread.getName());
            // A miss shifts current into previous and makes the new record current.
            processState.previous = processState.current;
            processState.current = created;
            record = created;
        }
        final ProcessRegistry owner = record.registry;
        return NoopSpan.INSTANCE;
    }
}
