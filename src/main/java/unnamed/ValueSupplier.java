/*
 * Action2 that produces a value from a stored object, choosing one of seven computations by a kind
 * byte: kinds 0 to 5 have their own cases and any other value takes the default. The cases resolve
 * a property from a name and JVM signature, or collect a class's member names. Others list a lazy
 * class's declared members or wrap deferred values in holders. The default builds a composite
 * package provider from a module's dependencies. The stored object must have the type the chosen
 * case casts it to.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TreeMap;

public final class ValueSupplier implements Action2 {
    public final byte kind;
    public final Object value;

    public ValueSupplier(Object value, byte kind) {
            this.kind = kind;
            this.value = value;
    }

    @Override
    public final Object execute() {
        CompositeProvider compositeProvider = null;
        switch (this.kind) {
            // Returns the stored object as is, only cast.
            case 0:
                return (ReceiverValue)this.value;
            case 1: {
                JClassImpl jClassImpl = (JClassImpl)this.value;
                PropertyResolver propertyResolver = jClassImpl.resolver;
                String fieldDesc = jClassImpl.name;
                String descriptor = jClassImpl.signature;
                propertyResolver.getClass();
                fieldDesc.getClass();
                descriptor.getClass();
                Property property;
                // When the signature matches the splitter pattern, group 1 is read as a local
                // property number; Integer.parseInt throws NumberFormatException if that text is
                // not a decimal integer.
                RegexMatchResult regexMatchResult = PropertyResolver.signatureSplitter.match(descriptor);
                if (regexMatchResult != null) {
                    String str = (String)((RegexMatchResult.GroupList)regexMatchResult.getGroups()).get(1);
                    property = propertyResolver.localProperty(Integer.parseInt(str));
                    // An unknown local number is reported together with the resolver's
                    // description.
                    if (property == null) {
                        throw new NoSuchPropertyException(Messages.of("Local property #", str, " not found in ").append(propertyResolver.describe()).toString());
                    }
                } else {
                    // Otherwise the candidates are the properties of that name whose mapped JVM
                    // signature equals the descriptor exactly.
                    Iterable<Property> iterable = (Iterable)propertyResolver.getProperties(PropertyName.of(fieldDesc));
                    ArrayList list2 = new ArrayList<>();
                    for (Object next2 : iterable) {
                        if (Equality.areEqual(SignatureMapper.mapSignature((Property)next2).asString(), descriptor)) {
                            list2.add(next2);
                        }
                    }
                    if (list2.isEmpty()) {
                        throw new NoSuchPropertyException(MessageBuilder.of("Property '", fieldDesc, "' (JVM signature: ", descriptor, ") not resolved in ").append(propertyResolver).toString());
                    }
                    // A single candidate is returned directly.
                    if (list2.size() != 1) {
                        // Several candidates: group them by visibility and keep the first group in comparator order
                        LinkedHashMap linkedHashMap = new LinkedHashMap<>();
                        for (Object next : list2) {
                            Visibility visibility = ((Property)next).getVisibility();
                            Object group = linkedHashMap.get(visibility);
                            if (group == null) {
                                group = new ArrayList<>();
                                linkedHashMap.put(visibility, group);
                            }
                            ((List)group).add(next);
                        }
                        ByNameComparator comparator = new ByNameComparator();
                        // The TreeMap orders the visibility groups with ByNameComparator, and
                        // firstOf then takes the group whose visibility sorts first.
                        TreeMap sorted = new TreeMap<>(comparator);
                        sorted.putAll(linkedHashMap);
                        Collection values = sorted.values();
                        values.getClass();
                        List list4 = (List)CollectionUtilsKt.firstOf((Iterable)values);
                        // Example: two public candidates and one private one form groups of 2 and
                        // 1. If the public group sorts first, its two members make the lookup
                        // fail, and the message lists the properties of that name or says " no
                        // members found".
                        if (list4.size() != 1) {
                            String members = CollectionUtilsKt.joinToString((Iterable)propertyResolver.getProperties(PropertyName.of(fieldDesc)), "\n", null, null, Transforms.INSTANCE, 30);
                            throw new NoSuchPropertyException(MessageBuilder.of("Property '", fieldDesc, "' (JVM signature: ", descriptor, ") not resolved in ")
                                    .append(propertyResolver).append(':')
                                    .append(members.length() == 0 ? " no members found" : "\n".concat(members)).toString());
                        }
                        // The single member of the winning group.
                        property = (Property)CollectionUtilsKt.first(list4);
                    } else {
                        property = (Property)CollectionUtilsKt.single(list2);
                    }
                }
                return property;
            }
            // Collects names. From each supertype's member scope only Property2 or Property
            // descriptors count, while the class's own proto adds both function and property
            // names, resolved through the name resolver. The HashSet drops repeated names.
            case 2: {
                ClassScope.Collector collector = (ClassScope.Collector)this.value;
                HashSet set = new HashSet<>();
                ClassScope classScope = collector.owner;
                AbstractTypeConstructor typeConstructor = classScope.typeConstructor;
                DecodingContext context = classScope.context;
                ClassProto proto = classScope.proto;
                Iterator<TypeInfo> iterator = typeConstructor.getSupertypes().iterator();
                while (iterator.hasNext()) {
                    for (DeclarationDescriptorWithSource declarationDescriptorWithSource : (Collection<DeclarationDescriptorWithSource>)ScopeSearch.DEFAULT.collect(iterator.next().getMemberScope(), null, 3)) {
                        if (!(declarationDescriptorWithSource instanceof Property2) && !(declarationDescriptorWithSource instanceof Property)) {
                            continue;
                        }
                        set.add(((Descriptor2)declarationDescriptorWithSource).getName());
                    }
                }
                Iterable functions = proto.getFunctionList();
                functions.getClass();
                for (FunctionProto function : (Iterable<FunctionProto>)functions) {
                    set.add(NameUtils.getName(context.nameResolver, function.getNameIndex()));
                }
                Iterable properties = proto.getPropertyList();
                properties.getClass();
                for (PropertyProto propertyProto : (Iterable<PropertyProto>)properties) {
                    set.add(NameUtils.getName(context.nameResolver, propertyProto.getNameIndex()));
                }
                return SetOps.plus(set, set);
            }
            // Declared members taken from the member scope of the class's default type.
            case 3: {
                LazyClassType lazyClassType = (LazyClassType)this.value;
                return lazyClassType.getMembers(lazyClassType.getDescriptor().getDefaultType().getMemberScope(), LazyClassType.Belonging.DECLARED);
            }
            // Cases 4 and 5 wrap the stored deferred value in a new holder of its own type on
            // every call.
            case 4: {
                DeferredValue deferredValue = (DeferredValue)this.value;
                return new DeferredValue.Holder<>(deferredValue);
            }
            case 5: {
                DeferredValue3 deferredValue3 = (DeferredValue3)this.value;
                return new DeferredValue3.Holder<>(deferredValue3);
            }
            // Merges the package providers of all modules in the dependency list into one
            // CompositeProvider labelled with this module's name.
            default: {
                ModuleDescriptor moduleDescriptor = (ModuleDescriptor)this.value;
                StreamToFileEncoder streamToFileEncoder = moduleDescriptor.dependencies;
                // Dependencies must be set before this runs; otherwise Strings.fail gets a message
                // naming the module, and null is returned if that call comes back.
                if (streamToFileEncoder != null) {
                    List list = (List)streamToFileEncoder.value;
                    // Validity is asserted before the dependency list is read.
                    moduleDescriptor.assertValid();
                    list.contains(moduleDescriptor);
                    Iterator iterator5 = list.iterator();
                    // Each entry is null-checked before any provider is collected, so a null
                    // module fails before the provider list is built.
                    while (iterator5.hasNext()) {
                        ((ModuleDescriptor)iterator5.next()).getClass();
                    }
                    // Presized from the dependency list.
                    ArrayList list2 = new ArrayList<>(CollectionSizes.sizeOf(list));
                    Iterator iterator6 = list.iterator();
                    while (iterator6.hasNext()) {
                        PackageProvider packageProvider = ((ModuleDescriptor)iterator6.next()).packageProvider;
                        packageProvider.getClass();
                        list2.add(packageProvider);
                    }
                    String s = "CompositeProvider@ModuleDescriptor for " + moduleDescriptor.getName();
                    compositeProvider = new CompositeProvider(list2, s);
                } else {
                    String a = moduleDescriptor.getName().identifier;
                    a.getClass();
                    Strings.fail("Dependencies of module ", a, " were not set before querying module content");
                }
                return compositeProvider;
            }
        }
    }
}
