/*
 * Scope that reports no names of its own but builds its base state from a source provider and
 * answers lookups for a single node path taken from the host's session. Descriptor queries and
 * name checks combine the base scope with every registered contributor, each asked about that
 * path. Any classifier name yields a fresh class descriptor for the path, and toString shows the
 * name given at construction.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class TypeTreeScope extends TypeScopeBase {

    public final ComposeHost host;
    public final SourceProvider source;
    public final String name;

    public final NodePath path;

    public TypeTreeScope(ComposeHost composeHost, SourceProvider provider, CameraControlHolder holder, ResolutionOptions options, TypeCache cache, ScopeContext context, String str, Action2 action22) {
        super(
                new ScopeState(
                        context,
                        holder,
                        composeHost,
                        new ValidatedList(Objects.requireNonNull(provider.getItems())),
                        ((ItemList.Factory) null).fromSource(provider.getSource()),
                        options,
                        cache,
                        null,
                        EmptyIterable.INSTANCE
                ),
                provider.getClassDeclarations(),
                provider.getTypeAliases(),
                provider.getTypeParameters(),
                action22);
        this.host = composeHost;
        this.source = provider;
        this.name = str;
        // The path is read from the host's session once, here, and reused by every later lookup.
        this.path = composeHost.getSession();
    }

    @Override // unnamed.TypeScopeBase
    public final Set<FqName> getClassifierNames() {
        // Classifier, function and property name sets are all returned empty.
        return EmptySet.INSTANCE;
    }

    @Override // unnamed.TypeScopeBase
    public final void addSimpleDescriptors(ArrayList arrayList, ComposeCallback predicate) {
    }

    @Override // unnamed.TypeScopeBase
    public final ClassDescriptor getContributedClassifier(FqName name) {
        name.getClass();
        // There is no existence check, so any name gets a descriptor for this path.
        return new ClassDescriptor(this.path, name);
    }

    @Override // unnamed.TypeScopeBase
    public final Set<FqName> getFunctionNames() {
        return EmptySet.INSTANCE;
    }

    @Override // unnamed.TypeScopeBase
    public final Set<FqName> getPropertyNames() {
        return EmptySet.INSTANCE;
    }

    @Override // unnamed.TypeScopeBase
    public final Collection getDescriptors(DescriptorKindFilter descriptorKindFilter, ComposeCallback predicate) {
        descriptorKindFilter.getClass();
        List list = getBaseDescriptors(descriptorKindFilter, predicate);
        Iterable<ScopeContributor> iterable = this.context.components.contributors;
        ArrayList arrayList = new ArrayList();
        for (ScopeContributor scopeContributor : iterable) {
            // Contributor results are appended after the base list, in contributor order.
            CollectionOps.addAllTo(arrayList, (Iterable) scopeContributor.getDescriptorsFor(this.path));
        }
        return CollectionHelper.plus(list, arrayList);
    }

    @Override // unnamed.TypeScopeBase
    public final ContributedDescriptor getContributedVariable(FqName name, Location location) {
        name.getClass();
        location.getClass();
        ComposeHost composeHost = this.host;
        composeHost.getClass();
        name.getClass();
        // The session id and the name's parent are read only for their null checks; the lookup
        // itself is passed to the base class unchanged.
        String id = composeHost.getSession().config.id;
        name.getParent().getClass();
        id.getClass();
        return super.getContributedVariable(name, location);
    }

    @Override // unnamed.TypeScopeBase
    public final boolean declaresName(FqName name) {
        name.getClass();
        // Declared names are checked first. Otherwise the result is true if any contributor
        // matches this path and name, and false when there are no contributors.
        if (!getDeclaredNames().contains(name)) {
            Iterable<ScopeContributor> iterable = this.context.components.contributors;
            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                Iterator<ScopeContributor> it = iterable.iterator();
                while (it.hasNext()) {
                    if (((ScopeContributor) it.next()).matches(this.path, name)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override // unnamed.TypeScopeBase
    public final String toString() {
        return this.name;
    }

}
