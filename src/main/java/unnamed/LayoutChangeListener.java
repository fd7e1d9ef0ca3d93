/*
 * Refreshes a PreviewDisplay's transform and content whenever the listened view changes size.
 */
package unnamed;

import android.view.View;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final PreviewDisplay target;

    public LayoutChangeListener(PreviewDisplay previewDisplay) {
        this.target = previewDisplay;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // Widths (right minus left) and heights (bottom minus top) are compared with the old
        // bounds. A move that keeps the size, such as left 0 to 10 with right 100 to 110, is
        // ignored.
        if (i3 - i == i7 - i5 && i4 - i2 == i8 - i6) {
            return;
        }
        PreviewDisplay previewDisplay = this.target;
        previewDisplay.refreshTransform();
        previewDisplay.update(true);
    }
}
