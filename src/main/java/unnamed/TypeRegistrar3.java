/*
 * Singleton acceptor whose class initialization registers a single-entry map from Payload to a
 * PayloadFactory with CoroutineGuard, once per class load.
 */
package unnamed;

public final class TypeRegistrar3 implements Acceptor {
    public static final TypeRegistrar3 INSTANCE = new TypeRegistrar3();

    static {
        CoroutineGuard.register(TypeTokens.singletonMap(Payload.class, new PayloadFactory(1)));
    }

    @Override // unnamed.Acceptor
    public final void apply(Object context, Object parent) {
        Envelope messageEnvelope = (Envelope) context;
        throw null;
    }
}
