/*
 * Maps names and types to JVM descriptor strings, or fills type visitors with fixed Object-based
 * signatures, choosing the action by kind. Kinds 0 and 1 are shared as constants; the visitor
 * kinds 2, 3 and any other value need instances made through the constructor.
 */
package unnamed;

public final class TypeSignatureMapper implements ComposeCallback {
    public static final TypeSignatureMapper OBJECT_DESCRIPTOR;
    public static final TypeSignatureMapper TYPE_DESCRIPTOR;
    public final byte kind;

    public TypeSignatureMapper(byte b) {
        this.kind = b;
    }

    static {
        byte b = 0;
        OBJECT_DESCRIPTOR = new TypeSignatureMapper(b);
        TYPE_DESCRIPTOR = new TypeSignatureMapper((byte) 1);
    }

    @Override // unnamed.ComposeCallback
    public final Object transform(final Object obj) {
        switch (this.kind) {
            case 0: {
                // Example: "I" stays "I", while "java/lang/String" becomes "Ljava/lang/String;".
                String name = (String) obj;
                // single characters are primitive descriptors, anything longer is a class name
                return name.length() > 1 ? "L" + name + ";" : name;
            }
            case 1:
                // The type is converted to its internal name first, then to a descriptor.
                return DescriptorStrings.toDescriptor(JvmTypes.toInternalName((JvmType) obj));
            case 2: {
                TypeVisitor typeVisitor = (TypeVisitor) obj;
                // Only a return type is declared, using the DEFAULT qualifier.
                typeVisitor.returns("java/lang/Object", TypeRefs.DEFAULT);
                return UnitValue.instance;
            }
            case 3: {
                TypeVisitor typeVisitor = (TypeVisitor) obj;
                // The BiFunction parameter gets four qualifiers, and its last, RESULT, is also
                // used for the return type.
                typeVisitor.parameter("java/lang/Object", new TypeQualifiers[]{TypeRefs.DEFAULT});
                typeVisitor.parameter("java/util/function/BiFunction", new TypeQualifiers[]{TypeRefs.DEFAULT, TypeRefs.DEFAULT, TypeRefs.SECONDARY, TypeRefs.RESULT});
                typeVisitor.returns("java/lang/Object", TypeRefs.RESULT);
                return UnitValue.instance;
            }
            default: {
                TypeVisitor typeVisitor = (TypeVisitor) obj;
                typeVisitor.parameter("java/lang/Object", new TypeQualifiers[]{TypeRefs.DEFAULT});
                // Any other kind declares one Object parameter and an Object return, both DEFAULT.
                // Every visitor kind returns the unit value.
                typeVisitor.returns("java/lang/Object", TypeRefs.DEFAULT);
                return UnitValue.instance;
            }
        }
    }
}
