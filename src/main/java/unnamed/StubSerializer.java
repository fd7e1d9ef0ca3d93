/*
 * Singleton value encoder. Loading the class creates INSTANCE and registers a descriptor with
 * DescriptorRegistry: TagValue 1 tagged with FieldTag, given index 2, then tagged with FieldTag
 * again.
 */
package unnamed;

public final class StubSerializer implements ValueEncoder {
    public static final StubSerializer INSTANCE;

    static{
        INSTANCE = new StubSerializer();
        DescriptorRegistry.register(AnnotationHelper.attach(FieldTag.class,
                IndexHelper.withIndex(AnnotationHelper.attach(FieldTag.class, new TagValue(1)), 2)));
    }

    @Override
    public final void encode(Object value, Object context) {
        EncodedValue encoded = (EncodedValue) value;
        throw null;
    }
}
