/*
 * An insets listener that sets a view's padding to fixed base values plus, on each side whose flag
 * is set, the inset of the configured type. The insets are returned as received, not consumed.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import de.zalriza.android.fundamentals.logger.LogActivity;

import java.util.ArrayList;

public final class WindowInsetsPadding implements OnApplyWindowInsetsListener {
    /**
     * Base padding in left, top, right, bottom order; it needs at least four non-null entries.
     */
    public final Integer[] paddings;
    public final short insetType;
    public final boolean flagLeft;
    public final boolean flagTop;
    public final boolean flagRight;
    public final boolean flagBottom;

    public WindowInsetsPadding(LogActivity logActivity, Integer[] numArr, int insetType, boolean flagLeft, boolean flagTop, boolean flagRight, boolean flagBottom) {
        this.paddings = numArr;
        this.insetType = (short) insetType;
        this.flagLeft = flagLeft;
        this.flagTop = flagTop;
        this.flagRight = flagRight;
        this.flagBottom = flagBottom;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insetsCompat) {
        Integer[] insetValues = new Integer[4];
        // One Insets object of the configured type supplies all four sides.
        Insets nk = insetsCompat.getInsets(this.insetType);
        Boolean[] boolArr = {this.flagLeft, this.flagTop, this.flagRight, this.flagBottom};
        insetValues[0] = nk.left;
        insetValues[1] = nk.top;
        insetValues[2] = nk.right;
        insetValues[3] = nk.bottom;
        // base padding plus the inset of every side whose flag is set
        ArrayList arrayList = new ArrayList<>(4);
        for (int i = 0; i < 4; i++) {
            Number number = paddings[i];
            // Example: base top 8 with the top flag on and a top inset of 24 gives top padding 32;
            // with the flag off it stays 8.
            arrayList.add(Integer.valueOf(number.intValue() + (boolArr[i].booleanValue() ? insetValues[i].intValue() : 0)));
        }
        Integer[] numArr4 = (Integer[]) arrayList.toArray(new Integer[0]);
        // The base comes from paddings rather than the view's current padding, so repeated inset
        // passes do not add up.
        view.setPadding(numArr4[0], numArr4[1], numArr4[2], numArr4[3]);
        return insetsCompat;
    }
}
