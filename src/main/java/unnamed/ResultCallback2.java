/*
 * A callback that receives one result of type T.
 */
package unnamed;

public interface ResultCallback2<T> {

    void onResult(T result);
}
