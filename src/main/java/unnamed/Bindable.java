/*
 * Contract for objects that expose a UnitValue binding and accept a value to bind.
 */
package unnamed;

public interface Bindable<S> extends vw0.a {
    UnitValue getBinding();

    void bind(Object value);
}
