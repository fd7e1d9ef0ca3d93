/*
 * Returns the given object unchanged unless it is a Typeface that needs synthetic bold or italic;
 * in that case a derived Typeface with the target weight and italic flag is created.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontStyleHelper {
    public static final Object resolveTypeface(int synthesis, Object obj, FontSpec font, FontWeightSpec weight, int style) {
        boolean italic;
        if (!(obj instanceof Typeface)) {
            return obj;
        }
        Typeface typeface = (Typeface) obj;
        // Bold is synthesized only when bit 1 of synthesis is set, the requested weight differs
        // from the font's, the requested weight reaches BOLD_THRESHOLD, and the font's own weight
        // is below that threshold.
        boolean synthesizeWeight = (synthesis & 1) != 0 && !IntrinsicChecks.areEqual(font.getWeight(), weight) && weight.compareTo(FontWeightSpec.BOLD_THRESHOLD) >= 0 && IntrinsicChecks.compare(font.getWeight().weight, FontWeightSpec.BOLD_THRESHOLD.weight) < 0;
        // Italic is synthesized only when bit 2 of synthesis is set and the requested style
        // differs from the font's own style.
        boolean synthesizeStyle = (synthesis & 2) != 0 && style != font.getStyle();
        if (!synthesizeStyle && !synthesizeWeight) {
            return obj;
        }
        // Values not being synthesized keep the font's own values; a style value of 1 means
        // italic.
        int targetWeight = synthesizeWeight ? weight.weight : font.getWeight().weight;
        if (synthesizeStyle) {
            italic = style == 1;
        } else {
            italic = font.getStyle() == 1;
        }
        return Typeface.create(typeface, targetWeight, italic);
    }
}
