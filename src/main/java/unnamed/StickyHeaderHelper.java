/*
 * Supplies base geometry for placing sticky header views: subclasses provide the header count, the
 * sticky mode and child layout. The helper trims hit-test and paint boxes against a clip box,
 * builds an inset rect and shifts a view vertically. The inset getters default to zero.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

public abstract class StickyHeaderHelper {

    public final boolean enabled;

    /**
     * Any nonzero value enables the helper.
     */
    public StickyHeaderHelper(int enabled) {
        this.enabled = enabled != 0;
    }

    public abstract int getHeaderCount();

    public abstract int getStickyMode();

    public void clampOverlap(RectF hitTestBoxNormalized, RectF paintBoxNormalized, RectF clipBoxNormalized) {
        float paintTop = paintBoxNormalized.top;
        float clipTop = clipBoxNormalized.top;
        // If the paint box straddles the clip top, both the hit-test top and the clip top move
        // down by the overlap. For example, paint 0..100 with clip 20..80 moves both tops down by
        // 20.
        if (paintTop < clipTop && paintBoxNormalized.bottom > clipTop) {
            float topOverlap = clipTop - paintTop;
            hitTestBoxNormalized.top += topOverlap;
            clipBoxNormalized.top += topOverlap;
        }
        float paintBottom = paintBoxNormalized.bottom;
        float clipBottom = clipBoxNormalized.bottom;
        // If the paint box straddles the clip bottom, both bottoms shrink by the overlap, clamped
        // so no bottom rises above its own top. Continuing the example, the overlap 20 takes paint
        // bottom 100 to 80.
        if (paintBottom > clipBottom && paintBoxNormalized.top < clipBottom) {
            float bottomOverlap = paintBottom - clipBottom;
            hitTestBoxNormalized.bottom = Math.max(hitTestBoxNormalized.bottom - bottomOverlap, hitTestBoxNormalized.top);
            paintBoxNormalized.bottom = Math.max(paintBoxNormalized.bottom - bottomOverlap, paintBoxNormalized.top);
        }
    }

    public void clampToBounds(RectF hitTestBoxNormalized, RectF paintBoxNormalized, RectF clipBoxNormalized) {
        // A paint box wholly above the clip pushes the hit-test bottom to floor minus one, for
        // example 10.4 to 9, and caps the top at that bottom. A paint box wholly below does the
        // mirror image with ceil plus one.
        if (paintBoxNormalized.bottom <= clipBoxNormalized.top) {
            hitTestBoxNormalized.bottom = (float) Math.floor(hitTestBoxNormalized.bottom) - 1.0f;
            hitTestBoxNormalized.top = Math.min(hitTestBoxNormalized.top, hitTestBoxNormalized.bottom);
        }
        if (paintBoxNormalized.top >= clipBoxNormalized.bottom) {
            hitTestBoxNormalized.top = (float) Math.ceil(hitTestBoxNormalized.top) + 1.0f;
            hitTestBoxNormalized.bottom = Math.max(hitTestBoxNormalized.bottom, hitTestBoxNormalized.top);
        }
    }

    /**
     * The rect spans the full width and is inset top and bottom by inset; offset is not used.
     */
    public RectF createRect(float height, float width, float inset, float offset) {
        return new RectF(0.0f, inset, width, height - inset);
    }

    /**
     * Moves the view so its top lands at position. For example, position 50, rect top 30 and
     * offset 5 shift it by 15, with the result truncated to int.
     */
    public void offsetView(View view, Rect rect, float offset, float position) {
        view.offsetTopAndBottom((int) (position - (rect.top + offset)));
    }

    public int getTopInset() {
        return 0;
    }

    public int getBottomInset() {
        return 0;
    }

    public int getEndInset() {
        return 0;
    }

    public abstract void layoutChild(View view, int left, int top);
}
