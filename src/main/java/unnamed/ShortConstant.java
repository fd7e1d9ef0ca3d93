/*
 * Wraps a short constant. a() returns what the module's i() yields for wa4.SHORT, and toString
 * renders a value of 5 as 5.toShort().
 */
package unnamed;

public final class ShortConstant extends em2 {
    public ShortConstant(short value) {
        super(value);
    }

    @Override
    public final qy2 a(vk3 module) {
        module.getClass();
        mx2 builtIns = module.i();
        builtIns.getClass();
        return builtIns.t(wa4.SHORT);
    }

    @Override
    public final String toString() {
        int i = ((Number) this.a_5).intValue();
        return i + ".toShort()";
    }
}
