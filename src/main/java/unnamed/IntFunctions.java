/*
 * Provides MIN and MAX combiners, each wrapping a singleton two-argument function reference that
 * returns the smaller or larger of two numbers as an Integer.
 */
package unnamed;

public final class IntFunctions {

    public static final IntCombiner MAX;
    public static final IntCombiner MIN;

    static {
        MIN = new IntCombiner(Min.INSTANCE);
        MAX = new IntCombiner(Max.INSTANCE);
    }

    public static final class Min extends FunctionRef implements c52 {

        public static final Min INSTANCE;

        static {
            INSTANCE = new Min(2, MathRounding.class, "min", "min(II)I", 1);
        }

        public Min(int i, Class clazz, String s, String s1, int i1) {
            super(i, clazz, s, s1, i1);
        }

        @Override
        public final Object E(Object object, Object object1) {
            // Both arguments are narrowed with intValue first, so Double 2.9 and Long 5 give
            // Integer 2.
            return Integer.valueOf(Math.min(((Number) object).intValue(), ((Number) object1).intValue()));
        }
    }

    public static final class Max extends FunctionRef implements c52 {

        public static final Max INSTANCE;

        static {
            // Same layout as Min, for max(II)I.
            INSTANCE = new Max(2, MathRounding.class, "max", "max(II)I", 1);
        }

        public Max(int i, Class clazz, String s, String s1, int i1) {
            super(i, clazz, s, s1, i1);
        }

        @Override
        public final Object E(Object object, Object object1) {
            return Integer.valueOf(Math.max(((Number) object).intValue(), ((Number) object1).intValue()));
        }
    }
}
