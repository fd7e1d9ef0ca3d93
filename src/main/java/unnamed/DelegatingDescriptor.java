/*
 * A property descriptor for an error property. The constructor builds one concrete property owned
 * by the error class, with an error name and the error property type, and nearly every member
 * forwards to it. A few members answer on their own: isDelegated and isHidden are always false,
 * accept returns null, and getValueParameters returns an empty list. setOverriddenDescriptors
 * writes straight into the wrapped property, so later reads through getOverriddenDescriptors see
 * the new collection.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class DelegatingDescriptor implements PropertyDesc {
    /**
     * Created once in the constructor. Every state read here comes from this object, and
     * setOverriddenDescriptors changes it in place.
     */
    public final PropertyDescImpl delegate;

    public DelegatingDescriptor() {
        ErrorEntities errorEntities = ErrorEntities.INSTANCE;
        ErrorClassDesc errorClass = ErrorEntities.errorClass;
        DescVisibility visibility = DescVisibilities.DEFAULT_VISIBILITY;
        // The name is a special name built from the error property's debug text.
        DescName name = DescName.special(ErrorEntity.ERROR_PROPERTY.getDebugText());
        Descriptor2.Kind kind = Descriptor2.Kind.DECLARATION;
        DescSource.Empty source = DescSource.NO_SOURCE;
        // The property is OPEN, has the default visibility and is a DECLARATION with no source
        // element.
        PropertyDescImpl property = PropertyDescImpl.create(errorClass, Modality2.OPEN, visibility, true, name, kind, source);
        EmptyIterable emptyIterable = EmptyIterable.INSTANCE;
        // Gives the property its error type. The empty iterable goes in both list positions and
        // null in the other two.
        property.setType(ErrorEntities.errorPropertyType, emptyIterable, null, null, emptyIterable);
        this.delegate = property;
    }

    @Override
    public final ArrayList getAccessors() {
        return this.delegate.getAccessors();
    }

    @Override
    public final void setOverriddenDescriptors(Collection<? extends Descriptor2> overriddenDescriptors) {
        // Unchecked cast: the collection is stored as given, and an element that is not a
        // PropertyDesc only fails later, when it is read.
        this.delegate.overriddenProperties = (Collection<? extends PropertyDesc>) overriddenDescriptors;
    }

    @Override
    public final Descriptor2 copyWith(DescOwner newOwner, Modality2 modality, DescVisibility visibility) {
        // The visibility must be a ResolvedVisibility, or the cast throws ClassCastException.
        return this.delegate.copyWith(newOwner, modality, (ResolvedVisibility) visibility);
    }

    @Override
    public final boolean isExpect() {
        return this.delegate.isExpect;
    }

    @Override
    public final boolean isDelegated() {
        // Fixed answer that does not consult the wrapped property.
        return false;
    }

    @Override
    public final boolean isHidden() {
        // Fixed answer that does not consult the wrapped property.
        return false;
    }

    @Override
    public final boolean isActual() {
        return this.delegate.isActual;
    }

    @Override
    public final <V> V accept(CallableMember.Visitor<V> visitor) {
        // Returns null without calling the visitor.
        return null;
    }

    @Override
    public final boolean isExternal() {
        return this.delegate.isExternal;
    }

    @Override
    public final ConstInitializer<?> getCompileTimeInitializer() {
        return this.delegate.getCompileTimeInitializer();
    }

    @Override
    public final PropertyDesc getOriginal() {
        return this.delegate.getOriginal();
    }

    @Override
    public final <R, D> R acceptVisitor(DescriptorVisitor<R, D> visitor, D data) {
        // The visitor receives the wrapped property rather than this object.
        return visitor.visitProperty(this.delegate, data);
    }

    @Override
    public final PropertyGetter getGetter() {
        return this.delegate.getter;
    }

    @Override
    public final PropertyDesc substitute(Options substitutor) {
        // Returns the wrapped property's substitution result as is, not wrapped in a new
        // DelegatingDescriptor.
        return this.delegate.substitute(substitutor);
    }

    @Override
    public final ResolvedVisibility getVisibility() {
        return this.delegate.getVisibility();
    }

    @Override
    public final DescOwner getContainingDeclaration() {
        return this.delegate.getContainingDeclaration();
    }

    @Override
    public final PropertySetter getSetter() {
        return this.delegate.setter;
    }

    @Override
    public final AnnotationSet getAnnotations() {
        return this.delegate.getAnnotations();
    }

    @Override
    public final DescName getName() {
        return this.delegate.getName();
    }

    @Override
    public final DescSource getSource() {
        return this.delegate.getSource();
    }

    @Override
    public final DescType getType() {
        return this.delegate.getType();
    }

    @Override
    public final List<TypeParamDesc> getTypeParameters() {
        return this.delegate.getTypeParameters();
    }

    @Override
    public final List<ValueParamDesc> getValueParameters() {
        // The wrapped property's list is read but not returned. Callers always get the immutable
        // empty list, so adding to it throws.
        this.delegate.getValueParameters();
        List list = Collections.EMPTY_LIST;
        return list;
    }

    @Override
    public final ReceiverParamDesc getDispatchReceiverParameter() {
        return this.delegate.dispatchReceiver;
    }

    @Override
    public final Descriptor2.Kind getKind() {
        return this.delegate.getKind();
    }

    @Override
    public final DescType getReturnType() {
        return this.delegate.getReturnType();
    }

    @Override
    public final boolean isVar() {
        return this.delegate.isVar;
    }

    @Override
    public final boolean isLateInit() {
        return this.delegate.isLateInit;
    }

    @Override
    public final ReceiverParamDesc getExtensionReceiverParameter() {
        return this.delegate.extensionReceiver;
    }

    @Override
    public final Modality2 getModality() {
        return this.delegate.getModality();
    }

    @Override
    public final FieldDesc getDelegateField() {
        return this.delegate.delegateField;
    }

    @Override
    public final FieldDesc getBackingField() {
        return this.delegate.backingField;
    }

    @Override
    public final List<ReceiverParamDesc> getContextReceiverParameters() {
        return this.delegate.getContextReceiverParameters();
    }

    @Override
    public final boolean isConst() {
        return this.delegate.isConst;
    }

    @Override
    public final Collection<? extends PropertyDesc> getOverriddenDescriptors() {
        // Reflects whatever setOverriddenDescriptors last stored.
        Collection collection = this.delegate.getOverriddenDescriptors();
        return collection;
    }
}
