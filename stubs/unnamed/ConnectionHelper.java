// Stand-in for DBFlow's transaction manager: one queue thread per database that runs database work
// in order, off the caller's thread.
package unnamed;

public final class ConnectionHelper {
    public final ConnectionThread thread;

    public ConnectionHelper(BaseDatabase database) {
        this.thread = new ConnectionThread("DBFlow Transaction Queue: " + database.getClass().getSimpleName());
    }

    public void add(Runnable work) {
        thread.add(work);
    }
}
