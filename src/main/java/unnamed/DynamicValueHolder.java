/*
 * Wraps a MutableState so that ValueHolder callers read its current value. The element argument is
 * ignored, and equality and hashing follow the wrapped state object.
 */
package unnamed;

public final class DynamicValueHolder<T> implements ValueHolder<T> {

    public final MutableState<T> state;

    @Override
    public final T getValue(ComposeMeasureState element) {
        // Reads the state on every call, so the result follows later writes to the same
        // MutableState.
        return (T) this.state.getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof DynamicValueHolder)) return false;

        DynamicValueHolder<?> dynamicValueHolder = (DynamicValueHolder<?>)other;
        // Two holders are equal only when their states are equal, which matches hashCode using the
        // state's hash.
        if (!Intrinsics.areEqual(this.state, dynamicValueHolder.state)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        return this.state.hashCode();
    }

    @Override
    public final String toString() {
        return "DynamicValueHolder(state=" + this.state + ')';
    }

    public DynamicValueHolder(MutableState<T> state) {
        this.state = state;
    }
}
