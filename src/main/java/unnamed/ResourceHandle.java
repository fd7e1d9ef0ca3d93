/*
 * A lifecycle listener that can also be closed directly.
 */
package unnamed;

public interface ResourceHandle extends LifecycleListener {

    void close();

}
