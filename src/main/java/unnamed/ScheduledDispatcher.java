/*
 * Event-loop base: subclasses supply the thread, and delayed tasks default to FallbackExecutor's
 * shared instance.
 */
package unnamed;

public abstract class ScheduledDispatcher extends EventLoopBase {
    public abstract Thread getThread();

    public void scheduleDelayed(long time, TaskEventLoop.TimedTask task) {
        FallbackExecutor.INSTANCE.scheduleTask(time, task);
    }
}
