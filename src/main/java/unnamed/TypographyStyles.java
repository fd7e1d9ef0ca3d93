/*
 * Static catalogue of thirty text styles. Each is built once during class initialization by
 * copying one base style with a size, weight, family, tracking and line height taken from
 * TypographyTokens. Fifteen fields form a regular set and fifteen an emphasized set, but the sets
 * differ in membership: the regular set has h1 and h3 where the emphasized set has
 * displayMediumEmphasized and bodySmallEmphasized. Every copy call also passes two nulls and the
 * same trailing integer, so the styles differ only in their five token values.
 */
package unnamed;

public final class TypographyStyles {
    /**
     * Every field is static final and assigned only in the static block below, so each holds one
     * instance for the life of the class.
     */
    public static final TextStyle displayLarge;
    public static final TextStyle h1;
    public static final TextStyle displaySmall;
    public static final TextStyle headlineLarge;
    public static final TextStyle headlineMedium;
    public static final TextStyle headlineSmall;
    public static final TextStyle titleLarge;
    public static final TextStyle titleMedium;
    public static final TextStyle titleSmall;
    public static final TextStyle bodyLarge;
    public static final TextStyle bodyMedium;
    public static final TextStyle h3;
    public static final TextStyle labelLarge;
    public static final TextStyle labelMedium;
    public static final TextStyle labelSmall;
    /**
     * Emphasized fields are assigned after all regular styles, in the same order as they are
     * declared here.
     */
    public static final TextStyle displayLargeEmphasized;
    public static final TextStyle displayMediumEmphasized;
    public static final TextStyle displaySmallEmphasized;
    public static final TextStyle headlineLargeEmphasized;
    public static final TextStyle headlineMediumEmphasized;
    public static final TextStyle headlineSmallEmphasized;
    public static final TextStyle titleLargeEmphasized;
    public static final TextStyle titleMediumEmphasized;
    public static final TextStyle titleSmallEmphasized;
    public static final TextStyle bodyLargeEmphasized;
    public static final TextStyle bodyMediumEmphasized;
    public static final TextStyle bodySmallEmphasized;
    public static final TextStyle labelLargeEmphasized;
    public static final TextStyle labelMediumEmphasized;
    public static final TextStyle labelSmallEmphasized;

    static {
        // Read once, so all thirty copies start from the same base value; replacing the default
        // later does not change styles already built.
        TextStyle base = TextStyleDefaults.defaultStyle;

        // First style built. If TextStyle.copy throws here, class initialization fails and each
        // later use of TypographyStyles raises NoClassDefFoundError.
        displayLarge = TextStyle.copy(
                base,             // this style provides defaults
                TypographyTokens.displayLargeSize,            // size
                TypographyTokens.displayLargeWeight,          // weight
                TypographyTokens.displayLargeFamily,          // family
                TypographyTokens.displayLargeTracking,        // tracking
                TypographyTokens.displayLargeLineHeight,      // lineHeight
                null, null,
                16645977
        );

        // Reads its own h1 token group rather than a display group, so edits to display tokens
        // leave this style unchanged.
        h1 = TextStyle.copy(
                base,
                TypographyTokens.h1Size,            // size
                TypographyTokens.h1Weight,          // weight
                TypographyTokens.h1Family,          // family
                TypographyTokens.h1Tracking,        // tracking
                TypographyTokens.h1LineHeight,      // lineHeight
                null, null,
                16645977
        );

        // Five token reads fix this style; editing displaySmallSize alters this field only, since
        // no other call here reads that token.
        displaySmall = TextStyle.copy(
                base,
                TypographyTokens.displaySmallSize,            // size
                TypographyTokens.displaySmallWeight,          // weight
                TypographyTokens.displaySmallFamily,          // family
                TypographyTokens.displaySmallTracking,        // tracking
                TypographyTokens.displaySmallLineHeight,      // lineHeight
                null, null,
                16645977
        );

        // First of three headline styles, declared Large, Medium, Small; each call must stay
        // paired with its own token group.
        headlineLarge = TextStyle.copy(
                base,
                TypographyTokens.headlineLargeSize,            // size
                TypographyTokens.headlineLargeWeight,          // weight
                TypographyTokens.headlineLargeFamily,          // family
                TypographyTokens.headlineLargeTracking,        // tracking
                TypographyTokens.headlineLargeLineHeight,      // lineHeight
                null, null,
                16645977
        );

        // Copied from base and not from headlineLarge, so changes to headlineLarge tokens never
        // carry into this style.
        headlineMedium = TextStyle.copy(
                base,
                TypographyTokens.headlineMediumSize,            // size
                TypographyTokens.headlineMediumWeight,          // weight
                TypographyTokens.headlineMediumFamily,          // family
                TypographyTokens.headlineMediumTracking,        // tracking
                TypographyTokens.headlineMediumLineHeight,      // lineHeight
                null, null,
                16645977
        );

        // The field is final, so later code cannot replace it; any variation has to be a further
        // copy made elsewhere.
        headlineSmall = TextStyle.copy(
                base,
                TypographyTokens.headlineSmallSize,            // size
                TypographyTokens.headlineSmallWeight,          // weight
                TypographyTokens.headlineSmallFamily,          // family
                TypographyTokens.headlineSmallTracking,        // tracking
                TypographyTokens.headlineSmallLineHeight,      // lineHeight
                null, null,
                16645977
        );

        // Every final field must be assigned exactly once in this block, so removing a call like
        // this one breaks compilation.
        titleLarge = TextStyle.copy(
                base,
                TypographyTokens.titleLargeSize,            // size
                TypographyTokens.titleLargeWeight,          // weight
                TypographyTokens.titleLargeFamily,          // family
                TypographyTokens.titleLargeTracking,        // tracking
                TypographyTokens.titleLargeLineHeight,      // lineHeight
                null, null,
                16645977
        );

        // Line height comes from its own token, separate from the size token, so the two can be
        // tuned independently.
        titleMedium = TextStyle.copy(
                base,
                TypographyTokens.titleMediumSize,            // size
                TypographyTokens.titleMediumWeight,          // weight
                TypographyTokens.titleMediumFamily,          // family
                TypographyTokens.titleMediumTracking,        // tracking
                TypographyTokens.titleMediumLineHeight,      // lineHeight
                null, null,
                16645977
        );

        // Last of the three title styles; its tracking token is read only by this call.
        titleSmall = TextStyle.copy(
                base,
                TypographyTokens.titleSmallSize,            // size
                TypographyTokens.titleSmallWeight,          // weight
                TypographyTokens.titleSmallFamily,          // family
                TypographyTokens.titleSmallTracking,        // tracking
                TypographyTokens.titleSmallLineHeight,      // lineHeight
                null, null,
                16645977
        );

        // Argument order is size, weight, family, tracking, line height. Swapping two tokens of
        // matching type still compiles but changes the rendered text.
        bodyLarge = TextStyle.copy(
                base,
                TypographyTokens.bodyLargeSize,            // size
                TypographyTokens.bodyLargeWeight,          // weight
                TypographyTokens.bodyLargeFamily,          // family
                TypographyTokens.bodyLargeTracking,        // tracking
                TypographyTokens.bodyLargeLineHeight,      // lineHeight
                null, null,
                16645977
        );

        // The regular set stops at bodyMedium; bodySmall exists only in the emphasized form
        // further down.
        bodyMedium = TextStyle.copy(
                base,
                TypographyTokens.bodyMediumSize,            // size
                TypographyTokens.bodyMediumWeight,          // weight
                TypographyTokens.bodyMediumFamily,          // family
                TypographyTokens.bodyMediumTracking,        // tracking
                TypographyTokens.bodyMediumLineHeight,      // lineHeight
                null, null,
                16645977
        );

        // Placed after bodyMedium in the regular set, and like h1 it has no emphasized field of
        // the same name.
        h3 = TextStyle.copy(
                base,
                TypographyTokens.h3Size,            // size
                TypographyTokens.h3Weight,          // weight
                TypographyTokens.h3Family,          // family
                TypographyTokens.h3Tracking,        // tracking
                TypographyTokens.h3LineHeight,      // lineHeight
                null, null,
                16645977
        );

        // Label styles close the regular set, so the label group is the last regular group built
        // before the emphasized ones.
        labelLarge = TextStyle.copy(
                base,
                TypographyTokens.labelLargeSize,            // size
                TypographyTokens.labelLargeWeight,          // weight
                TypographyTokens.labelLargeFamily,          // family
                TypographyTokens.labelLargeTracking,        // tracking
                TypographyTokens.labelLargeLineHeight,      // lineHeight
                null, null,
                16645977
        );

        // Built like its neighbours, with only the labelMedium token group differing from the
        // labelLarge call above.
        labelMedium = TextStyle.copy(
                base,
                TypographyTokens.labelMediumSize,            // size
                TypographyTokens.labelMediumWeight,          // weight
                TypographyTokens.labelMediumFamily,          // family
                TypographyTokens.labelMediumTracking,        // tracking
                TypographyTokens.labelMediumLineHeight,      // lineHeight
                null, null,
                16645977
        );

        // Last regular style. Reading any emphasized field still runs this whole block, so all
        // thirty styles are built together.
        labelSmall = TextStyle.copy(
                base,
                TypographyTokens.labelSmallSize,            // size
                TypographyTokens.labelSmallWeight,          // weight
                TypographyTokens.labelSmallFamily,          // family
                TypographyTokens.labelSmallTracking,        // tracking
                TypographyTokens.labelSmallLineHeight,      // lineHeight
                null, null,
                16645977
        );

        // Copied from the same base as displayLarge rather than from displayLarge, so the pair
        // shares only the base and the call shape.
        displayLargeEmphasized = TextStyle.copy(
                base,
                TypographyTokens.displayLargeEmphasizedSize,            // size
                TypographyTokens.displayLargeEmphasizedWeight,          // weight
                TypographyTokens.displayLargeEmphasizedFamily,          // family
                TypographyTokens.displayLargeEmphasizedTracking,        // tracking
                TypographyTokens.displayLargeEmphasizedLineHeight,      // lineHeight
                null, null,
                16645977
        );

        // Emphasized-only display style; the regular set has no field with the displayMedium stem.
        displayMediumEmphasized = TextStyle.copy(
                base,
                TypographyTokens.displayMediumEmphasizedSize,            // size
                TypographyTokens.displayMediumEmphasizedWeight,          // weight
                TypographyTokens.displayMediumEmphasizedFamily,          // family
                TypographyTokens.displayMediumEmphasizedTracking,        // tracking
                TypographyTokens.displayMediumEmphasizedLineHeight,      // lineHeight
                null, null,
                16645977
        );

        // Its tokens are read independently of displaySmall's, so the regular and emphasized small
        // display styles can diverge freely.
        displaySmallEmphasized = TextStyle.copy(
                base,
                TypographyTokens.displaySmallEmphasizedSize,            // size
                TypographyTokens.displaySmallEmphasizedWeight,          // weight
                TypographyTokens.displaySmallEmphasizedFamily,          // family
                TypographyTokens.displaySmallEmphasizedTracking,        // tracking
                TypographyTokens.displaySmallEmphasizedLineHeight,      // lineHeight
                null, null,
                16645977
        );

        // Starts the emphasized headline group, which follows the same Large, Medium, Small order
        // as the regular headlines.
        headlineLargeEmphasized = TextStyle.copy(
                base,
                TypographyTokens.headlineLargeEmphasizedSize,            // size
                TypographyTokens.headlineLargeEmphasizedWeight,          // weight
                TypographyTokens.headlineLargeEmphasizedFamily,          // family
                TypographyTokens.headlineLargeEmphasizedTracking,        // tracking
                TypographyTokens.headlineLargeEmphasizedLineHeight,      // lineHeight
                null, null,
                16645977
        );

        // Each emphasized call names its own Emphasized token group; reusing a regular token here
        // would silently erase the difference between the sets.
        headlineMediumEmphasized = TextStyle.copy(
                base,
                TypographyTokens.headlineMediumEmphasizedSize,            // size
                TypographyTokens.headlineMediumEmphasizedWeight,          // weight
                TypographyTokens.headlineMediumEmphasizedFamily,          // family
                TypographyTokens.headlineMediumEmphasizedTracking,        // tracking
                TypographyTokens.headlineMediumEmphasizedLineHeight,      // lineHeight
                null, null,
                16645977
        );

        // Built from base independently of headlineMediumEmphasized, so its values come only from
        // the tokens passed here.
        headlineSmallEmphasized = TextStyle.copy(
                base,
                TypographyTokens.headlineSmallEmphasizedSize,            // size
                TypographyTokens.headlineSmallEmphasizedWeight,          // weight
                TypographyTokens.headlineSmallEmphasizedFamily,          // family
                TypographyTokens.headlineSmallEmphasizedTracking,        // tracking
                TypographyTokens.headlineSmallEmphasizedLineHeight,      // lineHeight
                null, null,
                16645977
        );

        // First emphasized title style; like the others, it is fixed once class initialization
        // finishes.
        titleLargeEmphasized = TextStyle.copy(
                base,
                TypographyTokens.titleLargeEmphasizedSize,            // size
                TypographyTokens.titleLargeEmphasizedWeight,          // weight
                TypographyTokens.titleLargeEmphasizedFamily,          // family
                TypographyTokens.titleLargeEmphasizedTracking,        // tracking
                TypographyTokens.titleLargeEmphasizedLineHeight,      // lineHeight
                null, null,
                16645977
        );

        // The size and line height tokens here are independent, so changing one does not rescale
        // the other.
        titleMediumEmphasized = TextStyle.copy(
                base,
                TypographyTokens.titleMediumEmphasizedSize,            // size
                TypographyTokens.titleMediumEmphasizedWeight,          // weight
                TypographyTokens.titleMediumEmphasizedFamily,          // family
                TypographyTokens.titleMediumEmphasizedTracking,        // tracking
                TypographyTokens.titleMediumEmphasizedLineHeight,      // lineHeight
                null, null,
                16645977
        );

        // Last emphasized title style; the family token lets this style use a different typeface
        // from titleSmall if the tokens differ.
        titleSmallEmphasized = TextStyle.copy(
                base,
                TypographyTokens.titleSmallEmphasizedSize,            // size
                TypographyTokens.titleSmallEmphasizedWeight,          // weight
                TypographyTokens.titleSmallEmphasizedFamily,          // family
                TypographyTokens.titleSmallEmphasizedTracking,        // tracking
                TypographyTokens.titleSmallEmphasizedLineHeight,      // lineHeight
                null, null,
                16645977
        );

        // First of three emphasized body styles, a group one larger than the two-member regular
        // body group.
        bodyLargeEmphasized = TextStyle.copy(
                base,
                TypographyTokens.bodyLargeEmphasizedSize,            // size
                TypographyTokens.bodyLargeEmphasizedWeight,          // weight
                TypographyTokens.bodyLargeEmphasizedFamily,          // family
                TypographyTokens.bodyLargeEmphasizedTracking,        // tracking
                TypographyTokens.bodyLargeEmphasizedLineHeight,      // lineHeight
                null, null,
                16645977
        );

        // Reads the bodyMediumEmphasized token group only, with the same nulls and trailing
        // integer as every other call.
        bodyMediumEmphasized = TextStyle.copy(
                base,
                TypographyTokens.bodyMediumEmphasizedSize,            // size
                TypographyTokens.bodyMediumEmphasizedWeight,          // weight
                TypographyTokens.bodyMediumEmphasizedFamily,          // family
                TypographyTokens.bodyMediumEmphasizedTracking,        // tracking
                TypographyTokens.bodyMediumEmphasizedLineHeight,      // lineHeight
                null, null,
                16645977
        );

        // Has no regular counterpart field with the same stem, so callers switching sets cannot
        // map it back directly.
        bodySmallEmphasized = TextStyle.copy(
                base,
                TypographyTokens.bodySmallEmphasizedSize,            // size
                TypographyTokens.bodySmallEmphasizedWeight,          // weight
                TypographyTokens.bodySmallEmphasizedFamily,          // family
                TypographyTokens.bodySmallEmphasizedTracking,        // tracking
                TypographyTokens.bodySmallEmphasizedLineHeight,      // lineHeight
                null, null,
                16645977
        );

        // The emphasized label group mirrors the regular label group's three sizes and closes the
        // block in the same order.
        labelLargeEmphasized = TextStyle.copy(
                base,
                TypographyTokens.labelLargeEmphasizedSize,            // size
                TypographyTokens.labelLargeEmphasizedWeight,          // weight
                TypographyTokens.labelLargeEmphasizedFamily,          // family
                TypographyTokens.labelLargeEmphasizedTracking,        // tracking
                TypographyTokens.labelLargeEmphasizedLineHeight,      // lineHeight
                null, null,
                16645977
        );

        // Changing any labelMediumEmphasized token affects only this field, since no other call
        // reads those tokens.
        labelMediumEmphasized = TextStyle.copy(
                base,
                TypographyTokens.labelMediumEmphasizedSize,            // size
                TypographyTokens.labelMediumEmphasizedWeight,          // weight
                TypographyTokens.labelMediumEmphasizedFamily,          // family
                TypographyTokens.labelMediumEmphasizedTracking,        // tracking
                TypographyTokens.labelMediumEmphasizedLineHeight,      // lineHeight
                null, null,
                16645977
        );

        // Last assignment; once it completes, class initialization has finished and all thirty
        // fields are visible to readers.
        labelSmallEmphasized = TextStyle.copy(
                base,
                TypographyTokens.labelSmallEmphasizedSize,            // size
                TypographyTokens.labelSmallEmphasizedWeight,          // weight
                TypographyTokens.labelSmallEmphasizedFamily,          // family
                TypographyTokens.labelSmallEmphasizedTracking,        // tracking
                TypographyTokens.labelSmallEmphasizedLineHeight,      // lineHeight
                null, null,
                16645977
        );
    }
}
