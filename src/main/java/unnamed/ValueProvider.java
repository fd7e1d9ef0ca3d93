/*
 * Supplies a value of type T on request, through a getValue call that takes no arguments.
 */
package unnamed;

public interface ValueProvider<T> {
    T getValue();
}
