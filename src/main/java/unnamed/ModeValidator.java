/*
 * Accepts only modes 0, 1 and 2; any other int, negatives included, is rejected.
 */
package unnamed;

public final class ModeValidator implements ModeChecker {

    public static final ModeValidator INSTANCE = new ModeValidator();

    @Override
    public final boolean isValidMode(int mode) {
        return mode == 0 || mode == 1 || mode == 2;
    }
}
