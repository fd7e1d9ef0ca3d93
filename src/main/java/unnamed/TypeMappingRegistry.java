/*
 * Singleton Acceptor whose class initialization builds a nested TypeChain over TypeTag and passes
 * it to CoroutineGuard.use.
 */
package unnamed;

public final class TypeMappingRegistry implements Acceptor {

    public static final TypeMappingRegistry INSTANCE = new TypeMappingRegistry();

    static {
        Class<TypeTag> type0 = TypeTag.class;
        Class<TypeTag> type1 = TypeTag.class;
        Class<TypeTag> type2 = TypeTag.class;
        Class<TypeTag> type3 = TypeTag.class;
        Class<TypeTag> type4 = TypeTag.class;
        Class<TypeTag> type5 = TypeTag.class;
        Class<TypeTag> type6 = TypeTag.class;
        Class<TypeTag> type7 = TypeTag.class;
        // Nine TypeChain.wrap levels are built: the innermost wraps LeafNode(1) with type0, and
        // each outer level wraps an IndexedNode whose index runs from 2 up to 9. The outermost
        // wrap uses TypeTag.class with no index of its own.
        CoroutineGuard.use(TypeChain.wrap(TypeTag.class,
                IndexedNode.of(TypeChain.wrap(type7,
                IndexedNode.of(TypeChain.wrap(type6,
                IndexedNode.of(TypeChain.wrap(type5,
                IndexedNode.of(TypeChain.wrap(type4, IndexedNode.of(TypeChain.wrap(type3, IndexedNode.of(TypeChain.wrap(type2, IndexedNode.of(TypeChain.wrap(type1, IndexedNode.of(TypeChain.wrap(type0, new LeafNode(1)), 2)), 3)), 4)), 5)), 6)),
                7)), 8)), 9)));
    }

    @Override
    public final void accept(final Object obj, final Object second) {
        final TypeRecord record = (TypeRecord) obj;
        throw null;
    }
}
