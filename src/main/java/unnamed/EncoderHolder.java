/*
 * Keeps one shared instance and, at class load, builds a descriptor from two layers:
 * PayloadFactory(1) wrapped in a property/tag pair tagged 2.
 */
package unnamed;

public final class EncoderHolder implements Acceptor {
    public static final EncoderHolder instance = new EncoderHolder();

    static {
        Descriptors.build(TypeTokens.withProperty(FieldAnnotation.class,
                TagValues.withTag(TypeTokens.withProperty(FieldAnnotation.class, new PayloadFactory(1)), 2)));
    }

    @Override
    public final void accept(Object o, Object o1) {
        PayloadMessage message = (PayloadMessage) o;
        throw null;
    }
}
