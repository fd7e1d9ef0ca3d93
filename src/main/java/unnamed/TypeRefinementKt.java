/*
 * Refines types in three steps. refineType first tries l41.a.a, then the intersection rewrite, and
 * otherwise falls back to type.R0(false). approximateIntersection and refineType call each other:
 * every member of a tm2 constructor that y06.e flags is refined again from its Q0().
 * makeIntersection returns the first type unchanged when l38.o holds, and otherwise wraps both
 * types in a j.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class TypeRefinementKt {
    public static final q36 refineType(q36 type, boolean z) {
        l41 refined = l41.a.a(type, z);
        if (refined != null) {
            return refined;
        }
        s95 intersection = approximateIntersection(type);
        if (intersection != null) {
            return intersection;
        }
        return type.R0(false);
    }

    public static final s95 approximateIntersection(q36 type) {
        tm2 constructor;
        lz5 typeConstructor = type.N0();
        if (typeConstructor instanceof tm2) {
            constructor = (tm2) typeConstructor;
        } else {
            constructor = null;
        }
        // Only tm2 constructors are rewritten. Any other constructor gives null, so refineType
        // moves on to R0(false).
        if (constructor == null) {
            return null;
        }
        Iterable iterable = constructor.c;
        ArrayList arrayList = new ArrayList(sl0.a0(iterable));
        boolean z = false;
        for (qy2 member : (Iterable<qy2>) iterable) {
            if (y06.e(member)) {
                member = refineType(member.Q0(), false);
                z = true;
            }
            arrayList.add(member);
        }
        // When no member was flagged, null is returned, so an unchanged intersection is never
        // rebuilt.
        if (!z) {
            constructor = null;
        } else {
            qy2 alternative = constructor.a_5;
            if (alternative != null) {
                if (y06.e(alternative)) {
                    alternative = refineType(alternative.Q0(), false);
                }
            } else {
                alternative = null;
            }
            arrayList.isEmpty();
            // The LinkedHashSet drops members that became equal after refinement and keeps
            // first-seen order. For example, two members that refine to the same type leave one.
            LinkedHashSet set = new LinkedHashSet(arrayList);
            set.hashCode();
            constructor = new tm2(set);
            // The alternative, refined in the same way when flagged, is carried over to the
            // rebuilt constructor.
            constructor.a_5 = alternative;
        }
        if (constructor != null) {
            return constructor.a();
        }
        return null;
    }

    public static final s95 makeIntersection(s95 type, s95 other) {
        if (l38.o(type)) {
            return type;
        }
        return new j(type, other);
    }
}
