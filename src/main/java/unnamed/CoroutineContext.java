/*
 * Context made of keyed elements, where a single element is itself a context; the static helpers
 * give an element's behaviour for lookup, removal and merging by comparing its own key with the
 * requested one.
 */
package unnamed;

public interface CoroutineContext {

    Object fold(BinaryFunction operation, Object initial);

    <E extends Element2> E get(Key<E> key);

    CoroutineContext minusKey(Key<?> key);

    CoroutineContext plus(CoroutineContext ootherontext);

    interface Key<E extends Element2> { }

    interface Element2 extends CoroutineContext {
        Key<?> getKey();

        final class ElementOps {
            public static <E extends Element2> E get(Element2 element, Key<E> key) {
                // An element answers get only for its own key and returns null for any other key.
                return Equality.areEqual(element.getKey(), key) ? (E) element : null;
            }

            public static CoroutineContext minusKey(Element2 element, Key<?> key) {
                // Removing an element's own key leaves the empty context; any other key leaves the
                // element unchanged.
                return Equality.areEqual(element.getKey(), key) ? EmptyContext.INSTANCE : element;
            }

            public static CoroutineContext plus(Element2 element, CoroutineContext ootherontext) {
                // Adding the empty context returns this element as is; otherwise the other context
                // is folded, starting from this element as the accumulator.
                return (ootherontext == EmptyContext.INSTANCE) ? element : (CoroutineContext) ootherontext.fold(new ContextLambda((byte) 2), element);
            }
        }
    }
}
