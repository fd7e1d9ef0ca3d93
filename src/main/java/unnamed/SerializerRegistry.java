/*
 * Singleton whose static initialiser runs once, on first use of the class, and registers a
 * three-level nested Payload type token with CoroutineGuard.
 */
package unnamed;

public final class SerializerRegistry implements Acceptor
{
    public static final SerializerRegistry INSTANCE = new SerializerRegistry();

    static {
        CoroutineGuard.register(TypeTokens.of(Payload.class, TagValues.withTag(TypeTokens.of(Payload.class, TagValues.withTag(TypeTokens.of(Payload.class, new PayloadFactory(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object data, Object nine)
    {
        TypeData typeData = (TypeData)data;
        throw null;
    }
}
