package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Edge-to-edge display: the activity draws behind the system bars, and single views move out of
 * the bars' way by taking the bars' insets as padding or margin.
 *
 * The int argument says which sides to leave alone, one bit a side: 1 left, 2 top, 4 right,
 * 8 bottom (16 is always set by the callers and has no side). So 24 applies left, top and right
 * (a toolbar), 18 left, right and bottom (content at the bottom of the screen), 29 only the top.
 */
public final class AccessibilityHelper {
    private AccessibilityHelper() {
    }

    /** Lays the activity out behind the status and navigation bars; call before super.onCreate. */
    public static void setup(ComponentActivity activity) {
        EdgeToEdge.enable(activity);
    }

    /** The bars' insets on the chosen sides as padding, over the view's own padding. */
    public static void applyInsets(int skippedSides, View view) {
        int left = view.getPaddingLeft();
        int top = view.getPaddingTop();
        int right = view.getPaddingRight();
        int bottom = view.getPaddingBottom();
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, windowInsets) -> {
            Insets bars = barInsets(windowInsets, skippedSides);
            v.setPadding(left + bars.left, top + bars.top, right + bars.right, bottom + bars.bottom);
            return windowInsets;
        });
    }

    /** A pager's pages start below the bars: padding, as for any view. */
    public static void applyToPager(int skippedSides, View pager) {
        applyInsets(skippedSides, pager);
    }

    /** The bars' insets on the chosen sides as margin, over the view's own margin. */
    public static void applyToView(int skippedSides, View view) {
        if (!(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            applyInsets(skippedSides, view);
            return;
        }
        ViewGroup.MarginLayoutParams initial = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        int left = initial.leftMargin;
        int top = initial.topMargin;
        int right = initial.rightMargin;
        int bottom = initial.bottomMargin;
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, windowInsets) -> {
            Insets bars = barInsets(windowInsets, skippedSides);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            params.setMargins(left + bars.left, top + bars.top, right + bars.right, bottom + bars.bottom);
            v.setLayoutParams(params);
            return windowInsets;
        });
    }

    private static Insets barInsets(WindowInsetsCompat windowInsets, int skippedSides) {
        Insets bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        return Insets.of((skippedSides & 1) != 0 ? 0 : bars.left, (skippedSides & 2) != 0 ? 0 : bars.top,
                (skippedSides & 4) != 0 ? 0 : bars.right, (skippedSides & 8) != 0 ? 0 : bars.bottom);
    }
}
