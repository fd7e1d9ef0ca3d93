/*
 * Base for coroutine-context elements that carry a fixed key. minusKey, plus and get delegate to
 * CoroutineContext.Element2.ElementOps, and getKey and plus are final.
 */
package unnamed;

public abstract class ContextElement implements CoroutineContext.Element2 {
    public final CoroutineContext.Key<?> key;

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> k) {
        return CoroutineContext.Element2.ElementOps.minusKey(this, k);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext c) {
        return CoroutineContext.Element2.ElementOps.plus(this, c);
    }

    @Override
    public <E extends Element2> E get(Key<E> key) {
        return CoroutineContext.Element2.ElementOps.get(this, key);
    }

    @Override
    public final CoroutineContext.Key<?> getKey() {
        return key;
    }

    public ContextElement(CoroutineContext.Key<?> knownKey) {
        // getClass throws NullPointerException for a null key before it is stored.
        knownKey.getClass();
        this.key = knownKey;
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        // Folding a single element applies the operation once, to the initial value and this
        // element.
        return operation.invoke(initial, this);
    }
}
