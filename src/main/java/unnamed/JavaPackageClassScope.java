/*
 * Member scope for a Java package fragment that contributes only classes. Variable, function and
 * property queries always return empty results, while class lookups go through findClass. A lazily
 * computed, possibly null set of known names serves as a prefilter, and classCache keys resolved
 * classes by ClassRequest. Both structures are built from the LockingStorage of the resolver
 * components. When the name set is null, the scope cannot list class names itself and passes the
 * name filter on to the outer Configurable.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public final class JavaPackageClassScope extends JavaScopeBase {
    public final PackageFragmentModel jClassDescriptor;
    public final Configurable outerContext;
    public final MemoizedLookup<ClassRequest, ClassDeclaration> classCache;
    /**
     * Null when names cannot be listed up front; findClass then treats every name as possibly
     * present.
     */
    public final LazyValue<Set<String>> functionNames;

    public JavaPackageClassScope(ResolverContext resolverContext, Configurable configurable, PackageFragmentModel packageFragment) {
        super(resolverContext, null);
        this.outerContext = configurable;
        this.jClassDescriptor = packageFragment;
        LockingStorage storage = ((ResolverComponents) resolverContext.components).storage;
        ReflectionValueProvider reflectionValueProvider = new ReflectionValueProvider(resolverContext, this);
        // The name set is computed by ReflectionValueProvider, which receives this scope.
        this.functionNames = new LockingStorage.LazyNullable<>(storage, reflectionValueProvider);
        // Keys are ClassRequest objects, whose equality depends only on the name, so two requests
        // that differ only in javaClass count as the same key.
        this.classCache = storage.createMemoizedLookup(new ClassFinder(resolverContext, this));
    }

    @Override
    public final Collection<VariableDeclaration> getContributedVariables(Identifier name, LookupSite lookupSite) {
        name.getClass();
        return EmptyListValue.INSTANCE;
    }

    @Override
    public final Collection<Declaration> getContributedDescriptors(KindFilter kindFilter, ComposeCallback<? super Identifier, Boolean> nameFilter) {
        kindFilter.getClass();
        if (!kindFilter.accepts(KindFilter.SINGLETON_CLASSIFIERS | KindFilter.CLASSIFIERS)) {
            return EmptyListValue.INSTANCE;
        }
        Iterable iterable = allDescriptors.get();
        ArrayList arrayList = new ArrayList();
        for (Object obj : iterable) {
            Declaration declaration = (Declaration) obj;
            if (declaration instanceof ClassDeclaration) {
                Identifier name = ((ClassDeclaration) declaration).getName();
                name.getClass();
                if (nameFilter.invoke(name).booleanValue()) {
                    arrayList.add(obj);
                }
            }
        }
        return arrayList;
    }

    @Override
    public final ClassifierDeclaration getContributedClassifier(Identifier name, LookupSite lookupSite) {
        name.getClass();
        lookupSite.getClass();
        return findClass(name, null);
    }

    @Override
    public final Set<Identifier> computeClassNames(KindFilter kindFilter, ComposeCallback<? super Identifier, Boolean> nameFilter) {
        kindFilter.getClass();
        if (!kindFilter.accepts(KindFilter.CLASSIFIERS)) {
            return EmptySetValue.INSTANCE;
        }
        // With a known name set, every entry becomes an Identifier in a new HashSet; for example,
        // names "A" and "B" yield identifiers A and B in no particular order.
        Set<String> names = this.functionNames.get();
        if (names != null) {
            Iterable<String> iterable = (Iterable) names;
            HashSet<Identifier> hashSet = new HashSet<>();
            for (String str : iterable) {
                hashSet.add(Identifier.of(str));
            }
            return hashSet;
        }
        // Without a known set, the name filter (defaulting to accept-all) is passed to
        // outerContext.requestNames, and an empty set is returned.
        if (nameFilter == null) {
            nameFilter = NameFilters.ACCEPT_ALL;
        }
        this.outerContext.requestNames(nameFilter);
        return new LinkedHashSet<>();
    }

    @Override
    public final Set<Identifier> computeFunctionNames(KindFilter kindFilter, ComposeCallback<? super Identifier, Boolean> nameFilter) {
        kindFilter.getClass();
        return EmptySetValue.INSTANCE;
    }

    @Override
    public final PackageMemberProvider createMemberProvider() {
        return PackageMemberProvider.EmptyProvider.INSTANCE;
    }

    @Override
    public final void computeNonDeclaredFunctions(LinkedHashSet result, Identifier name) {
    }

    @Override
    public final Set computePropertyNames(KindFilter kindFilter) {
        kindFilter.getClass();
        return EmptySetValue.INSTANCE;
    }

    @Override
    public final Declaration getContainingDeclaration() {
        return this.jClassDescriptor;
    }

    /**
     * Returns null for an empty or special name. Otherwise the class is resolved through
     * classCache when a Java class model is given, when no name set is known, or when the set
     * contains the name. For example, with the set {"Foo"}, findClass(Bar, null) returns null
     * without touching the cache, while findClass(Bar, model) still resolves.
     */
    public final ClassDeclaration findClass(Identifier name, JavaClassModel javaClass) {
        Identifier defaultName = ReservedNames.DEFAULT;
        name.getClass();
        String asString = name.asString();
        asString.getClass();
        if (asString.length() <= 0 || name.special) {
            return null;
        }
        Set<String> knownNames = this.functionNames.get();
        if (javaClass != null || knownNames == null || knownNames.contains(name.asString())) {
            return this.classCache.compute(new ClassRequest(name, javaClass));
        }
        return null;
    }

    /**
     * Reads the binary format version from the deserialization configuration of the shared
     * resolver components.
     */
    public final BinaryFormatVersion formatVersion() {
        return ((ResolverComponents) context.components).deserialization.components().configuration.version();
    }

    /**
     * Cache key that pairs a required name with an optional Java class model; only javaClass may
     * be null.
     */
    public static final class ClassRequest {
        public final Identifier name;
        public final JavaClassModel javaClass;

        public ClassRequest(Identifier name, JavaClassModel javaClass) {
            name.getClass();
            this.name = name;
            this.javaClass = javaClass;
        }

        // requests are identified by name alone
        @Override
        public final boolean equals(Object obj) {
            if ((obj instanceof ClassRequest) && IntrinsicChecks.areEqual(this.name, ((ClassRequest) obj).name)) {
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            return this.name.hashCode();
        }
    }

    /**
     * Three-way lookup outcome: Found carries a descriptor, while NotFound and Undefined are
     * stateless singletons.
     */
    public abstract static class LookupResult {
        public static final class Found extends LookupResult {
            public final ClassDeclaration descriptor;

            public Found(ClassDeclaration descriptor) {
                this.descriptor = descriptor;
            }
        }

        public static final class NotFound extends LookupResult {
            public static final NotFound INSTANCE = new NotFound();
        }

        public static final class Undefined extends LookupResult {
            public static final Undefined INSTANCE = new Undefined();
        }
    }
}
