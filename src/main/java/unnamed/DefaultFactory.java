/*
 * Stateless singleton Descriptor visitor producing Descriptor2; it relies entirely on the
 * interface's default methods.
 */
package unnamed;

public final class DefaultFactory implements Descriptor.Visitor<Descriptor2> {
    public static final DefaultFactory INSTANCE = new DefaultFactory();
}
