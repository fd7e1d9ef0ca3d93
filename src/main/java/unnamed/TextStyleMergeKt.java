/*
 * Holds text style defaults and a merge that overlays the given style arguments on a base
 * SpanAttributes. merge first compares every given argument with base and returns base when none
 * differs, so no new object is built. Otherwise it builds a foreground from brush or colour and
 * assembles a new SpanAttributes field by field, taking each argument when it is present and
 * base's value when it is absent.
 */
package unnamed;

public final class TextStyleMergeKt {
  public static final long defaultLetterSpacing = TextSizes.of(14);
  public static final long defaultBackgroundColor = TextSizes.of(0);
  public static final long defaultColor = BuildInfo.baseColor;
  public static final ForegroundStyle defaultBrush;

  static {
    long defaultColorValue = BuildInfo.brushColor;
    // A brush colour of 16L yields the Empty foreground instead of a ColorStyle.
    defaultBrush = defaultColorValue != 16L ? new ColorStyle(defaultColorValue) : ForegroundStyle.Empty.INSTANCE;
  }

  // Returns base itself when no argument differs from it; null and unspecified arguments keep base's values.
  public static final SpanAttributes merge(SpanAttributes base, long color, PaintBrush brush, float alpha, long
      fontSize, FontWeightValue fontWeight, FontStyleValue fontStyle, FontSynthesisValue fontSynthesis,
      FontFamilyValue fontFamily, String fontFeatureSettings, long letterSpacing, DecorationValue textDecoration,
      BaselineShiftValue baselineShift, LocaleListValue localeList, long background, ShadowValue shadow,
      DrawStyleValue drawStyle, TextMotionValue textMotion) {
    TextSizeType[] unitTypes = TextSizeUnits.types;
    // A size whose bits under this mask are all zero counts as unspecified, so base's font size or
    // letter spacing is kept.
    boolean fontSizeUnspecified = (fontSize & 1095216660480L) == 0L;
    boolean letterSpacingUnspecified = (letterSpacing & 1095216660480L) == 0L;
    boolean unchanged = fontSizeUnspecified || TextSizeUnits.same(fontSize, base.fontSize);
    // Colour is compared only when no brush is given and color is not 16L; a brush takes over the
    // foreground, so color is then ignored.
    if (unchanged && brush == null && color != 16L) {
      long baseColor = base.foreground.color();
      int marker = BuildInfo.colorMarker;
      unchanged = PackedValues.same(color, baseColor);
    }
    // fontFamily is compared by reference and the other objects by equals; alpha matters only when
    // a brush is given.
    unchanged = unchanged
        && (fontStyle == null || fontStyle.equals(base.fontStyle))
        && (fontWeight == null || fontWeight.equals(base.fontWeight))
        && (fontFamily == null || fontFamily == base.fontFamily)
        && (letterSpacingUnspecified || TextSizeUnits.same(letterSpacing, base.letterSpacing))
        && (shadow == null || shadow.equals(base.shadow))
        && dn2.a(brush, base.foreground.brush())
        && (brush == null || alpha == base.foreground.alpha())
        && (fontSynthesis == null || fontSynthesis.equals(base.fontSynthesis))
        && (fontFeatureSettings == null || fontFeatureSettings.equals(base.fontFeatureSettings))
        && (textDecoration == null || textDecoration.equals(base.textDecoration))
        && (baselineShift == null || baselineShift.equals(base.baselineShift))
        && (localeList == null || localeList.equals(base.localeList));
    // A background of 16L counts as absent and is not compared.
    if (unchanged && background != 16L) {
      long baseBackground = base.background;
      int marker = BuildInfo.colorMarker;
      unchanged = PackedValues.same(background, baseBackground);
    }
    // Example: unspecified sizes, color and background of 16L and every object argument null leave
    // unchanged true, so base itself is returned.
    if (unchanged
        && (drawStyle == null || drawStyle.equals(base.drawStyle))
        && (textMotion == null || textMotion.equals(base.textMotion))) {
      return base;
    }

    ForegroundStyle foreground = ForegroundStyle.Empty.INSTANCE;
    // Brush wins over color: a td5 brush gives a ColorStyle of its colour with alpha applied,
    // unless the result is 16L, and an x55 brush gives a ShaderStyle carrying alpha.
    if (brush != null) {
      if (brush instanceof td5) {
        long tintedColor = ColorMath.applyAlpha(((td5) brush).a, alpha);
        if (tintedColor != 16L) {
          foreground = new ColorStyle(tintedColor);
        }
      } else {
        // Any other brush type is reported as unreachable and merge returns null, so callers may
        // pass only these two kinds.
        if (!(brush instanceof x55)) {
          ErrorLog.unreachable();
          return null;
        }

        foreground = new ShaderStyle((x55) brush, alpha);
      }
    } else if (color != 16L) {
      foreground = new ColorStyle(color);
    }

    // The new foreground goes through base's merge rather than replacing base's foreground
    // outright, including when it stayed Empty.
    ForegroundStyle mergedForeground = base.foreground.merge(foreground);
    // From here on, each field takes the argument when it is present (non-null, specified, or not
    // 16L) and base's value otherwise.
    FontFamilyValue mergedFontFamily;
    if (fontFamily == null) {
      mergedFontFamily = base.fontFamily;
    } else {
      mergedFontFamily = fontFamily;
    }

    long mergedFontSize;
    if (fontSizeUnspecified) {
      mergedFontSize = base.fontSize;
    } else {
      mergedFontSize = fontSize;
    }

    FontWeightValue mergedFontWeight;
    if (fontWeight == null) {
      mergedFontWeight = base.fontWeight;
    } else {
      mergedFontWeight = fontWeight;
    }

    FontStyleValue mergedFontStyle;
    if (fontStyle == null) {
      mergedFontStyle = base.fontStyle;
    } else {
      mergedFontStyle = fontStyle;
    }

    FontSynthesisValue mergedFontSynthesis;
    if (fontSynthesis == null) {
      mergedFontSynthesis = base.fontSynthesis;
    } else {
      mergedFontSynthesis = fontSynthesis;
    }

    String mergedFontFeatureSettings;
    if (fontFeatureSettings == null) {
      mergedFontFeatureSettings = base.fontFeatureSettings;
    } else {
      mergedFontFeatureSettings = fontFeatureSettings;
    }

    long mergedLetterSpacing;
    if (letterSpacingUnspecified) {
      mergedLetterSpacing = base.letterSpacing;
    } else {
      mergedLetterSpacing = letterSpacing;
    }

    DecorationValue mergedTextDecoration;
    if (textDecoration == null) {
      mergedTextDecoration = base.textDecoration;
    } else {
      mergedTextDecoration = textDecoration;
    }

    BaselineShiftValue mergedBaselineShift;
    if (baselineShift == null) {
      mergedBaselineShift = base.baselineShift;
    } else {
      mergedBaselineShift = baselineShift;
    }

    LocaleListValue mergedLocaleList;
    if (localeList == null) {
      mergedLocaleList = base.localeList;
    } else {
      mergedLocaleList = localeList;
    }

    long mergedBackground;
    if (background == 16L) {
      mergedBackground = base.background;
    } else {
      mergedBackground = background;
    }

    ShadowValue mergedShadow;
    if (shadow == null) {
      mergedShadow = base.shadow;
    } else {
      mergedShadow = shadow;
    }

    DrawStyleValue mergedDrawStyle;
    if (drawStyle == null) {
      mergedDrawStyle = base.drawStyle;
    } else {
      mergedDrawStyle = drawStyle;
    }

    TextMotionValue mergedTextMotion;
    if (textMotion == null) {
      mergedTextMotion = base.textMotion;
    } else {
      mergedTextMotion = textMotion;
    }

    // Example: a new color with everything else absent yields base's fields, with only the
    // foreground replaced by a ColorStyle merged into base's.
    return new SpanAttributes(mergedForeground, mergedFontSize, mergedFontWeight, mergedFontStyle,
        mergedFontSynthesis, mergedFontFamily, mergedFontFeatureSettings, mergedLetterSpacing,
        mergedTextDecoration, mergedBaselineShift, mergedLocaleList, mergedBackground, mergedShadow,
        mergedDrawStyle, mergedTextMotion);
  }
}
