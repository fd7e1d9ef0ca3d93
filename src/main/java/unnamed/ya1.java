/*
 * Dimension run whose orientation follows the run it wraps and which, once resolved, fixes its
 * value and notifies each dependency.
 */
package unnamed;

import java.util.Iterator;

public class ya1 extends DimensionRun {
    public int computedValue;

    public ya1(kd6 run) {
        super(run);
        // Any run that is not a HorizontalRun is treated as vertical.
        if (run instanceof HorizontalRun) {
            this.orientation = DimensionRun.Orientation.HORIZONTAL_DIMENSION;
        } else {
            this.orientation = DimensionRun.Orientation.VERTICAL_DIMENSION;
        }
    }

    @Override
    public final void resolve(int value) {
        // Later calls are ignored, so the first resolved value wins and dependencies are notified
        // at most once.
        if (!this.resolved) {
            this.resolved = true;
            this.value = value;
            Iterator<Handler2> it = this.dependencies.iterator();
            while (it.hasNext()) {
                Handler2 next = it.next();
                next.accept(next);
            }
        }
    }
}
