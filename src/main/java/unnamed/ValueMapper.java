/*
 * Converts items of type T to floats and back, and tells the reverse conversion whether it is
 * initializing.
 */
package unnamed;

public interface ValueMapper<T> {
    T fromFloat(float value, boolean isInitializing);

    float toFloat(T item);
}
