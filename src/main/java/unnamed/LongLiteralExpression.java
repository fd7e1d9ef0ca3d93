/*
 * Literal expression for a long, boxed as Long. Its type is the module's built-in LONG primitive,
 * and 5 prints as "5.toLong()".
 */
package unnamed;

public final class LongLiteralExpression extends LiteralExpression {
    public LongLiteralExpression(long j) {
        super(Long.valueOf(j));
    }

    @Override
    public final TypeRef getType(ModuleScope module) {
        BuiltInTypes builtIns = module.builtIns();
        return builtIns.primitiveType(PrimitiveKind.LONG);
    }

    @Override
    public final String toString() {
        return ((Number) value).longValue() + ".toLong()";
    }
}
