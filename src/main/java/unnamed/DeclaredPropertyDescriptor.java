/*
 * Property descriptor that records a property, an optional receiver parameter and a delegate
 * source, and fills its base from them.
 */
package unnamed;

public final class DeclaredPropertyDescriptor extends PropertyDescriptorBase {
    public final PropertyMember property;
    public final PropertyMember receiverParameter;
    public final NamedElement delegateSource;

    public DeclaredPropertyDescriptor(Config container, PropertyMember properties, PropertyMember receiverParameter, NamedElement delegateSource) {
        // Modality, visibility and source come from the property and the name from delegateSource,
        // so neither may be null; receiverParameter may be null, and the flag is true only when it
        // is present.
        super(container, AnnotationSet.Defaults.EMPTY, properties.getModality(), properties.getVisibility(), receiverParameter != null, delegateSource.getName(), properties.getSource(), null, CallableMember.Kind.DECLARATION, false, null);
        this.property = properties;
        this.receiverParameter = receiverParameter;
        this.delegateSource = delegateSource;
    }
}
