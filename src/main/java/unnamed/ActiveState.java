/*
 * List head marker that always reports itself active, returns itself from getSelf and prints as
 * the ListHeadNode base does.
 */
package unnamed;

public final class ActiveState extends ListHeadNode implements IncompleteState {
    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final ActiveState getSelf() {
        return this;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
