/*
 * Callback bound to a host that, when run through e, cleans up that host's scope and returns
 * u26.a.
 */
package unnamed;

public final class CleanupAction extends fz2 implements m42 {
    final za this$0;

    public CleanupAction(za host) {
        super(0);
        this.this$0 = host;
    }

    @Override
    public final Object e() {
        ScopeCleaner.cleanUp(this.this$0);
        return u26.a;
    }
}
