/*
 * A singleton Registrar. Its static block registers a field descriptor built from FieldTag
 * annotations nested four deep with tags 1 to 4, and its accept method never completes normally.
 */
package unnamed;

public final class UnsupportedBiConsumer implements Registrar {

    public static final UnsupportedBiConsumer INSTANCE = new UnsupportedBiConsumer();

    static {
        Class<FieldTag> firstType = FieldTag.class;
        Class<FieldTag> secondType = FieldTag.class;
        Class<FieldTag> thirdType = FieldTag.class;
        // Nested descriptors for tags 1 to 4
        FieldDescriptors.register(AnnotationMaps.with(FieldTag.class, TagChain.withTag(AnnotationMaps.with(thirdType,
                TagChain.withTag(AnnotationMaps.with(secondType, TagChain.withTag(AnnotationMaps.with(firstType,
                        new FieldTagValue(1)), 2)), 3)), 4)));
    }

    // Always throws
    @Override
    public final void accept(Object value, Object context) {
        // The cast runs before the throw, so a value of the wrong type raises ClassCastException
        // rather than NullPointerException.
        EncodableMessage message = (EncodableMessage) value;
        throw null;
    }
}
