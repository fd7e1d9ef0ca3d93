/*
 * Singleton registrar whose static initializer registers one FieldTag annotation with index 1
 * through Registry2.process.
 */
package unnamed;

public final class FuSetupListener implements Registrar {

	public static final FuSetupListener INSTANCE = new FuSetupListener();

	static {
		Registry2.process(StringFormat.annotate(FieldTag.class, new FieldTagImpl(1)));
	}

	@Override
	public final void handle(Object value, Object context) {
		SetupRecord record = (SetupRecord)value;
		throw null;
	}
}
