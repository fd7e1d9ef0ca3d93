/*
 * Message type with a bit field and two string fields, both starting empty. The static block
 * builds the single default instance and registers it with u57.o.
 */
package unnamed;

public final class ProtoMessage3 extends u57 implements u87 {
    private static final ProtoMessage3 DEFAULT_INSTANCE;
    private int bitField0_;
    private String label_ = "";
    private String detail_ = "";

    static {
        ProtoMessage3 defaultInstance = new ProtoMessage3();
        DEFAULT_INSTANCE = defaultInstance;
        u57.o(ProtoMessage3.class, defaultInstance);
    }

    @Override // unnamed.u57
    public final Object s(int i, u57 message) {
        // s switches on i - 1. The result is byte 1 for 0, an r97 over the default instance for 2,
        // a new instance for 3, a qe7 for 4, the default instance for 5, and null otherwise. For
        // example, i = 4 yields a new ProtoMessage3.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return new r97(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        if (i2 == 3) {
            return new ProtoMessage3();
        }
        if (i2 == 4) {
            return new qe7(DEFAULT_INSTANCE);
        }
        if (i2 != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }
}
