/*
 * Lets a listener hear that one updatable item, at the given index, has changed.
 */
package unnamed;

public interface Callback {
    void onItemUpdated(UpdatableItem<?> item, int index);
}
