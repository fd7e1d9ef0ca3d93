/*
 * Holds sixteen final Compose TextStyle fields for one typography scale, from large title down to
 * caption. The constructor stores each style as given. equals compares all sixteen in pairs,
 * hashCode folds their hash codes in declaration order, and toString prints them all. Two
 * instances are equal only when every style matches.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.internal.Intrinsics;

final public class S4Typography {

    final public TextStyle largeTitle;

    final public TextStyle title1Black;

    final public TextStyle title1;

    final public TextStyle title2SemiBold;

    final public TextStyle title2;

    final public TextStyle title3SemiBold;

    final public TextStyle title3;

    final public TextStyle headlineSemiBold;

    final public TextStyle headline;

    final public TextStyle bodySemiBold;

    final public TextStyle body;

    final public TextStyle subheadlineSemiBold;

    final public TextStyle subheadline;

    final public TextStyle captionSemiBold;

    final public TextStyle footnote;

    final public TextStyle caption;

    public S4Typography(TextStyle largeTitle, TextStyle title1Black,
            TextStyle title1, TextStyle title2SemiBold, TextStyle title2, TextStyle title3SemiBold,
            TextStyle title3, TextStyle headlineSemiBold, TextStyle headline,
            TextStyle bodySemiBold, TextStyle body, TextStyle subheadlineSemiBold,
            TextStyle subheadline, TextStyle captionSemiBold, TextStyle footnote,
            TextStyle caption) {
        // Arguments are stored in the order of the parameters, with no null check and no copy. All
        // sixteen share one type, so two styles passed in swapped positions still compile.
        this.largeTitle = largeTitle;
        this.title1Black = title1Black;
        this.title1 = title1;
        this.title2SemiBold = title2SemiBold;
        this.title2 = title2;
        this.title3SemiBold = title3SemiBold;
        this.title3 = title3;
        this.headlineSemiBold = headlineSemiBold;
        this.headline = headline;
        this.bodySemiBold = bodySemiBold;
        this.body = body;
        this.subheadlineSemiBold = subheadlineSemiBold;
        this.subheadline = subheadline;
        this.captionSemiBold = captionSemiBold;
        this.footnote = footnote;
        this.caption = caption;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof S4Typography)) return false;

        S4Typography that = (S4Typography) other;
        // Intrinsics.areEqual treats two nulls as equal and calls equals otherwise. The first
        // style that differs ends the check.
        if (!Intrinsics.areEqual(this.largeTitle, that.largeTitle)) return false;
        if (!Intrinsics.areEqual(this.title1Black, that.title1Black)) return false;
        if (!Intrinsics.areEqual(this.title1, that.title1)) return false;
        if (!Intrinsics.areEqual(this.title2SemiBold, that.title2SemiBold)) return false;
        if (!Intrinsics.areEqual(this.title2, that.title2)) return false;
        if (!Intrinsics.areEqual(this.title3SemiBold, that.title3SemiBold)) return false;
        if (!Intrinsics.areEqual(this.title3, that.title3)) return false;
        if (!Intrinsics.areEqual(this.headlineSemiBold, that.headlineSemiBold)) return false;
        if (!Intrinsics.areEqual(this.headline, that.headline)) return false;
        if (!Intrinsics.areEqual(this.bodySemiBold, that.bodySemiBold)) return false;
        if (!Intrinsics.areEqual(this.body, that.body)) return false;
        if (!Intrinsics.areEqual(this.subheadlineSemiBold, that.subheadlineSemiBold)) return false;
        if (!Intrinsics.areEqual(this.subheadline, that.subheadline)) return false;
        if (!Intrinsics.areEqual(this.captionSemiBold, that.captionSemiBold)) return false;
        if (!Intrinsics.areEqual(this.footnote, that.footnote)) return false;
        if (!Intrinsics.areEqual(this.caption, that.caption)) return false;
        return true;
    }

    public int hashCode() {
        int result;
        // Every field's hashCode is called directly, so hashing needs every style set. Starting
        // from the first style times 31, each combine adds the next hash and multiplies by 31. The
        // result is h0 * 31^15 + h1 * 31^14 + ... + h14 * 31 + h15, wrapping on int overflow.
        result = this.largeTitle.hashCode() * 31;
        // With only three styles hashing to 1, 2 and 3, the same steps would give (1 * 31 + 2) *
        // 31 + 3 = 1026.
        result = combine(this.title1Black, result, 31);
        result = combine(this.title1, result, 31);
        result = combine(this.title2SemiBold, result, 31);
        result = combine(this.title2, result, 31);
        result = combine(this.title3SemiBold, result, 31);
        result = combine(this.title3, result, 31);
        result = combine(this.headlineSemiBold, result, 31);
        result = combine(this.headline, result, 31);
        result = combine(this.bodySemiBold, result, 31);
        result = combine(this.body, result, 31);
        result = combine(this.subheadlineSemiBold, result, 31);
        result = combine(this.subheadline, result, 31);
        result = combine(this.captionSemiBold, result, 31);
        result = combine(this.footnote, result, 31);
        // caption is added last without going through combine; it must be non-null too, and
        // reordering any step changes every hash.
        return this.caption.hashCode() + result;
    }

    /**
     * Adds one style's hash to the running value, then scales it: hash 10, style hash 2 and factor
     * 31 give (10 + 2) * 31 = 372.
     */
    private static int combine(Object value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }

    public String toString() {
        // The labels use the name S4AvmTypography and s4_ prefixes, so log lines read
        // S4AvmTypography(s4_LargeTitle=...) rather than the Java field names.
        return "S4AvmTypography(s4_LargeTitle=" + this.largeTitle + ", s4_Title1Black=" + this.title1Black + ", s4_Title1=" + this.title1 + ", s4_Title2SemiBold=" + this.title2SemiBold + ", s4_Title2=" + this.title2 + ", s4_Title3SemiBold=" + this.title3SemiBold + ", s4_Title3=" + this.title3 + ", s4_HeadlineSemiBold=" + this.headlineSemiBold + ", s4_Headline=" + this.headline + ", s4_BodySemiBold=" + this.bodySemiBold + ", s4_Body=" + this.body + ", s4_SubheadlineSemiBold=" + this.subheadlineSemiBold + ", s4_Subheadline=" + this.subheadline + ", s4_CaptionSemiBold=" + this.captionSemiBold + ", s4_Footnote=" + this.footnote + ", s4_Caption=" + this.caption + ")";
    }
}
