/*
 * Builds a multi-line debug text for a type constructor. It starts with the type's string form,
 * hash code and class name, then adds the formatted name and class of its declaration descriptor
 * and of each containing declaration above it.
 */
package unnamed;

public final class TypeDebugInfoKt {

    public static final String render(TypeConstructorInfo type) {
        StringBuilder builder = new StringBuilder("type: " + type);
        builder.append('\n');

        int hashCode = type.hashCode();
        builder.append("hashCode: " + hashCode);
        builder.append('\n');

        Class javaClass = type.getClass();
        builder.append("javaClass: " + javaClass.getCanonicalName());
        builder.append('\n');
        DescriptorNode descriptor = type.getDeclarationDescriptor();

        // The walk moves up through containing declarations until one returns null. A type with no
        // declaration descriptor gets only the first three lines.
        while (descriptor != null) {
            String desc = PresetFormatters.DEFAULT.format(descriptor);
            builder.append("fqName: ".concat(desc));
            builder.append('\n');

            javaClass = descriptor.getClass();
            builder.append("javaClass: " + javaClass.getCanonicalName());
            builder.append('\n');
            descriptor = descriptor.getContainingDeclaration();
        }

        return builder.toString();
    }
}
