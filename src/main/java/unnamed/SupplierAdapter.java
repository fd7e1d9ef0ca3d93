/*
 * Packs several unrelated suppliers into one class. The kind byte selects the branch in provide,
 * and target is cast to the type that branch expects, so a mismatched pair fails with
 * ClassCastException. Kinds 0 to 6 have dedicated branches, and every other kind falls to the
 * selection branch at the end.
 */
package unnamed;

import java.util.ArrayList;

public final class SupplierAdapter implements BuiltInsLoaderProvider {
    public final byte kind;
    public final Object target;

    public SupplierAdapter(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final Object provide() {
        switch (this.kind) {
            case 0:
                StateOwner stateOwner = (StateOwner) this.target;
                return new StateOwner.StateCopy(stateOwner.getState());
            case 1:
                ListModel listModel = (ListModel) this.target;
                return new ListModel.Cursor(listModel);
            case 2:
                return ((DescriptorHolder) this.target).createDescriptor();
            case 3:
                LazyEntry lazyEntry = (LazyEntry) this.target;
                // Looks up the entry's key in its owner's component index and converts the result
                // to a list.
                return CollectionUtilsKt.toList(lazyEntry.owner.components.index.find(lazyEntry.key));
            case 4:
                return ClassDataFactory.create((ClassModel) (ClassReference) this.target);
            case 5:
                ModuleLoader moduleLoader = (ModuleLoader) this.target;
                DeclarationContainer container = moduleLoader.owner;
                // A module is taken from the owner's data only when the owner is a ClassModel; for
                // other containers it stays null.
                RuntimeModule module = container instanceof ClassModel ? ((ClassModel.Data) ((ClassModel) container).data.getValue()).getModule() : null;
                RuntimeModule defaultModule = RuntimeModule.DEFAULT;
                ArrayList entries = moduleLoader.classpath.entries;
                ClassLoader classLoader = container.getJClass().getClassLoader();
                classLoader.getClass();
                return ((RuntimeModule.Factory) null).create(entries, module, moduleLoader, classLoader);
            case 6:
                JavaClassResolver resolver = (JavaClassResolver) this.target;
                JavaClassSource javaClass = resolver.javaClass;
                ArrayList typeParameters = javaClass.getTypeParameters();
                // Capacity is sized from the parameter list before any parameter is resolved.
                ArrayList resolvedParameters = new ArrayList(CollectionSizing.sizeHint(typeParameters));
                for (TypeParameterModel parameter : (ArrayList<TypeParameterModel>) typeParameters) {
                    // Every type parameter must resolve through the context's type resolver. A
                    // null result throws an AssertionError naming the parameter and the class, so
                    // a returned list matches getTypeParameters one to one and in order.
                    TypeParameterDeclaration resolved = ((TypeParameterResolver) resolver.context.typeResolver).resolve(parameter);
                    if (resolved != null) {
                        resolvedParameters.add(resolved);
                    } else {
                        throw new AssertionError("Parameter " + parameter + " surely belongs to class " + javaClass + ", so it must be resolved");
                    }
                }
                return resolvedParameters;
            default:
                // Any kind outside 0 to 6 arrives here and applies a range created from the
                // selection's value with the arguments null and 3.
                SelectionModel selectionModel = (SelectionModel) this.target;
                return selectionModel.apply(RangeSpec.Factory.create(selectionModel.value, null, 3));
        }
    }
}
