/*
 * Builds a list of types from a type-parameter owner passed in as a plain Object. The owner's type
 * parameters become invariant projections, and those projections become the arguments of every
 * type this callback creates. The stored element type is always one of the targets. When the
 * stored path equals one of four builtin names (iterable, collection, list, iterator), the mutable
 * counterpart of the matching Java collection interface is added as a second target. The result
 * holds zero, one or two types, in that order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ClassMapper implements ComposeCallback {
    /**
     * Compared against four builtin names, in order, to choose which mutable counterpart, if any,
     * is added as a second result type.
     */
    public final NodePath $jvmType;
    /**
     * Placed first in the filtered target array, so when it is non-null it always comes first in
     * the returned list.
     */
    public final TypeDescriptor $elementType;

    public ClassMapper(NodePath nodePath, TypeDescriptor typeDescriptor) {
        this.$jvmType = nodePath;
        this.$elementType = typeDescriptor;
    }

    @Override // unnamed.ComposeCallback
    public final Object invoke(Object o) {
        // The argument must be a TypeParamOwner, or this cast throws ClassCastException.
        TypeParamOwner $this$forEachInTypeByAKClass = (TypeParamOwner) o;
        TypeDescriptor typeDescriptor$default;
        // Stays null when the path matches none of the four builtin names; filterNotNull later
        // drops it, so only the element type is mapped.
        TypeDescriptor typeDescriptor$default2 = null;
        NodePath iterableName = BuiltinNames.FqNames.iterable;
        NodePath nodePath = this.$jvmType;
        // Resolve the mutable counterpart of the read-only collection type
        if (KotlinIntrinsics.areEqual(nodePath, iterableName)) {
            // The classifier is looked up from a star-projected Iterable type. Its mutable
            // collection class becomes the extra target.
            TypeHolder typeHolder = Reflection.typeOf(Iterable.class, TypeProjection.STAR);
            ReflectionFactory factory = Reflection.factory;
            typeDescriptor$default2 = ((ClassifierImpl) factory.classifierOf(typeHolder)).getMutableCollectionClass();
            if (typeDescriptor$default2 == null) {
                // A missing counterpart is an error here, not a silent skip. The message names the
                // class through the factory.
                throw new ReflectionError(ErrorMessages.withClassName(factory, Iterable.class, new StringBuilder("No mutable collection class found: ")));
            }
        } else if (KotlinIntrinsics.areEqual(nodePath, BuiltinNames.FqNames.collection)) {
            // The same lookup as the Iterable branch, this time for Collection.
            TypeHolder typeHolder2 = Reflection.typeOf(Collection.class, TypeProjection.STAR);
            ReflectionFactory factory2 = Reflection.factory;
            typeDescriptor$default2 = ((ClassifierImpl) factory2.classifierOf(typeHolder2)).getMutableCollectionClass();
            if (typeDescriptor$default2 == null) {
                throw new ReflectionError(ErrorMessages.withClassName(factory2, Collection.class, new StringBuilder("No mutable collection class found: ")));
            }
        } else if (KotlinIntrinsics.areEqual(nodePath, BuiltinNames.FqNames.list)) {
            // The same lookup as the Iterable branch, this time for List.
            TypeHolder typeHolder3 = Reflection.typeOf(List.class, TypeProjection.STAR);
            ReflectionFactory factory3 = Reflection.factory;
            typeDescriptor$default2 = ((ClassifierImpl) factory3.classifierOf(typeHolder3)).getMutableCollectionClass();
            if (typeDescriptor$default2 == null) {
                throw new ReflectionError(ErrorMessages.withClassName(factory3, List.class, new StringBuilder("No mutable collection class found: ")));
            }
        } else if (KotlinIntrinsics.areEqual(nodePath, BuiltinNames.FqNames.iterator)) {
            // The same lookup as the Iterable branch, this time for Iterator.
            TypeHolder typeHolder4 = Reflection.typeOf(Iterator.class, TypeProjection.STAR);
            ReflectionFactory factory4 = Reflection.factory;
            typeDescriptor$default2 = ((ClassifierImpl) factory4.classifierOf(typeHolder4)).getMutableCollectionClass();
            if (typeDescriptor$default2 == null) {
                throw new ReflectionError(ErrorMessages.withClassName(factory4, Iterator.class, new StringBuilder("No mutable collection class found: ")));
            }
        }
        Iterable $this$map$iv = $this$forEachInTypeByAKClass.typeParameters;
        // Sized to the number of type parameters when the iterable reports a size, so the list
        // does not grow while it is filled.
        ArrayList $this$mapTo$iv$iv = new ArrayList(CollectionsKt.collectionSizeOrDefault($this$map$iv));
        for (Object item$iv$iv : $this$map$iv) {
            TypeParam p = (TypeParam) item$iv$iv;
            TypeProjection star = TypeProjection.STAR;
            // Each type parameter becomes a type and is wrapped as an invariant projection. The
            // list keeps declaration order, so argument positions match the parameter positions.
            $this$mapTo$iv$iv.add(TypeProjection.Companion.invariant(TypeFactory.createType(p, null, 7)));
        }
        // Example: a non-null element type with a path equal to the builtin list name gives two
        // targets, so two types come back. An unmatched path gives one. A null element type with
        // an unmatched path gives an empty list.
        ArrayList $this$map$iv2 = ArrayUtils.filterNotNull(new TypeDescriptor[]{this.$elementType, typeDescriptor$default2});
        ArrayList $this$mapTo$iv$iv2 = new ArrayList(CollectionsKt.collectionSizeOrDefault($this$map$iv2));
        for (TypeDescriptor p2 : (ArrayList<TypeDescriptor>) $this$map$iv2) {
            // Every target gets the same argument list, built once above.
            typeDescriptor$default = TypeFactory.createType(p2, $this$mapTo$iv$iv, 6);
            $this$mapTo$iv$iv2.add(typeDescriptor$default);
        }
        return $this$mapTo$iv$iv2;
    }
}
