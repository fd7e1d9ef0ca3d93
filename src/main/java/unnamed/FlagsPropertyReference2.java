/*
 * Reflective reference to the int field flags of yw2, shared as FLAGS. get returns the field
 * boxed. set casts the receiver to yw2 and narrows any Number with intValue, so a Long 7L stores
 * 7, while a value that is not a Number throws ClassCastException.
 */
package unnamed;

public final class FlagsPropertyReference2 extends MutablePropertyReference1Impl {
    public static final FlagsPropertyReference2 FLAGS = new FlagsPropertyReference2(yw2.class, "flags", "getFlags$kotlin_metadata()I", 0);

    public FlagsPropertyReference2(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        return ((yw2)receiver).flags;
    }

    @Override
    public final void set(Object receiver, Object value) {
        ((yw2)receiver).flags = ((Number)value).intValue();
    }
}
