/*
 * Computes one of two results chosen by kind, casting source and argument to the types the branch
 * expects. Kind 0 turns the i06 entries from the owner's c.L0() into mv2 values, one per entry in
 * order, and can give each entry a listener that carries its index. Any other kind takes an ax2
 * value for the iw2 from holder.b(). It uses the function's n when present, otherwise the j of the
 * one matching element of function.f. It then resolves that value with jw0.f through the class
 * loader of the hu2's class. Several lookup failures return null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ResultSupplier implements m42 {
    public final byte kind;
    public final Object source;
    public final Object argument;

    public ResultSupplier(Object source, Object argument, byte kind) {
        this.kind = kind;
        this.source = source;
        this.argument = argument;
    }

    @Override
    public final Object e() {
        switch (this.kind) {
            case 0:
                i71 owner = (i71) this.source;
                m42 callback = (m42) this.argument;
                List<i06> argumentInfos = owner.c.L0();
                // No entries give the shared qj1.a instead of a new list.
                if (argumentInfos.isEmpty()) {
                    return qj1.a;
                }
                List<mv2> result = new ArrayList<>(sl0.a0(argumentInfos));
                int i = 0;
                for (Object o : argumentInfos) {
                    int index = i + 1;
                    // i goes negative only after the count overflows int. In that case xj2.Y()
                    // runs and an exception ends the method instead of adding an entry.
                    if (i < 0) {
                        xj2.Y();
                        throw null;
                    }
                    i06 info = (i06) o;
                    iw0 changeListener;
                    // A listener is built only when a callback was supplied, and it carries this
                    // entry's zero-based position; for example, the third entry gets 2.
                    if (callback != null) {
                        aw0 function = new aw0(owner, (byte) 4);
                        changeListener = new iw0(i, function);
                    } else {
                        changeListener = null;
                    }
                    mv2 star;
                    // Entries whose c() is true map to the shared mv2.c and never build an i71.
                    if (info.c()) {
                        star = mv2.c;
                    } else {
                        final i71 argument = new i71(Objects.requireNonNull(info.getType()), changeListener, false);
                        // The ordinal of b() picks the wrapping. 0 goes through mv2.a's a, 1 pairs
                        // the i71 with qv2.IN, and 2 pairs it with qv2.OUT. Any other ordinal
                        // calls el.i() and makes the whole result null.
                        switch (info.b().ordinal()) {
                            case 0:
                                star = ((mv2.a) null).a(argument);
                                break;
                            case 1:
                                star = new mv2(argument, qv2.IN);
                                break;
                            case 2:
                                star = new mv2(argument, qv2.OUT);
                                break;
                            default:
                                el.i();
                                return null;
                        }
                    }
                    result.add(star);
                    i = index;
                }
                return result;

            default:
                hu2.a holder = (hu2.a) this.source;
                Class<?> kClass = ((hu2) this.argument).c;
                iw2 function = holder.b();
                if (function != null) {
                    // Only functions this fl check accepts are looked up; all others end in null.
                    if (fl.f_2.a(fl.a_5[14], function)) {
                        ax2 overriddenType = function.n;
                        // With no n on the function, the value is taken from function.f instead.
                        if (overriddenType == null) {
                            xw2 single = null;
                            boolean found = false;
                            for (Object element : function.f) {
                                xw2 it = (xw2) element;
                                // An element matches when its b equals the function's m, its h is
                                // empty and its f is null. A second match is reported through
                                // el.l, and the method returns null.
                                if (dn2.a(it.b, function.m) && it.h.isEmpty() && it.f == null) {
                                    if (!found) {
                                        single = it;
                                        found = true;
                                    } else {
                                        el.l("Collection contains more than one matching element.");
                                        return null;
                                    }
                                }
                            }
                            if (found) {
                                ax2 resultType = single.j;
                                if (resultType != null) {
                                    // getClassLoader() returns null for classes loaded by the
                                    // bootstrap loader, and that null is passed on to jw0.f.
                                    ClassLoader classLoader = kClass.getClassLoader();
                                    return jw0.f(resultType, classLoader, holder.c(), null);
                                }
                                // A match whose j is null is reported through dn2.f with the text
                                // "returnType" and ends in an exception.
                                dn2.f("returnType");
                                throw null;
                            }
                            eg.o("Collection contains no element matching the predicate.");
                            return null;
                        }
                        ClassLoader classLoader2 = kClass.getClassLoader();
                        return jw0.f(overriddenType, classLoader2, holder.c(), null);
                    }
                }
                return null;
        }
    }
}
