/*
 * Holds one value slot whose initial value is null.
 */
package unnamed;

public final class FutureHolder {

    public final ValueSlot future;

    public FutureHolder() {
        new Tracker();
        future = StateFactory.createState(null);
    }
}
