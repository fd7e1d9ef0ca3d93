/*
 * Singleton Registrar whose class initialization builds a nested chain of tagged attachments on
 * ServiceDescriptor and passes the result to CoroutineGuard.freeze.
 */
package unnamed;

public final class ProviderRegistrar implements Registrar {
    /**
     * Created before the static block below runs, because static initializers run in textual
     * order.
     */
    public static final ProviderRegistrar INSTANCE = new ProviderRegistrar();

    static {
        Class<ServiceDescriptor> t = ServiceDescriptor.class;
        Class<ServiceDescriptor> t2 = ServiceDescriptor.class;
        Class<ServiceDescriptor> t3 = ServiceDescriptor.class;
        Class<ServiceDescriptor> t4 = ServiceDescriptor.class;
        Class<ServiceDescriptor> t5 = ServiceDescriptor.class;
        Class<ServiceDescriptor> t6 = ServiceDescriptor.class;

        // Built inside out: the innermost attach wraps FieldTag(1), and each enclosing level tags
        // the previous result with the next number from 2 to 7 before attaching it again.
        CoroutineGuard.freeze(StringFormat.attach(ServiceDescriptor.class,
                Strings.tag(StringFormat.attach(t6,
                Strings.tag(StringFormat.attach(t5, Strings.tag(StringFormat.attach(t4, Strings.tag(StringFormat.attach(t3,
                        Strings.tag(StringFormat.attach(t2, Strings.tag(StringFormat.attach(t, new FieldTag(1)), 2)), 3)), 4)), 5)), 6)),
                7)));
    }

    @Override
    public final void register(Object obj, Object obj2) {
        RegistrationTarget registrationTarget = (RegistrationTarget) obj;
        throw null;
    }
}
