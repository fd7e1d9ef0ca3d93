/*
 * A singleton registrar. Its class initialization builds five nested FieldValue bindings, starting
 * from BindingSeed(1) and indexed 2 to 5 from the inside out, and passes the result to
 * Failures.ensure.
 */
package unnamed;

public final class TypeRegistry implements Registrar {

    public static final TypeRegistry INSTANCE = new TypeRegistry();

    static {
        Failures.ensure(TypeBindings.bind(FieldValue.class, Indexing.withIndex(TypeBindings.bind(FieldValue.class, Indexing.withIndex(TypeBindings.bind(FieldValue.class, Indexing.withIndex(TypeBindings.bind(FieldValue.class, Indexing.withIndex(TypeBindings.bind(FieldValue.class, new BindingSeed(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void accept(Object value, Object event) {
        RegistrationTarget registration = (RegistrationTarget) value;
        throw null;
    }
}
