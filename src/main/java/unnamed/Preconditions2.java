/*
 * Both methods throw with the given message on every call, so a caller makes the check itself
 * before calling.
 */
package unnamed;

public final class Preconditions2 {
    public static final void checkArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void checkState(String message) {
        throw new IllegalStateException(message);
    }
}
