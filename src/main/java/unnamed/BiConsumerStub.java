/*
 * Singleton Registrar whose class loading registers, through Registry2, a map keyed by MessageType
 * that wraps a ComponentProvider(1) using ArgHelper.withArgument with 2.
 */
package unnamed;

public final class BiConsumerStub implements Registrar
{
	public static final BiConsumerStub INSTANCE;

	static
	{
		INSTANCE = new BiConsumerStub ();
		// Registration performed when the class loads
		Class<MessageType> cls = MessageType.class;
		Registry2.register (CommonUtils.singletonMap (MessageType.class, ArgHelper.withArgument (CommonUtils.singletonMap (cls, new ComponentProvider (1)), 2)));
	}

	@Override
	public final void accept(Object target_raw, Object event_raw)
	{
		EncodedValue target = (EncodedValue)target_raw;
		// accept casts its first argument to EncodedValue and then throws, so it never returns
		// normally.
		throw null;
	}
}
