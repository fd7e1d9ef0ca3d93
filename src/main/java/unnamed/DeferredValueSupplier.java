/*
 * Computes, each time get() is called, a value chosen by kind from one source object whose type
 * depends on that kind. Nothing is cached, so every call repeats the work. The kinds produce
 * member descriptors, a copied list, a schema selection, an annotation argument map, a union of
 * scope names, contributed descriptors, a package view scope, an optional supplier's list and, by
 * default, a pair of built-in bounds.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class DeferredValueSupplier implements Action2 {
    public final byte kind;
    public final Object source;

    public DeferredValueSupplier(Object source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        byte kind = this.kind;
        List list = null;
        Object object = this.source;
        switch (kind) {
            case 0:
                // Kind 0: the source is a member scope.
                return DescriptorFactory.create((ClassScopeOwner.MemberScope) object, false);
            case 1:
                // Kind 1: the source is another supplier, and its iterable result is copied into a
                // list.
                return CollectionHelper.toList((Iterable) ((Action2) object).get());
            case 2: {
                SchemaConfig.Holder config = (SchemaConfig.Holder) object;
                // Kind 2: a full set returns the mandatory schemas followed by the alternative
                // ones. Otherwise only the setup schemas that pass SchemaFilters.isSupported are
                // kept, in their original order. Each supplier result must be non-null.
                boolean fullSet = config.isFullSet();
                if (fullSet) {
                    Object mandatorySchemasList = config.mandatorySchemas.get();
                    mandatorySchemasList.getClass();
                    Collection mandatorySchemas = (Collection) mandatorySchemasList;
                    Object alternativeSchemasList = config.alternativeSchemas.get();
                    alternativeSchemasList.getClass();
                    Collection alternativeSchemas = (Collection) alternativeSchemasList;
                    list = CollectionHelper.plus(mandatorySchemas, (Iterable) alternativeSchemas);
                } else if (!fullSet) {
                    Object filteredSetupSchemasIteratorSource = config.setupSchemas.get();
                    filteredSetupSchemasIteratorSource.getClass();
                    Iterable filteredSetupSchemasIterator = (Iterable) (Collection) filteredSetupSchemasIteratorSource;
                    ArrayList filtered = new ArrayList();
                    list = filtered;
                    for (Object element : filteredSetupSchemasIterator) {
                        SchemaDescriptor descriptor = (SchemaDescriptor) element;
                        if (SchemaFilters.isSupported(descriptor)) {
                            filtered.add(element);
                        }
                    }
                } else {
                    ErrorHelper.unreachable();
                }
                return list;
            }
            case 3: {
                AnnotationArguments arguments = (AnnotationArguments) object;
                Iterable schemas = arguments.source.arguments();
                ArrayList entries = new ArrayList();
                // Kind 3: each argument whose value resolves becomes a name-to-value entry.
                // Unnamed arguments use DefaultNames.FALLBACK, and arguments that do not resolve
                // are dropped.
                for (ArgumentNode node : (Iterable<ArgumentNode>) schemas) {
                    SimpleName name = node.getName();
                    if (name == null) {
                        name = DefaultNames.FALLBACK;
                    }
                    ArgumentValue fieldOverridesOrNull = arguments.resolveArgument(node);
                    Pair2 entry;
                    if (fieldOverridesOrNull != null) {
                        entry = new Pair2<>(name, fieldOverridesOrNull);
                    } else {
                        entry = null;
                    }
                    if (entry != null) {
                        entries.add(entry);
                    }
                }
                return MapPutAll.toMap(entries);
            }
            case 4: {
                ScopeBase scope = (ClassScope) object;
                // Kind 4: the union of a class scope's function names and variable names.
                return SetHelper.union(scope.functionNames(), (Iterable) scope.variableNames());
            }
            case 5:
                // Kind 5: all descriptors contributed under KindFilter.ANY.
                return ((ScopeBase) object).contributedDescriptors(KindFilter.ANY, null);
            case 6: {
                PackageView view = (PackageView) object;
                // Kind 6: an empty view yields Scope.Empty. Otherwise the result chains one scope
                // per fragment plus a ChildPackageScope, named after the path and the module name.
                boolean empty = view.isEmpty();
                NodePath path = view.path;
                ModuleInfo module = view.module;
                Scope scope;
                if (empty) {
                    scope = Scope.Empty.INSTANCE;
                } else {
                    Iterable fragments = view.fragments();
                    // Presized from the fragment count hint.
                    ArrayList memberScopes = new ArrayList(Iterables2.sizeHint(fragments));
                    for (PackageFragment fragment : (Iterable<PackageFragment>) fragments) {
                        memberScopes.add(fragment.memberScope());
                    }
                    ArrayList allScopes = CollectionHelper.plusElement(memberScopes, new ChildPackageScope(module, path));
                    scope = ChainedScopes.Factory.create("package view scope for " + path + " in " + module.getName(), allScopes);
                }
                return scope;
            }
            case 7:
                // Kind 7: returns null when the holder has no supplier.
                Action2 getValueFromHandler = ((ValueHolder) object).supplier;
                return getValueFromHandler != null ? (List) getValueFromHandler.get() : list;
            default:
                // Any other kind: the source is a TypeHolder, and the result lists its lower bound
                // and then its upper bound.
                BuiltInsSource builtIns = ((TypeHolder) object).builtIns;
                return VisibilityUtils.listOf(new BoundType[]{BuiltInTypes.lowerBound(builtIns), BuiltInTypes.upperBound(builtIns)});
        }
    }
}
