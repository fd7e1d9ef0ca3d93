/*
 * Builds and updates the background of a MaterialButton from the styling held in its fields.
 * rebuildBackground creates a RippleDrawable whose content is an InsetDrawable around a two-layer
 * LayerDrawable of MaterialShapeDrawables and whose mask is a third, opaque shape, then sets it on
 * the view. getContentDrawable finds those two layers again, and updateStrokeAndColors and
 * updateMaskShape use it to push later stroke, color or shape changes into the existing drawables
 * without a rebuild. updateInsets changes the insets and shifts the view's padding by the same
 * amounts.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.google.android.material.focus.FocusRingDrawable;

import java.lang.ref.WeakReference;

public final class MaterialButtonHelper {
  /**
   * Insets of the background inside the view: rebuildBackground passes them to the InsetDrawable,
   * and updateInsets shifts padding by how much they change.
   */
  public int insetBottom;
  public int insetLeft;
  public int insetRight;
  public int insetTop;
  public boolean checked = false;
  public MaterialShapeDrawable.d drawableCallback;
  public ColorStateList rippleColor;
  public PorterDuff.Mode tintMode;
  /**
   * When true, the stroke of layer 0 uses a color resolved for the view; when false, that stroke
   * is transparent.
   */
  public boolean useCompatColor = false;
  public MaterialShapeDrawable shapeDrawable;
  public RippleDrawable rippleDrawable;
  public ShapeAppearanceModel shapeAppearanceModel;
  public final MaterialButton view;
  public int rippleAlpha;
  public ColorStateList tintList;
  public ColorStateList strokeColor;
  /**
   * updateInsets rebuilds the whole background only while this is false.
   */
  public boolean initialized = false;
  public ShapeAppearanceOverlay shapeAppearanceOverlay;
  public boolean pendingUpdate;
  public boolean enabled = true;
  public int rippleRadius;
  public int strokeWidth;

  public MaterialButtonHelper(MaterialButton view, ShapeAppearanceModel shapeAppearanceModel) {
    this.view = view;
    this.shapeAppearanceModel = shapeAppearanceModel;
  }

  public final MaterialShapeDrawable getContentDrawable(boolean isInner) {
    // Returns null until a ripple with layers exists; otherwise the casts rely on the structure
    // that rebuildBackground sets up, and isInner picks layer 0 while false picks layer 1, the
    // primary drawable.
    if (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 0) {
      return (MaterialShapeDrawable)
          ((LayerDrawable) ((InsetDrawable) rippleDrawable.getDrawable(0)).getDrawable())
              .getDrawable(isInner ? 0 : 1);
    }
    return null;
  }

  public final void updateInsets(int left, int top, int right, int bottom) {
    // The current padding and old insets are captured before the fields are overwritten, since the
    // new padding is computed from both.
    int paddingStart = this.view.getPaddingStart();
    int paddingTop = this.view.getPaddingTop();
    int paddingEnd = this.view.getPaddingEnd();
    int paddingBottom = this.view.getPaddingBottom();
    int oldInsetLeft = this.insetLeft;
    int oldInsetTop = this.insetTop;
    int oldInsetRight = this.insetRight;
    int oldInsetBottom = this.insetBottom;
    this.insetLeft = left;
    this.insetTop = top;
    this.insetRight = right;
    this.insetBottom = bottom;
    if (!initialized) {
      rebuildBackground();
    }

    // Each side moves by the change in its inset: a padding of 16 with the inset going from 4 to 6
    // becomes 18, so the content keeps its distance from the drawn background.
    this.view.setPaddingRelative(
        paddingStart + left - oldInsetLeft,
        paddingTop + top - oldInsetTop,
        paddingEnd + right - oldInsetRight,
        paddingBottom + bottom - oldInsetBottom);
  }

  public final void rebuildBackground() {
    MaterialShapeDrawable primaryShapeDrawable = new MaterialShapeDrawable(shapeAppearanceModel);
    if (shapeAppearanceOverlay != null) {
          primaryShapeDrawable.m(shapeAppearanceOverlay);
    }
    if (drawableCallback != null) {
      primaryShapeDrawable.P = drawableCallback;
    }
    Context context = this.view.getContext();
    primaryShapeDrawable.initializeElevationOverlay(context);
    primaryShapeDrawable.setTintList(this.tintList);
    if (this.tintMode != null) {
      primaryShapeDrawable.setTintMode(this.tintMode);
    }
    // The stroke width is written straight into the drawable state, so invalidateSelf is needed to
    // redraw it.
    float strokeWidth = this.strokeWidth;
    ColorStateList strokeColor = this.strokeColor;
    primaryShapeDrawable.drawableState.strokeWidth = strokeWidth;
    primaryShapeDrawable.invalidateSelf();

    MaterialShapeDrawable.MaterialShapeDrawableState drawableState = primaryShapeDrawable.drawableState;
    // The colors are compared by reference, so onStateChange is called only when a different
    // ColorStateList object is stored.
    if (drawableState.strokeColor != strokeColor) {
      drawableState.strokeColor = strokeColor;
      primaryShapeDrawable.onStateChange(primaryShapeDrawable.getState());
    }
    MaterialShapeDrawable maskDrawable = new MaterialShapeDrawable(shapeAppearanceModel);
    if (shapeAppearanceOverlay != null) {
      maskDrawable.m(shapeAppearanceOverlay);
    }
    // A transparent fill means this layer can show only its stroke.
    maskDrawable.setTint(Color.TRANSPARENT);
    float strokeWidth1 = this.strokeWidth;
    int strokeColor1 = this.useCompatColor
        ? ServiceLocator.resolveColor(2130968899, this.view)
        : Color.TRANSPARENT;
    maskDrawable.drawableState.strokeWidth = strokeWidth1;
    maskDrawable.invalidateSelf();

    ColorStateList strokeColorStateList = ColorStateList.valueOf(strokeColor1);

    if (maskDrawable.drawableState.strokeColor != strokeColorStateList) {
      maskDrawable.drawableState.strokeColor = strokeColorStateList;
      maskDrawable.onStateChange(maskDrawable.getState());
    }

    this.shapeDrawable = new MaterialShapeDrawable(shapeAppearanceModel);

    if (shapeAppearanceOverlay != null) {
      this.shapeDrawable.m(shapeAppearanceOverlay);
    }

    // -1 is opaque white, which gives the ripple mask full coverage of the shape.
    this.shapeDrawable.setTint(-1);
    // A null rippleColor falls back to a transparent ripple.
    ColorStateList rippleColors = rippleColor != null
        ? rippleColor
        : ColorStateList.valueOf(Color.TRANSPARENT);
    // Layer 0 holds the mask drawable, layer 1 the primary drawable
    Drawable rippleItem = new LayerDrawable(new Drawable[] {maskDrawable, primaryShapeDrawable});
    rippleItem = new InsetDrawable(
        rippleItem,
        insetLeft,
        insetTop,
        insetRight,
        insetBottom);
    this.rippleDrawable = new RippleDrawable(rippleColors, rippleItem, this.shapeDrawable);
    FocusRingDrawable.e(context, this.rippleDrawable, null);

    // rippleDrawable is already assigned, so getContentDrawable(false) below finds the primary
    // layer of this new background.
    this.view.setInternalBackground(this.rippleDrawable);
    MaterialShapeDrawable contentDrawable = getContentDrawable(false);
    if (contentDrawable != null) {
      contentDrawable.n(rippleAlpha);
      contentDrawable.setState(view.getDrawableState());
    }
    // A FocusRingDrawable is looked for as the background itself, inside a DrawableWrapper, or as
    // the first matching layer of a LayerDrawable; when one is found, it gets a WeakReference to
    // the primary layer.
    Drawable buttonBackground = this.view.getBackground();
    FocusRingDrawable focusRingDrawable = null;
    if (buttonBackground instanceof FocusRingDrawable) {
      focusRingDrawable = (FocusRingDrawable) buttonBackground;
    } else if (buttonBackground instanceof DrawableWrapper) {
      Drawable wrapped = ((DrawableWrapper) buttonBackground).getDrawable();
      if (wrapped instanceof FocusRingDrawable) {
        focusRingDrawable = (FocusRingDrawable) wrapped;
      }
    } else if (buttonBackground instanceof LayerDrawable) {
      LayerDrawable layerDrawable = (LayerDrawable) buttonBackground;
      for (int i = 0; i < layerDrawable.getNumberOfLayers(); i++) {
        Drawable layer = layerDrawable.getDrawable(i);
        if (layer instanceof FocusRingDrawable) {
          focusRingDrawable = (FocusRingDrawable) layer;
          break;
        }
      }
    }
    if (focusRingDrawable != null) {
      focusRingDrawable.t = new WeakReference<>(contentDrawable);
    }
  }

  public final void updateMaskShape() {
    // Re-applies shapeAppearanceModel, and the overlay when one is set, to both layers and then to
    // the ripple's mask, so all three shapes stay in step without a rebuild.
    MaterialShapeDrawable contentDrawable = getContentDrawable(false);
    if (contentDrawable != null) {
      contentDrawable.r(shapeAppearanceModel);
      if (shapeAppearanceOverlay != null) {
        contentDrawable.m(shapeAppearanceOverlay);
      }
    }
    MaterialShapeDrawable strokeDrawable = getContentDrawable(true);
    if (strokeDrawable != null) {
      strokeDrawable.r(shapeAppearanceModel);
      if (shapeAppearanceOverlay != null) {
        strokeDrawable.m(shapeAppearanceOverlay);
      }
    }
    Drawable shapeDrawable = null;
    // RippleDrawable stores the mask passed to its constructor under android.R.id.mask, so this
    // finds the shapeDrawable set in rebuildBackground when it is a ShapeAppearanceDrawable.
    if (rippleDrawable != null) {
      Drawable maskLayer = rippleDrawable.findDrawableByLayerId(android.R.id.mask);
      if (maskLayer instanceof ShapeAppearanceDrawable) {
        shapeDrawable = maskLayer;
      }
    }
    if (shapeDrawable instanceof ShapeAppearanceDrawable) {
      ShapeAppearanceDrawable maskDrawable = (ShapeAppearanceDrawable) shapeDrawable;
      if (maskDrawable instanceof MaterialShapeDrawable) {
        MaterialShapeDrawable materialShapeMaskDrawable =
            (MaterialShapeDrawable) maskDrawable;
        materialShapeMaskDrawable.r(shapeAppearanceModel);
        if (shapeAppearanceOverlay != null) {
          materialShapeMaskDrawable.m(shapeAppearanceOverlay);
        }
        return;
      }
      // A MaterialShapeDrawable mask is handled above, so this call covers only other
      // ShapeAppearanceDrawable types.
      maskDrawable.setShapeAppearanceModel(shapeAppearanceModel.e());
    }
  }

  public final void updateStrokeAndColors() {
    MaterialShapeDrawable contentDrawable = getContentDrawable(false);
    MaterialShapeDrawable strokeDrawable = getContentDrawable(true);
    // Layer 0 is updated only when layer 1 was found, and both follow the same width and color
    // rules as rebuildBackground.
    if (contentDrawable != null) {
      float strokeWidth = this.strokeWidth;
      ColorStateList strokeColor = this.strokeColor;
      contentDrawable.drawableState.strokeWidth = strokeWidth;
      contentDrawable.invalidateSelf();
      MaterialShapeDrawable.MaterialShapeDrawableState drawableState = contentDrawable.drawableState;
      if (drawableState.strokeColor != strokeColor) {
        drawableState.strokeColor = strokeColor;
        contentDrawable.onStateChange(contentDrawable.getState());
      }
      if (strokeDrawable != null) {
        float strokeWidth1 = this.strokeWidth;
        int strokeColor1 = this.useCompatColor
            ? ServiceLocator.resolveColor(2130968899, this.view)
            : Color.TRANSPARENT;

        strokeDrawable.drawableState.strokeWidth = strokeWidth1;
        strokeDrawable.invalidateSelf();

        ColorStateList strokeColorStateList = ColorStateList.valueOf(strokeColor1);

        if (strokeDrawable.drawableState.strokeColor != strokeColorStateList) {
          strokeDrawable.drawableState.strokeColor = strokeColorStateList;
          strokeDrawable.onStateChange(strokeDrawable.getState());
        }
      }
    }
  }
}
