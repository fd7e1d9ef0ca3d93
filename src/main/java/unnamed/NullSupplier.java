/*
 * Shared stateless ValueProvider whose getValue always returns null.
 */
package unnamed;

public final class NullSupplier implements ValueProvider {
    public static final NullSupplier INSTANCE = new NullSupplier();

    @Override
    public final Object getValue() {
        return null;
    }
}
