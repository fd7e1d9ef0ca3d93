/*
 * Keeps one shared LazyValue whose value comes from Factory.INSTANCE.
 */
package unnamed;

public final class LazyHolder {
    public static final LazyValue instance = new LazyValue<>(Factory.INSTANCE);
}
