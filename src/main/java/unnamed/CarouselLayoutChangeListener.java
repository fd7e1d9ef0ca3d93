/*
 * Watches a view's layout changes and, only when its width or height differs from the previous
 * layout, posts a carousel re-layout task for the stored layout manager onto the view's message
 * queue.
 */
package unnamed;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutChangeListener implements View.OnLayoutChangeListener {
    public final CarouselLayoutManager carouselLayoutManager;

    public CarouselLayoutChangeListener(CarouselLayoutManager carouselLayoutManager) {
        this.carouselLayoutManager = carouselLayoutManager;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (right - left == oldRight - oldLeft && bottom - top == oldBottom - oldTop) {
            return;
        }
        // Posting defers the re-layout until the current layout pass has finished.
        view.post(new CarouselRelayoutRunnable(this.carouselLayoutManager, (byte) 2));
    }
}
