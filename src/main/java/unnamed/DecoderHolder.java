/*
 * Keeps one shared instance and, when the class initialises, builds a descriptor from deeply
 * nested property and tag layers.
 */
package unnamed;

public final class DecoderHolder implements Acceptor {
    public static final DecoderHolder instance = new DecoderHolder();

    static {
        // Runs once at class load. From the inside out, PayloadFactory(1) is wrapped in
        // property/tag pairs tagged 2 through 7, giving seven levels.
        Descriptors.build(TypeTokens.withProperty(FieldAnnotation.class,
                TagValues.withTag(TypeTokens.withProperty(FieldAnnotation.class,
                TagValues.withTag(TypeTokens.withProperty(FieldAnnotation.class,
                TagValues.withTag(TypeTokens.withProperty(FieldAnnotation.class,
                TagValues.withTag(TypeTokens.withProperty(FieldAnnotation.class,
                TagValues.withTag(TypeTokens.withProperty(FieldAnnotation.class,
                TagValues.withTag(TypeTokens.withProperty(FieldAnnotation.class, new PayloadFactory(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void accept(Object o, Object o1) {
        PayloadBatch batch = (PayloadBatch) o;
        throw null;
    }
}
