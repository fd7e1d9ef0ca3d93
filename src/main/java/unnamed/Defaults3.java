/*
 * Holds two shared defaults: a ValueHolder wrapping a TextLayoutType, and a TypographyProvider
 * built from Sizes.of.
 */
package unnamed;

public final class Defaults3 {
    public static final ValueHolder defaultLayout = new ValueHolder<>(new TextLayoutType((byte) 4));
    public static final TypographyProvider defaultSize = new TypographyProvider(Sizes.of(4.0F));
}
