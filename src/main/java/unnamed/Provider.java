/*
 * Supplies a Binding of some type through its single provide method.
 */
package unnamed;

public interface Provider {
    Binding<?> provide();
}
