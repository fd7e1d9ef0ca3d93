/*
 * Writable property over a receiver: it adds set(receiver, value) to ReadableProperty and narrows
 * getSetter to a setter that is also a Function2 of receiver and value.
 */
package unnamed;

public interface MutableProperty<T, V> extends ReadableProperty<T, V>, KMutableProperty<V> {

    interface MutablePropertyBuilder<T, V> extends KMutableProperty.Setter<V>, Function2<T, V, UnitValue> {
    }

    @Override
    MutablePropertyBuilder<T, V> getSetter();

    void set(T receiver, V value);
}
