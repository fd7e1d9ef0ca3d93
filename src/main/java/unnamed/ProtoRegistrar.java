/*
 * Singleton Registrar whose static initializer registers with Registry2 a binding built from three
 * nested StringFormat.bind calls on TypeKey; accept casts target to RegistryEntry, then throws.
 */
package unnamed;

public final class ProtoRegistrar implements Registrar {
	public static final ProtoRegistrar INSTANCE = new ProtoRegistrar();

	@Override
	public final void accept(Object target, Object value) {
		RegistryEntry registryEntry = (RegistryEntry) target;
		throw null;
	}

	static {
		Registry2.register(StringFormat.bind(TypeKey.class, ArgHelper.nest(StringFormat.bind(TypeKey.class, ArgHelper.nest(StringFormat.bind(TypeKey.class, new TypeSpec(1)), 2)), 3)));
	}
}
