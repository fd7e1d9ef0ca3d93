/*
 * Sortable task whose execute method does nothing when run.
 */
package unnamed;

public final class NoOpCallback extends SortableTask {

    @Override
    public final void execute() {
    }
}
