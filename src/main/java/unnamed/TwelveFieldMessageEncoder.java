/*
 * Singleton Registrar for TwelveFieldMessage whose static initializer registers one nested
 * ProtoField property chain covering twelve fields with Registry2.
 */
package unnamed;

public final class TwelveFieldMessageEncoder implements Registrar {
    public static final TwelveFieldMessageEncoder INSTANCE = new TwelveFieldMessageEncoder();

    static {
        // All eleven locals hold ProtoField.class; they only supply the type for each level of the
        // chain.
        Class<ProtoField> type1 = ProtoField.class;
        Class<ProtoField> type2 = ProtoField.class;
        Class<ProtoField> type3 = ProtoField.class;
        Class<ProtoField> type4 = ProtoField.class;
        Class<ProtoField> type5 = ProtoField.class;
        Class<ProtoField> type6 = ProtoField.class;
        Class<ProtoField> type7 = ProtoField.class;
        Class<ProtoField> type8 = ProtoField.class;
        Class<ProtoField> type9 = ProtoField.class;
        Class<ProtoField> type10 = ProtoField.class;
        Class<ProtoField> type11 = ProtoField.class;
        // Read from the inside out: ProtoFieldValue(1) is wrapped with type1 and tagged 2, that
        // result is wrapped with type2 and tagged 3, and so on until type11's level is tagged 12
        // and the outer ProtoField.class wraps the whole chain. Adding a field means adding one
        // more level here.
        Registry2.register(PropertyMaps.withProperty(ProtoField.class,
                ProtoTags.withTag(PropertyMaps.withProperty(type11,
                ProtoTags.withTag(PropertyMaps.withProperty(type10,
                ProtoTags.withTag(PropertyMaps.withProperty(type9,
                ProtoTags.withTag(PropertyMaps.withProperty(type8,
                ProtoTags.withTag(PropertyMaps.withProperty(type7,
                ProtoTags.withTag(PropertyMaps.withProperty(type6,
                ProtoTags.withTag(PropertyMaps.withProperty(type5,
                ProtoTags.withTag(PropertyMaps.withProperty(type4,
                ProtoTags.withTag(PropertyMaps.withProperty(type3,
                ProtoTags.withTag(PropertyMaps.withProperty(type2,
                ProtoTags.withTag(PropertyMaps.withProperty(type1, new ProtoFieldValue(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)),
                9)), 10)), 11)), 12)));
    }

    @Override // unnamed.Registrar
    public final void encode(Object obj, Object obj2) {
        // An argument that is not a TwelveFieldMessage fails this cast with ClassCastException.
        TwelveFieldMessage message = (TwelveFieldMessage) obj;
        throw null;
    }
}
