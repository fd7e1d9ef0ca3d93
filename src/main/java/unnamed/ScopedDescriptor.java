/*
 * Extends zi0 with a proto, name resolver, type table, ItemList and container source, and returns
 * four of these from the overridden accessors. The copy hooks P0 and Y0_2 both build through
 * createCopy, which ignores the substitutions. createCopy takes the new owner, original, kind,
 * annotations and source, and keeps this instance's extra fields and R flag. S, isInline, l and n
 * always return false.
 */
package unnamed;

public final class ScopedDescriptor extends zi0 implements f81 {
    public final nd4 proto;
    public final hq3 nameResolver;
    public final v06 typeTable;
    public final ItemList versionRequirementTable;
    public final o81 containerSource;

    public ScopedDescriptor(ej0 containingDeclaration, hu0 original, hf annotations, boolean isExpect, z60.a kind, nd4 proto, hq3 nameResolver, v06 typeTable, ItemList versionRequirementTable, o81 containerSource, yd5 source) {
        // A null source is replaced by yd5.h before it reaches zi0.
        super(containingDeclaration, original, annotations, isExpect, kind, source == null ? yd5.h : source);
        // Each getClass() call only dereferences its argument, so a null argument throws
        // NullPointerException before any field is set. proto, typeTable and containerSource are
        // not checked.
        containingDeclaration.getClass();
        annotations.getClass();
        kind.getClass();
        nameResolver.getClass();
        versionRequirementTable.getClass();
        this.proto = proto;
        this.nameResolver = nameResolver;
        this.typeTable = typeTable;
        this.versionRequirementTable = versionRequirementTable;
        this.containerSource = containerSource;
    }

    @Override
    public final ni3 J() {
        return this.proto;
    }

    @Override
    public final o81 h0() {
        return this.containerSource;
    }

    @Override
    public final s52 P0(hf annotations, z60.a kind, m11 newOwner, q52 original, fq3 substitutions, yd5 source) {
        return createCopy(newOwner, original, kind, annotations, source);
    }

    @Override
    public final zi0 Y0_2(hf newAnnotations, z60.a kind, m11 newOwner, q52 original, fq3 substitutions, yd5 source) {
        return createCopy(newOwner, original, kind, newAnnotations, source);
    }

    public final ScopedDescriptor createCopy(m11 newOwner, q52 original, z60.a kind, hf newAnnotations, yd5 source) {
        newOwner.getClass();
        kind.getClass();
        newAnnotations.getClass();
        // newOwner and original are cast to ej0 and hu0, and arguments of other types throw
        // ClassCastException.
        ScopedDescriptor propertyDescriptor = new ScopedDescriptor((ej0) newOwner, (hu0) original, newAnnotations, this.R, kind, this.proto, this.nameResolver, this.typeTable, this.versionRequirementTable, this.containerSource, source);
        // J is not a constructor parameter, so it is carried over here; without this line the copy
        // would not have this instance's J.
        propertyDescriptor.J = this.J;
        return propertyDescriptor;
    }

    @Override
    public final boolean S() {
        return false;
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    @Override
    public final boolean l() {
        return false;
    }

    @Override
    public final v06 V() {
        return this.typeTable;
    }

    @Override
    public final hq3 d0() {
        return this.nameResolver;
    }

    @Override
    public final boolean n() {
        return false;
    }
}
