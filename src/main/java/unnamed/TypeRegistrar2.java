/*
 * Registers a ProtoField binding once, when the class loads. The innermost layer binds
 * FieldTag(1), and each outer layer wraps the previous result tagged 2, 3, 4 and then 5.
 */
package unnamed;

public final class TypeRegistrar2 implements Registrar {
    public static final TypeRegistrar2 INSTANCE = new TypeRegistrar2();

    static {
        Registry2.register(StringFormat.bind(ProtoField.class, ArgHelper.tag(StringFormat.bind(ProtoField.class, ArgHelper.tag(StringFormat.bind(ProtoField.class, ArgHelper.tag(StringFormat.bind(ProtoField.class, ArgHelper.tag(StringFormat.bind(ProtoField.class, new FieldTag(1)), 2)), 3)), 4)), 5)));
    }

    @Override // unnamed.Registrar
    public final void handle(Object obj, Object obj2) {
        throw null;
    }
}
