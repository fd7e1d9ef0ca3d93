/*
 * Describes a declaration through its return, expanded and bound types, value and type parameters,
 * visibility, external flag and overridden descriptors, and takes a Visitor through accept.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public interface Descriptor extends DeclarationElement, ClassifierScope, SelfSubstitutable<Descriptor> {
    boolean isExternal();
    Options getVisibility();
    Collection<? extends Descriptor> getOverridden();
    Descriptor copy();
    TypeReference getReturnType();
    TypeReference getExpandedType();
    List<ValueParameter> getValueParameters();
    List<TypeParameter> getTypeParameters();
    List<TypeReference> getBounds();
    <V> V accept(Visitor<V> visitor);

    interface Visitor<V> {}
}
