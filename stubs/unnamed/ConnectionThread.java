// Stand-in for DBFlow's transaction queue: a thread that runs queued work one after another until
// asked to stop. It starts with the first work item.
package unnamed;

import com.raizlabs.android.dbflow.config.FlowLog;

import java.util.concurrent.LinkedBlockingQueue;

public final class ConnectionThread extends Thread {
    private final LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
    public boolean stopRequested;

    public ConnectionThread(String name) {
        super(name);
        setDaemon(true);
    }

    public synchronized void add(Runnable work) {
        if (stopRequested) {
            // The database was closed: the work runs on its own thread.
            new Thread(work, getName()).start();
            return;
        }
        queue.add(work);
        if (getState() == State.NEW) {
            start();
        }
    }

    @Override
    public void run() {
        while (true) {
            Runnable work;
            try {
                work = queue.take();
            } catch (InterruptedException e) {
                synchronized (this) {
                    if (stopRequested) {
                        return;
                    }
                }
                continue;
            }
            try {
                work.run();
            } catch (RuntimeException e) {
                FlowLog.log(FlowLog.Level.E, "Database work failed", e);
            }
        }
    }
}
