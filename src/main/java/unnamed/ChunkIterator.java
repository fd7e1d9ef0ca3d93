/*
 * Defines a suspending-style read step paired with a next accessor.
 */
package unnamed;

public interface ChunkIterator<E> {
    Object read(ContinuationFrame continuation);

    E next();
}
