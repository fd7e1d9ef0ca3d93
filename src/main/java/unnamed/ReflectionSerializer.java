/*
 * Encoder singleton whose class initializer registers a nested chain of tag markers with
 * TagRegistry before any instance is used.
 */
package unnamed;

public final class ReflectionSerializer implements ValueEncoder {
	public static final ReflectionSerializer INSTANCE = new ReflectionSerializer();

	static {
		// The nesting is built from the innermost value outward. Tag value 1 is wrapped with
		// number 2, and each further level adds a marker and the next number, up to 5.
		Class<TagMarker> tagClass1 = TagMarker.class;
		Class<TagMarker> tagClass2 = TagMarker.class;
		Class<TagMarker> tagClass3 = TagMarker.class;
		Class<TagMarker> tagClass4 = TagMarker.class;
		// Registers the tag markers numbered 1 to 5
		TagRegistry.register(TaggedValues.withTag(TagMarker.class, TagNumbers.withNumber(TaggedValues.withTag(tagClass4, TagNumbers.withNumber(TaggedValues.withTag(tagClass3, TagNumbers.withNumber(TaggedValues.withTag(tagClass2, TagNumbers.withNumber(TaggedValues.withTag(tagClass1, new TagValue(1)), 2)), 3)), 4)), 5)));
	}

	@Override
	public final void encode(Object value, Object context) {
		EncodedMessage message = (EncodedMessage) value;
		throw null;
	}
}
