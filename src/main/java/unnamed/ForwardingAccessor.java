/*
 * Adds the write side of MutableProperty to PropertyAccessor: getSetter and set cast getDelegate()
 * to MutableProperty and forward to it, so the delegate must implement that interface.
 */
package unnamed;

public final class ForwardingAccessor<T, V, D extends MutableProperty<T, V>> extends PropertyAccessor<T, V, D> implements MutableProperty<T, V> {
	@Override
	public final MutableProperty.ValueSetter<T, V> getSetter() {
		return ((MutableProperty) getDelegate()).getSetter();
	}

	@Override
	public final void set(T receiver, V value) {
		((MutableProperty) getDelegate()).set(receiver, value);
	}

	public ForwardingAccessor(Action2 factory) {
		super(factory);
	}
}
