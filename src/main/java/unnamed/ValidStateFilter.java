/*
 * Single shared filter that accepts exactly the values 0, 1, 2 and 3.
 */
package unnamed;

public final class ValidStateFilter implements ModeChecker {

    public static final ValidStateFilter INSTANCE = new ValidStateFilter();

    @Override
    public final boolean accepts(int x) {
        return x == 0 || x == 1 || x == 2 || x == 3;
    }
}
