/*
 * Supplies edge and offset math for a side sheet anchored to its parent's right edge, reading
 * values from the SideSheetBehavior fields m, l and o. The hidden offset is m, and the expanded
 * offset is m minus l minus o, clamped at zero. Dragging is bounded between those two offsets, and
 * the slide offset maps a position linearly onto that range.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetDragCallback extends SideSheetCallbackBase {
  public final SideSheetBehavior<? extends View> sideSheet;

  public SideSheetDragCallback(SideSheetBehavior<? extends View> sideSheetBehavior) {
    super();
    sideSheet = sideSheetBehavior;
  }

  @Override
  public final boolean isReleasedCloseToHidden(View sheet) {
    // The threshold is the midpoint between the expanded and hidden offsets. For example, expanded
    // 100 and hidden 500 give 300, so a left edge of 301 counts as close to hidden.
    return sheet.getLeft() > (getExpandedOffset() + getHiddenOffset()) / 2;
  }

  @Override
  public final int getOuterEdgeMargin(ViewGroup.MarginLayoutParams marginLayoutParams) {
    return marginLayoutParams.rightMargin;
  }

  @Override
  public final <V extends View> int getOuterEdge(V child) {
    return child.getLeft() - sideSheet.o;
  }

  @Override
  public final int getParentOuterEdge(CoordinatorLayout parent) {
    return parent.getRight();
  }

  @Override
  public final int getParentInnerEdge() {
    return 0;
  }

  @Override
  public final void updateOuterEdgeMargin(ViewGroup.MarginLayoutParams marginLayoutParams, int left, int right) {
    int hiddenOffset = sideSheet.m;
    // The margin changes only while left is at or below the hidden offset, so m minus left is
    // never negative.
    if (left <= hiddenOffset) {
      marginLayoutParams.rightMargin = hiddenOffset - left;
    }
  }

  @Override
  public final boolean shouldHide(View sheet, float yVel) {
    float x = sheet.getRight();
    // Adds the sheet's right edge to yVel scaled by k and compares the magnitude with 0.5.
    return Math.abs(x + (sideSheet.k * yVel)) > 0.5f;
  }

  @Override
  public final boolean isExpandingOutwards(float xVel) {
    return xVel < 0;
  }

  @Override
  public final boolean isSwipeSignificant(float xVel, float yVel) {
    // A swipe counts only when it is more horizontal than vertical and faster than 500 in absolute
    // value.
    return Math.abs(xVel) > Math.abs(yVel) && Math.abs(xVel) > 500;
  }

  @Override
  public final int getHiddenOffset() {
    return sideSheet.m;
  }

  @Override
  public final int getExpandedOffset() {
    return Math.max(0, sideSheet.m - sideSheet.l - sideSheet.o);
  }

  @Override
  public final float getSlideOffset(int value) {
    // For example, with m 500 and expanded 100, position 100 gives 1.0, 300 gives 0.5 and 500
    // gives 0.0. If expanded equals m, float division gives NaN or infinity instead of throwing.
    return (float) (sideSheet.m - value) / (sideSheet.m - getExpandedOffset());
  }

  @Override
  public final int getMaxDragPosition() {
    return sideSheet.m;
  }

  @Override
  public final int getMinDragPosition() {
    return getExpandedOffset();
  }
}
