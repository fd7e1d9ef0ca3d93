/*
 * Singleton function reference to SequenceSource.iterator(): invoke casts its argument to
 * SequenceSource and returns its iterator, and the constructor passes the method name and its JVM
 * descriptor to ReflectiveRequest.
 */
package unnamed;

public final class IterableIteratorRef extends ReflectiveRequest implements ComposeCallback {
    public static final IterableIteratorRef INSTANCE = new IterableIteratorRef(1, SequenceSource.class, "iterator", "iterator()Ljava/util/Iterator;", 0);

    public IterableIteratorRef(int i, Class<?> requestType, String name, String signature, int i3) {
        super(i, requestType, name, signature, i3);
    }

    @Override
    public final Object invoke(Object request) {
        // Any other argument type fails here with ClassCastException.
        SequenceSource req = (SequenceSource) request;
        return req.iterator();
    }


}
