/*
 * Singleton registrar whose static initializer hands Registry2.process a FieldTag annotation
 * nested three deep, with index 1 innermost and indexes 2 and 3 applied outward.
 */
package unnamed;

public final class FuDiagnosticsSetup implements Registrar {

	public static final FuDiagnosticsSetup INSTANCE = new FuDiagnosticsSetup();

	static {
		Class<FieldTag> tagClass = FieldTag.class;
		Class<FieldTag> outerTagClass = FieldTag.class;
		Registry2.process(StringFormat.annotate(FieldTag.class,
				ArgHelper.withIndex(StringFormat.annotate(outerTagClass,
						ArgHelper.withIndex(StringFormat.annotate(tagClass, new FieldTagImpl(1)), 2)), 3)));
	}

	@Override
	public final void handle(Object value, Object context) {
		DiagnosticsRecord record = (DiagnosticsRecord)value;
		throw null;
	}
}
