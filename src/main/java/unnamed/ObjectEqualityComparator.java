/*
 * Singleton whose E casts its arguments to TypeMatcher and Context2, rejects null with
 * NullPointerException, and returns matcher.matches(context2, true).
 */
package unnamed;

import java.util.HashSet;

public final class ObjectEqualityComparator implements c52 {
    public static final ObjectEqualityComparator INSTANCE = new ObjectEqualityComparator();

    @Override // unnamed.c52
    public final Object E(Object obj, Object obj2) {
        TypeMatcher matcher = (TypeMatcher) obj;
        Context2 context2 = (Context2) obj2;
        HashSet knownTypes = TypeRegistry.knownTypes;
        matcher.getClass();
        context2.getClass();
        return matcher.matches(context2, true);
    }
}
