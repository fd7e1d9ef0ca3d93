/*
 * Singleton Registrar for ThreeFieldMessage whose static initializer registers one ProtoField
 * property chain with Registry2, built from ProtoFieldValue(1) innermost and tags 2 and 3 outward.
 */
package unnamed;

public final class ThreeFieldMessageEncoder implements Registrar {
    public static final ThreeFieldMessageEncoder INSTANCE = new ThreeFieldMessageEncoder();

    static {
        Class<ProtoField> type1 = ProtoField.class;
        Class<ProtoField> type2 = ProtoField.class;
        Registry2.register(PropertyMaps.withProperty(ProtoField.class, ProtoTags.withTag(PropertyMaps.withProperty(type2, ProtoTags.withTag(PropertyMaps.withProperty(type1, new ProtoFieldValue(1)), 2)), 3)));
    }

    @Override // unnamed.Registrar
    public final void encode(Object obj, Object obj2) {
        // Any object that is not a ThreeFieldMessage fails this cast with ClassCastException.
        ThreeFieldMessage message = (ThreeFieldMessage) obj;
        throw null;
    }
}
