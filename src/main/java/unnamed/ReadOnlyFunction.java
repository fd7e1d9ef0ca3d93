/*
 * Function that casts its input to Snapshotable and returns snapshot(false).
 */
package unnamed;

import java.util.function.Function;

public final class ReadOnlyFunction implements Function {
    @Override
    public final Object apply(Object o) {
        return ((Snapshotable) o).snapshot(false);
    }
}
