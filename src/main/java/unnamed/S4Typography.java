package unnamed;

/**
 * Immutable set of sixteen text styles; equals and hashCode both cover every one of them.
 */
final public class S4Typography {

    final public TypographyStyle largeTitle;

    final public TypographyStyle title1Black;

    final public TypographyStyle title1;

    final public TypographyStyle title2SemiBold;

    final public TypographyStyle title2;

    final public TypographyStyle title3SemiBold;

    final public TypographyStyle title3;

    final public TypographyStyle headlineSemiBold;

    final public TypographyStyle headline;

    final public TypographyStyle bodySemiBold;

    final public TypographyStyle body;

    final public TypographyStyle subheadlineSemiBold;

    final public TypographyStyle subheadline;

    final public TypographyStyle captionSemiBold;

    final public TypographyStyle footnote;

    final public TypographyStyle caption;

    /**
     * All parameters share one type, so swapping two arguments compiles silently and assigns the
     * wrong style.
     */
    public S4Typography(TypographyStyle largeTitle, TypographyStyle title1Black,
            TypographyStyle title1, TypographyStyle title2SemiBold, TypographyStyle title2, TypographyStyle title3SemiBold,
            TypographyStyle title3, TypographyStyle headlineSemiBold, TypographyStyle headline,
            TypographyStyle bodySemiBold, TypographyStyle body, TypographyStyle subheadlineSemiBold,
            TypographyStyle subheadline, TypographyStyle captionSemiBold, TypographyStyle footnote,
            TypographyStyle caption) {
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

    /**
     * Compares all sixteen fields in declaration order; every one must match.
     */
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof S4Typography)) return false;

        S4Typography that = (S4Typography) other;
        if (!Intrinsics.a(this.largeTitle, that.largeTitle)) return false;
        if (!Intrinsics.a(this.title1Black, that.title1Black)) return false;
        if (!Intrinsics.a(this.title1, that.title1)) return false;
        if (!Intrinsics.a(this.title2SemiBold, that.title2SemiBold)) return false;
        if (!Intrinsics.a(this.title2, that.title2)) return false;
        if (!Intrinsics.a(this.title3SemiBold, that.title3SemiBold)) return false;
        if (!Intrinsics.a(this.title3, that.title3)) return false;
        if (!Intrinsics.a(this.headlineSemiBold, that.headlineSemiBold)) return false;
        if (!Intrinsics.a(this.headline, that.headline)) return false;
        if (!Intrinsics.a(this.bodySemiBold, that.bodySemiBold)) return false;
        if (!Intrinsics.a(this.body, that.body)) return false;
        if (!Intrinsics.a(this.subheadlineSemiBold, that.subheadlineSemiBold)) return false;
        if (!Intrinsics.a(this.subheadline, that.subheadline)) return false;
        if (!Intrinsics.a(this.captionSemiBold, that.captionSemiBold)) return false;
        if (!Intrinsics.a(this.footnote, that.footnote)) return false;
        if (!Intrinsics.a(this.caption, that.caption)) return false;
        return true;
    }

    public int hashCode() {
        int result;
        // largeTitle is dereferenced directly, so hashing throws NullPointerException if it is
        // null.
        result = this.largeTitle.hashCode() * 31;
        result = HashCodeHelper.accumulate(this.title1Black, result, 31);
        result = HashCodeHelper.accumulate(this.title1, result, 31);
        result = HashCodeHelper.accumulate(this.title2SemiBold, result, 31);
        result = HashCodeHelper.accumulate(this.title2, result, 31);
        result = HashCodeHelper.accumulate(this.title3SemiBold, result, 31);
        result = HashCodeHelper.accumulate(this.title3, result, 31);
        result = HashCodeHelper.accumulate(this.headlineSemiBold, result, 31);
        result = HashCodeHelper.accumulate(this.headline, result, 31);
        result = HashCodeHelper.accumulate(this.bodySemiBold, result, 31);
        result = HashCodeHelper.accumulate(this.body, result, 31);
        result = HashCodeHelper.accumulate(this.subheadlineSemiBold, result, 31);
        result = HashCodeHelper.accumulate(this.subheadline, result, 31);
        result = HashCodeHelper.accumulate(this.captionSemiBold, result, 31);
        result = HashCodeHelper.accumulate(this.footnote, result, 31);
        // caption is added last without going through accumulate; it must be non-null too, and
        // reordering any step changes every hash.
        return this.caption.hashCode() + result;
    }

    public String toString() {
        // Labels use the s4_ names, not the Java field names, so output parsed elsewhere depends
        // on these exact labels.
        return "S4AvmTypography(s4_LargeTitle=" + this.largeTitle + ", s4_Title1Black=" + this.title1Black + ", s4_Title1=" + this.title1 + ", s4_Title2SemiBold=" + this.title2SemiBold + ", s4_Title2=" + this.title2 + ", s4_Title3SemiBold=" + this.title3SemiBold + ", s4_Title3=" + this.title3 + ", s4_HeadlineSemiBold=" + this.headlineSemiBold + ", s4_Headline=" + this.headline + ", s4_BodySemiBold=" + this.bodySemiBold + ", s4_Body=" + this.body + ", s4_SubheadlineSemiBold=" + this.subheadlineSemiBold + ", s4_Subheadline=" + this.subheadline + ", s4_CaptionSemiBold=" + this.captionSemiBold + ", s4_Footnote=" + this.footnote + ", s4_Caption=" + this.caption + ")";
    }
}
