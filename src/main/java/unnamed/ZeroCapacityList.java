/*
 * Passes 0 to the CapacityList constructor and adds nothing else.
 */
package unnamed;

public final class ZeroCapacityList<T> extends CapacityList<T> {

    public ZeroCapacityList() {
        super(0);
    }

}
