package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class ThemeOverlayHelper {

    public static final int[] themeOverlayAttrs = new int[]{2130969587};

    public static final int[] themeAttrs = new int[]{android.R.attr.theme, 2130970111};


    /**
     * With no extra overlay attributes, only the main overlay and the XML theme are applied.
     */
    public static Context wrap(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        return wrapWithOverlays(context, attrs, defStyleAttr, defStyleRes, new int[0]);
    }

    public static Context wrapWithOverlays(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes,
            int[] themeOverlaysAttrsToApply) {
        int[] outValues = new int[1];

        TypedArray themeOverlayArray = context.obtainStyledAttributes(
                attrs, themeOverlayAttrs, defStyleAttr, defStyleRes);
        // A value of 0 means no overlay is set, and the context is then returned unwrapped.
        outValues[0] = themeOverlayArray.getResourceId(0, 0);
        themeOverlayArray.recycle();

        int themeOverlay = outValues[0];

        boolean alreadyWrapped =
                themeOverlay != 0
                        && (context instanceof ThemedContext)
                        && ((ThemedContext) context).themeResId == themeOverlay;

        // Prevent using a wrapped context if the context is already using the same overlay or if there
        // is no overlay to apply.
        if (alreadyWrapped || themeOverlay == 0) {
            return context;
        }

        // Create a wrapped context using the theme overlay.
        ThemedContext wrappedContext = new ThemedContext(context, themeOverlay);

        // Get any overlay values from themeOverlaysAttribute
        int themeOverlaysAttrCount = themeOverlaysAttrsToApply.length;
        // Unset attributes read as 0 and are skipped when the overlays are applied.
        int[] themeOverlayValues = new int[themeOverlaysAttrCount];
        if (themeOverlaysAttrsToApply.length > 0) {
            themeOverlayArray =
                    context.obtainStyledAttributes(attrs, themeOverlaysAttrsToApply, defStyleAttr, defStyleRes);
            for (int i = 0; i < themeOverlaysAttrsToApply.length; i++) {
                themeOverlayValues[i] = themeOverlayArray.getResourceId(i, 0);
            }
            themeOverlayArray.recycle();
        }

        // Apply the theme overlays in order.
        for (int i = 0; i < themeOverlaysAttrCount; i++) {
            int themeOverlayId = themeOverlayValues[i];
            if (themeOverlayId != 0) {
                wrappedContext.getTheme().applyStyle(themeOverlayId, true);
            }
        }

        // Apply the widget default overlay value. Overwrites all other values.
        TypedArray xmlThemeAttributesArray = context.obtainStyledAttributes(attrs, themeAttrs);
        int xmlDefaultThemeOverlay;

        // Index 0 is android:theme and index 1 is the second entry of themeAttrs.
        xmlDefaultThemeOverlay = xmlThemeAttributesArray.getResourceId(0, 0);
        if (xmlDefaultThemeOverlay == 0) {
            // Overlay not found in the standard theme, try and read the custom theme overlay as a backup.
            xmlDefaultThemeOverlay = xmlThemeAttributesArray.getResourceId(1, 0);
        }
        xmlThemeAttributesArray.recycle();

        if (xmlDefaultThemeOverlay != 0) {
            // Applied last with force true, so its values replace those of earlier overlays.
            wrappedContext.getTheme().applyStyle(xmlDefaultThemeOverlay, true);
        }

        return wrappedContext;
    }
}
