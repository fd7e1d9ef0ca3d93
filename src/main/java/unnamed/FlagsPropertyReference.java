/*
 * Singleton property reference for FlagsHolder.flags that reads the int boxed and writes it
 * through Number.intValue.
 */
package unnamed;

public final class FlagsPropertyReference extends fo3 {
    public static final FlagsPropertyReference INSTANCE = new FlagsPropertyReference(FlagsHolder.class, "flags", "getFlags$kotlin_metadata()I", 0);

    @Override // unnamed.fo3
    public final Object get(Object obj) {
        return ((FlagsHolder) obj).flags;
    }

    /**
     * Any Number is accepted and narrowed, so 2.9 stores 2, and a non-Number value throws
     * ClassCastException.
     */
    @Override // unnamed.fo3
    public final void set(Object obj, Object obj2) {
        ((FlagsHolder) obj).flags = ((Number) obj2).intValue();
    }

    public FlagsPropertyReference(Class c, String s, String s1, int i) {
        super(c, s, s1, i);
    }
}
