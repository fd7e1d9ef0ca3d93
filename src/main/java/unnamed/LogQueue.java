package unnamed;

import java.util.ArrayDeque;

/**
 * The entries that FileLog has queued and its writer task has not yet written. Producers lock
 * the queue, then pending, and notify on the queue.
 */
public final class LogQueue {
    public final LogWriterTask writerTask;
    public final ArrayDeque<LogEntry> pending = new ArrayDeque<>();

    public LogQueue(LogWriterTask writerTask) {
        this.writerTask = writerTask;
        writerTask.queue = this;
    }
}
