/*
 * Action2 whose invoke computes one of several values from a stored object, choosing the
 * computation by the type byte given at construction. Each case casts data to the type it expects,
 * so a mismatched pair fails with ClassCastException. The cases cover resolving an element,
 * wrapping a type, taking a snapshot, listing short names, reading a class's effective annotations
 * or its nested classes, building a function caller, and matching a name prefix. Any Throwable,
 * checked ones included, is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.annotation.Inherited;
import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

public final class LazyValueSupplier implements Action2 {
    public final byte type;
    public final Object data;

    /**
     * Any byte outside 0 to 10 reaches the default case, which expects data to be a String.
     */
    public LazyValueSupplier(Object obj, byte b) {
        this.type = b;
        this.data = obj;
    }

    public LazyValueSupplier(ReflectClass owner, ReflectClass.Data ownerData) {
        // Always selects case 6 with the owner class as data; ownerData is not stored.
        this.type = 6;
        this.data = owner;
    }

    // The type selects which value is computed from data.
    @Override
    public Object invoke() {
        try {
            switch (this.type) {
                case 0: {
                    ResolvableElement element = (ResolvableElement) this.data;
                    // A bound element resolves with false; otherwise its default value is
                    // returned.
                    return ReflectChecks.isBound(element) ? element.resolve(false) : element.resolveDefault();
                }
                case 1:
                    return ReflectUtils.wrapType(((TypedElement) this.data).getType());
                case 2:
                    return new SnapshotList.Snapshot((SnapshotList) this.data);
                case 3: {
                    ContainerImpl.Data containerData = (ContainerImpl.Data) this.data;
                    return containerData.factory.create(containerData.outer);
                }
                case 4: {
                    // Keeps only ids that are not local and not in KnownIds.MAPPED, then returns
                    // their short names in key-set order.
                    Iterable keys = ((ClassScope) this.data).table.entries.keySet();
                    ArrayList filtered = new ArrayList();
                    for (Object obj : keys) {
                        QualifiedId id = (QualifiedId) obj;
                        if (!id.isLocal() && !KnownIds.MAPPED.contains(id)) {
                            filtered.add(obj);
                        }
                    }
                    ArrayList names = new ArrayList(IterableUtils.sizeOrDefault(filtered));
                    for (QualifiedId id : (ArrayList<QualifiedId>) filtered) {
                        names.add(id.getShortName());
                    }
                    return names;
                }
                case 5:
                    // Delegates to the owner's own lazy value, so the result is whatever that
                    // supplier computes.
                    return ((LazyMember) this.data).owner.lazyValue.invoke();
                case 6: {
                    Class javaClass = ((ReflectClass) this.data).javaClass;
                    Annotation[] annotations = javaClass.getAnnotations();
                    Annotation[] declaredAnnotations = javaClass.getDeclaredAnnotations();
                    List result;
                    // Equal lengths mean getAnnotations adds nothing beyond the declared
                    // annotations, so those are just filtered; otherwise the superclass chain is
                    // walked.
                    if (annotations.length != declaredAnnotations.length) {
                        ArrayList collected = new ArrayList();
                        LinkedHashMap firstOwners = new LinkedHashMap();
                        Class superclass = javaClass;
                        // Walks from the class up through each superclass, reading each class's
                        // own annotations from last to first.
                        do {
                            Annotation[] ownAnnotations = superclass.getDeclaredAnnotations();
                            for (int index = ownAnnotations.length - 1; index >= 0; index--) {
                                Annotation annotation = ownAnnotations[index];
                                if (ReflectClass.excludedNames.contains(SharedHelpers.getJavaClass(SharedHelpers.toKotlinClass(annotation)).getName())) {
                                    continue;
                                }
                                if (superclass != javaClass) {
                                    // Annotations of superclasses only count when they are @Inherited.
                                    if (SharedHelpers.getJavaClass(SharedHelpers.toKotlinClass(annotation)).getAnnotation(Inherited.class) == null) {
                                        continue;
                                    }
                                    // A repeatable container on a superclass also needs its
                                    // element annotation type to be @Inherited.
                                    if (ReflectUtils.isRepeatableContainer(SharedHelpers.toKotlinClass(annotation))) {
                                        Class componentType = SharedHelpers.getJavaClass(SharedHelpers.toKotlinClass(annotation))
                                                .getDeclaredMethod("value").getReturnType().getComponentType();
                                        if (SharedHelpers.getJavaClass(ClassResolver.INSTANCE.resolve(componentType)).getAnnotation(Inherited.class) == null) {
                                            continue;
                                        }
                                    }
                                }
                                TypeDescriptor kotlinClass = SharedHelpers.toKotlinClass(annotation);
                                // Containers are keyed by their element type, so a container and a
                                // single annotation of that type share one owner entry.
                                if (ReflectUtils.isRepeatableContainer(kotlinClass)) {
                                    Class componentType = SharedHelpers.getJavaClass(kotlinClass).getDeclaredMethod("value")
                                            .getReturnType().getComponentType();
                                    kotlinClass = ClassResolver.INSTANCE.resolve(componentType);
                                }
                                // The nearest class that has an annotation type owns it; the same
                                // type further up is skipped, while repeats on the owning class
                                // are all kept. Example: @A on the class and an inherited @A on
                                // its parent yield only the class's @A.
                                Class firstOwner = (Class) firstOwners.get(kotlinClass);
                                if (firstOwner == null) {
                                    firstOwners.put(kotlinClass, superclass);
                                }
                                if (firstOwner == null || firstOwner.equals(superclass)) {
                                    collected.add(annotation);
                                }
                            }
                            superclass = superclass.getSuperclass();
                        } while (superclass != null);
                        // Collection ran in reverse, so reversing lists the topmost superclass's
                        // annotations first and the class's own last, each in declared order; an
                        // empty or single list needs no reversal.
                        if (collected.size() <= 1) {
                            result = CollectionHelper.toList(collected);
                        } else {
                            result = CollectionHelper.toMutableList(collected);
                            Collections.reverse(result);
                        }
                    } else {
                        ArrayList filtered = new ArrayList();
                        result = filtered;
                        for (Annotation annotation : annotations) {
                            if (!ReflectClass.excludedNames.contains(SharedHelpers.getJavaClass(SharedHelpers.toKotlinClass(annotation)).getName())) {
                                filtered.add(annotation);
                            }
                        }
                    }
                    return ReflectUtils.toAnnotations(result);
                }
                case 7:
                    return ClassInfo.of(((ReflectContainer) this.data).getJClass());
                case 8: {
                    ReflectFunction function = (ReflectFunction) this.data;
                    // Only constructors and functions in a PackageContainer are handled; anything
                    // else is reported through CoreUtils.fail and yields null.
                    boolean constructor = ReflectChecks.isConstructor(function);
                    ReflectContainer container = function.container;
                    if (!constructor && !(container instanceof PackageContainer)) {
                        CoreUtils.fail(function, "Only constructors and top-level functions are supported for now: ");
                        return null;
                    }
                    JvmSignature signature = function.getSignature();
                    String descriptor = signature.descriptor;
                    Executable executable;
                    // Constructors of classes that are not value classes are looked up directly;
                    // value-class constructors and other functions go through findMethod with name
                    // and descriptor.
                    if (ReflectChecks.isConstructor(function) && (!(container instanceof ReflectClass) || !((ReflectClass) container).isValueClass())) {
                        // Annotation constructors get an AnnotationCaller with their parameter
                        // names in order and positional calls.
                        if (ReflectChecks.isAnnotationConstructor(function)) {
                            Class javaClass = container.getJClass();
                            Iterable parameters = function.getParameters();
                            ArrayList names = new ArrayList(IterableUtils.sizeOrDefault(parameters));
                            for (ReflectParameter parameter : (Iterable<ReflectParameter>) parameters) {
                                String name = parameter.getName();
                                // getClass() is a null check on each parameter name.
                                name.getClass();
                                names.add(name);
                            }
                            return new AnnotationCaller(javaClass, names, AnnotationCaller.CallMode.POSITIONAL_CALL);
                        }
                        Class<?> javaClass = container.getJClass();
                        // Parameter types come from parsing the JVM descriptor; a missing
                        // constructor leaves executable null, which then fails the Method check
                        // below.
                        ArrayList parameterTypes = (ArrayList) ReflectUtils.parseSignature(TypeMapper.mapClass(container.getJClass()), descriptor, false).parameterTypes;
                        executable = null;
                        try {
                            Class[] types = (Class[]) parameterTypes.toArray(new Class[0]);
                            executable = javaClass.getDeclaredConstructor(Arrays.copyOf(types, types.length));
                        } catch (NoSuchMethodException e) {
                        }
                    } else {
                        executable = container.findMethod(signature.name, descriptor);
                    }
                    Caller caller;
                    // A Constructor or a Method selects the matching caller; anything else, null
                    // included, is reported and yields null.
                    if (executable instanceof Constructor) {
                        caller = function.createConstructorCaller((Constructor) executable, false);
                    } else {
                        if (!(executable instanceof Method)) {
                            ErrorHelpers.fail(function, "Could not compute caller for function: ");
                            return null;
                        }
                        caller = function.createMethodCaller((Method) executable, false);
                    }
                    return CallerFactory.create(caller, function, EmptyIterable.INSTANCE, false);
                }
                case 9: {
                    ReflectProperty.Accessor accessor = (ReflectProperty.Accessor) this.data;
                    return AccessorCallers.create(accessor, true);
                }
                case 10: {
                    // Nested classes come from getDeclaredClasses; they are filtered, mapped,
                    // filtered again and then copied into a list.
                    Class[] declaredClasses = ((NestedClassesSource) this.data).classHolder.javaClass.getDeclaredClasses();
                    declaredClasses.getClass();
                    return CollectionHelper.copyOf(Sequences.toList(new FilteringSequence(new MappingSequence(new FilteringSequence(ArrayUtils.asSequence(declaredClasses), false, ClassFilters.DEFAULT), ClassMappers.DEFAULT), false, new LambdaSwitch((byte) 5))));
                }
                default: {
                    String name = (String) this.data;
                    // The prefix is the standard package name plus a dot; the result is that
                    // prefix when the name starts with it, otherwise an empty string.
                    String prefix = CoreUtils.finish(new StringBuilder(), StandardNames.PACKAGE.fqName.value, '.');
                    String match = null;
                    if (StringChecks.startsWith(name, prefix)) {
                        match = prefix;
                    }
                    return match == null ? "" : match;
                }
            }
        } catch (Throwable th) {
            // Throwables from any case pass through unchanged instead of being wrapped.
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is; the
        // declared return type only lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
