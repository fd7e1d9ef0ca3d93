/*
 * Thread provider that returns the one thread given at construction on every call.
 */
package unnamed;

public final class ThreadHolder extends ThreadProvider {

    public final Thread thread;

    public ThreadHolder(Thread thread) {
        this.thread = thread;
    }

    @Override
    public final Thread getThread() {
        return thread;
    }
}
