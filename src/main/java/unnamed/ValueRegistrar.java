/*
 * Singleton Registrar whose static initializer registers with Registry2 a binding built from three
 * nested StringFormat.bind calls on TypeKey; accept casts target to RegistryValue, then throws.
 */
package unnamed;

public final class ValueRegistrar implements Registrar {
	public static final ValueRegistrar INSTANCE = new ValueRegistrar();

	@Override
	public final void accept(Object target, Object value) {
		RegistryValue registryValue = (RegistryValue) target;
		throw null;
	}

	static {
		Registry2.register(StringFormat.bind(TypeKey.class, ArgHelper.nest(StringFormat.bind(TypeKey.class, ArgHelper.nest(StringFormat.bind(TypeKey.class, new TypeSpec(1)), 2)), 3)));
	}
}
