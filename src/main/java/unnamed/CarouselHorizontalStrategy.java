/*
 * Horizontal-axis helper for a CarouselLayoutManager. It places children along the left-right
 * axis, builds bounds rectangles, clamps them against an orientation rectangle and shifts views
 * sideways. Every method reads padding or values from the layout manager given at construction.
 * super(0) passes zero to the StickyHeaderHelper constructor.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselHorizontalStrategy extends StickyHeaderHelper {

    public final CarouselLayoutManager layoutManager;

    public CarouselHorizontalStrategy(CarouselLayoutManager layoutManager) {
        super(0);
        this.layoutManager = layoutManager;
    }

    @Override
    public final void clampOverlap(RectF outChildBounds, RectF childBounds, RectF orientationBounds) {
        // When the child straddles the left edge, the left edges of both rectangles move right by
        // the overlap. For example, a child left of 10 against a bound left of 30 gives an overlap
        // of 20, and the out left edge grows by 20.
        if (childBounds.left < orientationBounds.left && (childBounds.right > orientationBounds.left)) {
            float overlap = orientationBounds.left - childBounds.left;
            float v = outChildBounds.left;
            outChildBounds.left = v + overlap;
            childBounds.left += overlap;
        }
        // When the child straddles the right edge, both right edges move left by the overlap but
        // never past their own left edge, so neither width goes below zero.
        if (childBounds.right > orientationBounds.right && (childBounds.left < orientationBounds.right)) {
            float overlap = childBounds.right - orientationBounds.right;
            outChildBounds.right = Math.max(outChildBounds.right - overlap, outChildBounds.left);
            childBounds.right = Math.max(childBounds.right - overlap, childBounds.left);
        }
    }

    @Override
    public final RectF createRect(float endBound, float main, float getChildCount2, float startBound) {
        // Left is startBound, top is 0, right is main minus startBound, and bottom is endBound.
        return new RectF(startBound, 0f,  main - startBound, endBound);
    }

    @Override
    public final int getHeaderCount() {
        CarouselLayoutManager layoutManager = this.layoutManager;
        return layoutManager.h0() - layoutManager.getPaddingBottom();
    }

    @Override
    public final int getStickyMode() {
        return layoutManager.u0();
    }

    @Override
    public final int getBottomInset() {
        CarouselLayoutManager layoutManager = this.layoutManager;
        if (layoutManager.j2()) {
            return layoutManager.u0();
        }
        return 0;
    }

    @Override
    public final int getEndInset() {
        return layoutManager.getPaddingTop();
    }

    @Override
    public final void layoutChild(View child, int left, int right) {
        CarouselLayoutManager layoutManager1 = layoutManager;
        int childTop = layoutManager1.getPaddingTop();
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        // The child's top sits at the top padding. Its bottom is the top padding plus c0(child)
        // plus both vertical margins: padding 8, c0 of 40 and margins of 2 and 2 give top 8 and
        // bottom 52.
        layoutManager1.H0(child, left, childTop, right, layoutManager1.c0(child) + lp.topMargin + lp.bottomMargin + childTop);
    }

    @Override
    public final void clampToBounds(RectF outChildBounds, RectF childBounds, RectF orientationBounds) {
        // A child lying wholly left of the bounds gets its out right edge floored and moved one
        // more unit left, so 10.4 becomes 9. Its left edge is then capped at that right edge.
        if (childBounds.right <= orientationBounds.left) {
            outChildBounds.right = (float) Math.floor(outChildBounds.right) - 1;
            outChildBounds.left = Math.min(outChildBounds.left, outChildBounds.right);
        }
        // A child lying wholly right of the bounds gets its out left edge ceiled and moved one
        // more unit right, so 5.2 becomes 7. Its right edge is then raised to at least that left
        // edge.
        if (childBounds.left >= orientationBounds.right) {
            outChildBounds.left = (float) Math.ceil(outChildBounds.left) + 1;
            outChildBounds.right = Math.max(outChildBounds.left, outChildBounds.right);
        }
    }

    @Override
    public final void offsetView(View view, Rect childRect, float changeOrientation, float startBound) {
        // The shift is startBound minus (changeOrientation plus the rect's left), truncated to
        // int. For example, 100 - (20 + 50) moves the view 30 pixels right.
        view.offsetLeftAndRight((int) (startBound - (changeOrientation + childRect.left)));
    }
}
