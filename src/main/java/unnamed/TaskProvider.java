/*
 * Single-method interface that supplies an or2 through createFuture.
 */
package unnamed;

public interface TaskProvider<T> {
    or2 createFuture();
}
