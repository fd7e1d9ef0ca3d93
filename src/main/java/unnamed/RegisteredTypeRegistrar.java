/*
 * Provides one shared Registrar instance. Class initialization registers a nested RegisteredType
 * binding with GlobalRegistry once.
 */
package unnamed;

public final class RegisteredTypeRegistrar implements Registrar {
    public static final RegisteredTypeRegistrar INSTANCE = new RegisteredTypeRegistrar();

    @Override
    public final void handle(Object obj, Object obj2) {
        RegistryBuilder builder = (RegistryBuilder) obj;
        throw null;
    }

    static {
        Class<RegisteredType> first = RegisteredType.class;
        Class<RegisteredType> second = RegisteredType.class;
        Class<RegisteredType> third = RegisteredType.class;
        // Built inside out: a DefaultFactory(1) binding, then withVersion 2, 3 and 4, each wrapped
        // in a further RegisteredType binding.
        GlobalRegistry.register(Bindings.bind(RegisteredType.class, Versions.withVersion(Bindings.bind(third, Versions.withVersion(Bindings.bind(second, Versions.withVersion(Bindings.bind(first, new DefaultFactory(1)), 2)), 3)), 4)));
    }
}
