/*
 * Compound button that reads button tint, ripple colour and a material-colours flag from styled
 * attributes. When the flag is on and no tint is set, it tints itself from theme colours blended
 * per state, builds that list once and caches it.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;

public final class if3
        extends CompatCompoundButton {
    /**
     * The order of these four state sets fixes which entry of the colours array each one gets in
     * the tint list below.
     */
    public static final int[][] checkedStates = {{16842910, 16842912}, {16842910, -16842912}, {-16842910, 16842912}, {-16842910, -16842912}};
    public ColorStateList materialThemeTintList;
    public boolean useMaterialThemeColors;

    public if3(Context context, AttributeSet attributeSet) {
        // The context is wrapped with a theme overlay before super, and attributes are then read
        // from the wrapped context.
        super(ThemeOverlayHelper.wrap(context, attributeSet, 2130969786, 2131953169), attributeSet);
        Context themedContext = this.getContext();
        final int[] emptyAttrs = new int[0];
        final TypedArray typedArray = AttrReader.obtain(themedContext, attributeSet, StyleableAttrs.compoundButton, 2130969786, 2131953169, emptyAttrs);
        if (typedArray.hasValue(0)) {
            this.setButtonTintList(ColorLists.fromAttrs(themedContext, typedArray, 0));
        }
        if (typedArray.hasValue(1)) {
            this.setRippleColor(ColorLists.fromAttrs(themedContext, typedArray, 1));
        }
        // Only the flag is stored here; the tint itself is applied on attach.
        this.useMaterialThemeColors = typedArray.getBoolean(2, false);
        // Recycling hands the TypedArray back, so it must not be read after this.
        typedArray.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built on the first call and reused after that, so later theme changes are not picked up.
        if (this.materialThemeTintList == null) {
            final int checkedColor = ServiceLocator.resolveColor(2130968856, this);
            final int uncheckedColor = ServiceLocator.resolveColor(2130968876, this);
            final int baseColor = ServiceLocator.resolveColor(2130968899, this);
            final int[][] checkedStates = if3.checkedStates;
            final int[] colors = new int[checkedStates.length];
            // Entry 0 blends the checked colour at 1.0; entries 1 to 3 blend the unchecked colour
            // at 0.54, 0.38 and 0.38, each with baseColor.
            colors[0] = ServiceLocator.blend(1.0f, baseColor, checkedColor);
            colors[1] = ServiceLocator.blend(0.54f, baseColor, uncheckedColor);
            colors[2] = ServiceLocator.blend(0.38f, baseColor, uncheckedColor);
            colors[3] = ServiceLocator.blend(0.38f, baseColor, uncheckedColor);
            this.materialThemeTintList = new ColorStateList(checkedStates, colors);
        }
        return this.materialThemeTintList;
    }

    private void setRippleColor(final ColorStateList list) {
        if (list == null) {
            return;
        }
        Drawable drawable = this.getBackground();
        // A wrapped background is unwrapped one level so that a RippleDrawable inside still gets
        // the colour; other drawables are left alone.
        if (drawable instanceof DrawableWrapper) {
            drawable = ((DrawableWrapper) drawable).getDrawable();
        }
        if (drawable instanceof RippleDrawable) {
            ((RippleDrawable) drawable).setColor(list);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // An explicit button tint takes precedence over the flag.
        if (this.useMaterialThemeColors && this.getButtonTintList() == null) {
            this.setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(final boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            this.setButtonTintList(this.getMaterialThemeColorsTintList());
        } else {
            this.setButtonTintList(null);
        }
    }
}
