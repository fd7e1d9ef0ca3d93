/*
 * Holds one shared instance. When the class is first initialized, it builds a chain of eight
 * indexed entries, all linked on EntryType, and hands the chain to Registrations.complete.
 */
package unnamed;

public final class ProcessorRegistry implements Registrar {
    /**
     * Assigned before the static block runs, since static initializers run in textual order.
     */
    public static final ProcessorRegistry INSTANCE = new ProcessorRegistry();

    static {
        // All seven locals refer to the same class, EntryType.
        Class<EntryType> type1 = EntryType.class;
        Class<EntryType> type2 = EntryType.class;
        Class<EntryType> type3 = EntryType.class;
        Class<EntryType> type4 = EntryType.class;
        Class<EntryType> type5 = EntryType.class;
        Class<EntryType> type6 = EntryType.class;
        Class<EntryType> type7 = EntryType.class;
        // Chains eight indexed entries onto the same type, innermost first
        Registrations.complete(TypeChain.link(EntryType.class,
                Helpers.withIndex(TypeChain.link(type7,
                Helpers.withIndex(TypeChain.link(type6,
                Helpers.withIndex(TypeChain.link(type5, Helpers.withIndex(TypeChain.link(type4, Helpers.withIndex(TypeChain.link(type3, Helpers.withIndex(TypeChain.link(type2, Helpers.withIndex(TypeChain.link(type1, new IndexedEntry(1)), 2)), 3)), 4)), 5)), 6)),
                7)), 8)));
    }

    @Override
    public final void apply(Object scope, Object key) {
        RegistrationScope registration = (RegistrationScope) scope;
        throw null;
    }
}
