/*
 * Exposes one shared instance whose a() never returns normally. A value that is not a bl7 fails
 * the cast, and any other value reaches throw null, which throws NullPointerException. A static
 * block runs a chain of eg, zh and j9 calls on fu6 when the class loads.
 */
package unnamed;

public final class ErrorThrower implements qv3 {
    public static final ErrorThrower INSTANCE = new ErrorThrower();

    static {
        Class<fu6> type = fu6.class;
        Class<fu6> sameType = fu6.class;
        eg.k(zh.h(fu6.class, j9.h(zh.h(sameType, j9.h(zh.h(type, new ys6(1)), 2)), 3)));
    }

    @Override
    public final void a(Object value, Object context) {
        bl7 typedValue = (bl7) value;
        throw null;
    }
}
