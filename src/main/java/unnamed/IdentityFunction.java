/*
 * Mapper that returns its argument unchanged, null included.
 */
package unnamed;

public final class IdentityFunction implements Mapper<Object, Object> {
    @Override
    public final Object apply(Object obj) {
        return obj;
    }
}
