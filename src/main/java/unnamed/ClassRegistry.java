/*
 * Singleton Registrar whose class loading installs a MessageType chain through RegistryUtils;
 * accept casts its first argument to Node2, then always throws NullPointerException.
 */
package unnamed;

public final class ClassRegistry implements Registrar {
    public static final ClassRegistry instance = new ClassRegistry();

    // Builds the three-level MessageType chain once, when the class loads
    static {
        Class<MessageType> type = MessageType.class;
        Class<MessageType> type1 = MessageType.class;
        // Nesting runs inside out: TypeHandler(1) first, then level 2, then level 3.
        RegistryUtils.install(TypeChain.link(MessageType.class,
                ChainLevels.atLevel(TypeChain.link(type1, ChainLevels.atLevel(TypeChain.link(type, new TypeHandler(1)), 2)), 3)));
    }



    @Override
    public void accept(Object p1, Object p2) {
        Node2 node = (Node2) p1;
        throw null;
    }
}
