/*
 * A shared three-argument function that ignores its arguments and returns the unit value.
 */
package unnamed;

public final class NoOpFunction3 implements d52 {

    public static final NoOpFunction3 INSTANCE = new NoOpFunction3();
    @Override
    public final Object s(Object obj, Object obj2, Object obj3) {
        return UnitValue.instance;
    }
}
