/*
 * Paint that composites with a Porter-Duff transfer mode, clamps alpha, and ignores text locale
 * changes.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

public final class XfermodePaint extends Paint {
    public XfermodePaint(PorterDuff.Mode mode) {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        super(1);
        setXfermode(new PorterDuffXfermode(mode));
    }

    @Override
    public final void setAlpha(int alpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { //API level 30
            super.setAlpha(Interpolation.clampAlpha(alpha));
        } else {
            // Older platforms: write the alpha straight into the color's top byte
            int color = getColor();
            // The RGB bits are kept: color 0x80FF0000 with alpha 255 becomes 0xFFFF0000.
            setColor((color & ~0xFF000000) | (Interpolation.clampAlpha(alpha) << 24));
        }
    }

    /**
     * Left empty, so calls do not change the text locales.
     */
    @Override
    public final void setTextLocales(LocaleList l) {
    }

    public XfermodePaint() {
    }

    public XfermodePaint(int i) {
        super(i);
    }
}
