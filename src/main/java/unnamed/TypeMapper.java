/*
 * A ComposeCallback whose map behaviour is chosen by kind, with each branch casting its argument
 * to the type it needs. The five constants cover kinds 0 to 4; kind 5 and any other value also
 * have branches, but they are only reachable through the public constructor.
 */
package unnamed;

public final class TypeMapper implements ComposeCallback {

    public static final TypeMapper CLASS;
    public static final TypeMapper FIELD;
    public static final TypeMapper INT_TYPE;
    public static final TypeMapper TYPE;
    public static final TypeMapper VOID;

    public final byte kind;

    public TypeMapper(byte kind) {
        this.kind = kind;
    }

    static {
        CLASS = new TypeMapper((byte) 0);
        VOID = new TypeMapper((byte) 1);
        FIELD = new TypeMapper((byte) 2);
        TYPE = new TypeMapper((byte) 3);
        INT_TYPE = new TypeMapper((byte) 4);
    }

    @Override
    public final Object map(Object o) {
        switch (this.kind) {
            case 0: {
                // Kind 0 wraps the given Class in a new ClassRef.
                Class kclass = (Class) o;
                ReflectionProvider compatJvm = ReflectionSupport.provider;
                // getClass here and in the other branches acts as a null check, throwing
                // NullPointerException for a null argument.
                kclass.getClass();
                return new ClassRef(kclass);
            }
            case 1: {
                ((FunctionDescriptor) o).getClass();
                // Kind 1 only checks the descriptor for null and always returns null.
                return null;
            }
            case 2: {
                SnippetInfo snippetInfo = (SnippetInfo) o;
                snippetInfo.getClass();
                return snippetInfo.value;
            }
            case 3: {
                TypedElement primitiveCompanionObject = (TypedElement) o;
                return primitiveCompanionObject.getType();
            }
            case 4: {
                TypeResolver circuitProcessor = (TypeResolver) o;
                TypeTable.Entry entry = ((TypeTable.Entry) null).next;
                circuitProcessor.getClass();
                return circuitProcessor.resolve(PrimitiveKind.INT);
            }
            case 5: {
                TypeVisitor typeVisitor = (TypeVisitor) o;
                typeVisitor.getClass();
                TypeRef[] typeRefs = new TypeRef[3];
                TypeRef typeRef = TypeRefs.DEFAULT;
                typeRefs[0] = typeRef;
                typeRefs[1] = typeRef;
                typeRefs[2] = typeRef;
                // Kind 5 visits the internal name of BiConsumer with three DEFAULT type refs and
                // returns UnitValue.instance.
                typeVisitor.visit("java/util/function/BiConsumer", typeRefs);
                return UnitValue.instance;
            }
        }
        // Any kind outside 0 to 5 lands here and visits Consumer with the DEFAULT and SECONDARY
        // refs.
        TypeVisitor typeVisitor2 = (TypeVisitor) o;
        typeVisitor2.getClass();
        typeVisitor2.visit("java/util/function/Consumer", TypeRefs.DEFAULT, TypeRefs.SECONDARY);
        return UnitValue.instance;
    }
}
