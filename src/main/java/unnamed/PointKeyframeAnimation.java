/*
 * Animates a point by driving two float animations, one per axis, with the same progress.
 * setProgress passes the progress on, copies both values into currentPoint and notifies each
 * listener; getValue and getValueAtFrame both return that point through one shared PointF.
 */
package unnamed;

import android.graphics.PointF;

import java.util.Collections;

public final class PointKeyframeAnimation extends ShapeAnimatable {

  public final PointF currentPoint = new PointF();
  public final FloatKeyframeAnimation xAnimation;
  public final FloatKeyframeAnimation yAnimation;

  public PointKeyframeAnimation(
      FloatKeyframeAnimation xAnimation, FloatKeyframeAnimation yAnimation) {
    super(Collections.emptyList());
    this.xAnimation = xAnimation;
    this.yAnimation = yAnimation;

    // Seeds currentPoint from both axes at the current progress value, so getValue is valid before
    // any outside call to setProgress.
    setProgress(progress);
  }

  @Override public final Object getValue() {
    return getInterpolatedPoint();
  }

  /**
   * The keyframe and fraction are ignored, and the result reflects the last setProgress.
   */
  @Override public final Object getValueAtFrame(ShapeKeyframe value, float frac) {
    return getInterpolatedPoint();
  }

  @Override public final void setProgress(float f) {
    ShapeAnimatable xAnimation = this.xAnimation;
    xAnimation.setProgress(f);
    ShapeAnimatable yAnimation = this.yAnimation;
    yAnimation.setProgress(f);
    currentPoint.set((Float) xAnimation.getValue(), (Float) yAnimation.getValue());
    for (int i = 0; i < listeners.size(); i++) {
      ((ShapeAnimatable.AnimationListener) listeners.get(i)).onValueChanged();
    }
  }

  public final PointF resultPoint = new PointF();

  public final PointF getInterpolatedPoint() {
    // The same resultPoint instance is returned on every call, so a caller that holds it sees it
    // overwritten by the next call.
    resultPoint.set(currentPoint.x, 0);
    PointF point = resultPoint;

    point.set(point.x, currentPoint.y);
    return resultPoint;
  }
}
