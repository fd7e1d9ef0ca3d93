/*
 * Computes a value on demand from the one object held in data, with the kind byte set at
 * construction choosing how. compute() casts data to the type that kind expects, so a kind paired
 * with the wrong data throws ClassCastException.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class ReflectionValueProvider implements Action2 {
    public final byte kind;
    public final Object data;

    public ReflectionValueProvider(Object obj, byte b) {
        this.kind = b;
        this.data = obj;
    }

    /**
     * Keeps only the package scope; kind 10 sends compute() to the default branch.
     */
    public ReflectionValueProvider(ScopeOwner scopeOwner, LazyJavaPackageScope lazyJavaPackageScope) {
        this.kind = (byte) 10;
        this.data = lazyJavaPackageScope;
    }

    @Override
    public final Object compute() {
        byte kind = this.kind;
        Field field = null;
        Object data = this.data;
        switch (kind) {
            // Resolves the stored argument through the call's target and builds the result.
            case 0:
                DeferredCall deferredCall = (DeferredCall) data;
                return deferredCall.target.resolve(deferredCall.argument).build();
            // Kinds 1 and 5 return data unchanged.
            case 1:
                return (Type) data;
            case 2:
                return TypeConverter.convert(((TypedDeclaration) data).getType());
            // Kinds 3 and 4 wrap the holder in its Entries view.
            case 3:
                ScopeHolder scopeHolder = (ScopeHolder) data;
                return new ScopeHolder.Entries<>(scopeHolder);
            case 4:
                DescriptorHolder descriptorHolder = (DescriptorHolder) data;
                return new DescriptorHolder.Entries<>(descriptorHolder);
            case 5:
                return (ArrayList) data;
            case 6:
                // Creates one deprecation annotation at WARNING level for the member's module. The
                // empty check returns the shared empty set instead of wrapping an empty list.
                List list = ListUtils.of(AnnotationFactory.createDeprecated(((AnnotatedMember) data).owner.module, "This member is not fully supported by Kotlin compiler, so it may be absent or have different signature in next major version", "", "WARNING"));
                return list.isEmpty() ? AnnotationSet.DEFAULTS.empty : new AnnotationList(list);
            case 7:
                PropertyRef propertyRef = (PropertyRef) data;
                return PropertyFactory.create(propertyRef, propertyRef.owner(), propertyRef.propertyName(), propertyRef.signature(), propertyRef.boundReceiver(), true);
            // Returns the Java field behind the property. It returns null when the property is
            // excluded, has no field signature, lives outside a ClassContainer (which is reported)
            // or names a field the class does not declare.
            case 8:
                JvmPropertyRef jvmPropertyRef = (JvmPropertyRef) data;
                if (!ReflectChecks.isExcluded(jvmPropertyRef)) {
                    PropertyDescriptorRef descriptor = jvmPropertyRef.descriptor;
                    descriptor.getClass();
                    FieldInfo fieldInfo = IntUtils.fieldSignatureOf(descriptor).field;
                    if (fieldInfo != null) {
                        DeclarationContainer container = jvmPropertyRef.container;
                        if (container instanceof ClassContainer) {
                            Class<?> cls = ((ClassContainer) container).jClass;
                            try {
                                field = cls.getDeclaredField(fieldInfo.name);
                            } catch (NoSuchFieldException e) {
                                // a missing field leaves the result null
                            }
                        } else {
                            StringFormat.report(jvmPropertyRef, "javaField is only supported for top-level properties for now: ");
                        }
                    }
                }
                return field;
            case 9:
                return Descriptors.h((CallableRef) data);
            // For kind 10 and any other value, the chained getClass() throws if o or its r is
            // null; otherwise null is returned.
            default:
                ((LazyJavaPackageScope) data).o.r.getClass();
                return null;
        }
    }
}
