/*
 * Runs the wrapped Action2 once per run call. The type is stored and switched on, but case 0 and
 * every other value both call target.execute().
 */
package unnamed;

public final class TargetRunnable implements Runnable {

    public final byte type;

    public final Action2 target;

    public TargetRunnable(Action2 target, byte type) {
        super();
        this.type = type;
        this.target = target;
    }

    public void run() {
        byte type = this.type;
        Action2 target = this.target;
        switch (type) {
            case 0: {
                target.execute();
                return;
            }
        }
        target.execute();
    }
}
