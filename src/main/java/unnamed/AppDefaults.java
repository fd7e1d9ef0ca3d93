/*
 * Static holder for a nullable cached flag and one shared ButtonSize default.
 */
package unnamed;

public final class AppDefaults {
    public static Boolean cachedFlag;
    public static final ButtonSize defaultStore = new ButtonSize<>(new DefaultValueProvider((byte) 1));
}
