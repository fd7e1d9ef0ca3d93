/*
 * Stores a 2D transform as seven keyframe lists (rotation, and pivot, scale and translation per
 * axis) and turns them into a drawing matrix. Builder seeds every list with identity values, and
 * TransformState gets one animator per list from its AnimatorProvider when it is constructed. On
 * each draw the state reads the animators' current values, composes them onto a copy of the parent
 * matrix and passes the result to the subclass's drawContent. getMatrixScale reuses one four-float
 * buffer owned by the state.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public abstract class AnimatableTransformBase extends AnimatedElement {
   public final List<Keyframe<?, Float>> rotation;
   public final List<Keyframe<?, Float>> pivotX;
   public final List<Keyframe<?, Float>> pivotY;
   public final List<Keyframe<?, Float>> scaleX;
   public final List<Keyframe<?, Float>> scaleY;
   public final List<Keyframe<?, Float>> translationX;
   public final List<Keyframe<?, Float>> translationY;

   public AnimatableTransformBase(List<? extends Keyframe<?, Float>> rotation, List<? extends Keyframe<?, Float>> pivotX, List<? extends Keyframe<?, Float>> pivotY, List<? extends Keyframe<?, Float>> scaleX, List<? extends Keyframe<?, Float>> scaleY, List<? extends Keyframe<?, Float>> translationX, List<? extends Keyframe<?, Float>> translationY) {
      // The double cast through raw List only changes the static element type, so the field refers
      // to the same list the caller passed and sees any later changes to it.
      this.rotation = (List<Keyframe<?, Float>>) (List) rotation;
      this.pivotX = (List<Keyframe<?, Float>>) (List) pivotX;
      this.pivotY = (List<Keyframe<?, Float>>) (List) pivotY;
      this.scaleX = (List<Keyframe<?, Float>>) (List) scaleX;
      this.scaleY = (List<Keyframe<?, Float>>) (List) scaleY;
      this.translationX = (List<Keyframe<?, Float>>) (List) translationX;
      this.translationY = (List<Keyframe<?, Float>>) (List) translationY;
   }

   public abstract static class Builder<B extends AnimatableTransformBase.Builder<B>> extends AnimatedElement.Builder<B> {
      public final ArrayList rotation;
      public final ArrayList pivotX;
      public final ArrayList pivotY;
      public final ArrayList scaleX;
      public final ArrayList scaleY;
      public final ArrayList translationX;
      public final ArrayList translationY;

      public Builder() {
         // Rotation, pivot and translation start at 0 and scale at 1, so an untouched builder
         // describes the identity transform.
         this.rotation = AnimatedElement.Defaults.keyframesOf(0.0F);
         this.pivotX = AnimatedElement.Defaults.keyframesOf(0.0F);
         this.pivotY = AnimatedElement.Defaults.keyframesOf(0.0F);
         this.scaleX = AnimatedElement.Defaults.keyframesOf(1.0F);
         this.scaleY = AnimatedElement.Defaults.keyframesOf(1.0F);
         this.translationX = AnimatedElement.Defaults.keyframesOf(0.0F);
         this.translationY = AnimatedElement.Defaults.keyframesOf(0.0F);
      }
   }

   public abstract static class TransformState implements AnimatedElement.Renderer {
      public final AnimatorProvider animationOwner;
      public final KeyframeAnimator<Float> rotation;
      public final KeyframeAnimator<Float> pivotX;
      public final KeyframeAnimator<Float> pivotY;
      public final KeyframeAnimator<Float> scaleX;
      public final KeyframeAnimator<Float> scaleY;
      public final KeyframeAnimator<Float> translationX;
      public final KeyframeAnimator<Float> translationY;
      public final Matrix matrix;
      public final float[] vectors;

      public TransformState(AnimatorProvider animationOwner, AnimatableTransformBase transform) {
         this.animationOwner = animationOwner;
         // animationOwner must be assigned before these calls because animatorFor reads it.
         this.rotation = this.animatorFor(transform.rotation);
         this.pivotX = this.animatorFor(transform.pivotX);
         this.pivotY = this.animatorFor(transform.pivotY);
         this.scaleX = this.animatorFor(transform.scaleX);
         this.scaleY = this.animatorFor(transform.scaleY);
         this.translationX = this.animatorFor(transform.translationX);
         this.translationY = this.animatorFor(transform.translationY);
         this.matrix = new Matrix();
         // Scratch space for getMatrixScale, overwritten on every call to it.
         this.vectors = new float[4];
      }

      @Override
      public final void draw(Canvas canvas, Matrix parentMatrix, PointF scaleFactor) {
         float rotationValue = ((Number)this.rotation.getValue()).floatValue();
         float pivotXValue = ((Number)this.pivotX.getValue()).floatValue();
         float pivotYValue = ((Number)this.pivotY.getValue()).floatValue();
         float scaleXValue = ((Number)this.scaleX.getValue()).floatValue();
         float scaleYValue = ((Number)this.scaleY.getValue()).floatValue();
         float translationXValue = ((Number)this.translationX.getValue()).floatValue();
         float translationYValue = ((Number)this.translationY.getValue()).floatValue();
         Matrix matrix = this.matrix;
         // Starting from the parent matrix each frame keeps the previous frame's transform from
         // piling up in the reused matrix.
         matrix.set(parentMatrix);
         // Because these are pre-concatenated, the content sees the steps in reverse: shift by
         // minus the pivot, scale, rotate about the origin, then shift by translation plus pivot,
         // so scale and rotation act around the pivot. With pivot (10, 0), rotation 90 and no
         // translation, the point (10, 0) goes to (0, 0), stays there when rotated and returns to
         // (10, 0).
         float offsetX = translationXValue + pivotXValue;
         // Each step is skipped when it would be the identity; the resulting matrix is the same
         // either way.
         if(offsetX != 0.0F || translationYValue + pivotYValue != 0.0F) {
            matrix.preTranslate(offsetX, translationYValue + pivotYValue);
         }

         if(rotationValue != 0.0F) {
            // Android's Matrix takes degrees here, and the rotation is about the origin because
            // the surrounding translations handle the pivot.
            matrix.preRotate(rotationValue, 0.0F, 0.0F);
         }

         if(scaleXValue != 1.0F || scaleYValue != 1.0F) {
            matrix.preScale(scaleXValue, scaleYValue);
         }

         if(pivotXValue != 0.0F || pivotYValue != 0.0F) {
            matrix.preTranslate(-pivotXValue, -pivotYValue);
         }

         this.drawContent(canvas, matrix, scaleFactor);
      }

      // Approximates the uniform scale of the matrix from its mapped unit vectors
      public final float getMatrixScale(Matrix matrix) {
         // Maps (0, 1) and (1, 0) through the matrix, and mapVectors ignores translation. The
         // cross product of the results is the area scale, which is divided by the longer vector.
         // Uniform scale 2 gives (0, 2) and (2, 0): the cross is 0*0 - 2*2 = -4, so the result is
         // 4 / 2 = 2. Scale (2, 3) gives (0, 3) and (2, 0), so the result is 6 / 3 = 2, the
         // smaller axis.
         float[] vectors = this.vectors;
         vectors[0] = 0.0F;
         vectors[1] = 1.0F;
         vectors[2] = 1.0F;
         vectors[3] = 0.0F;
         matrix.mapVectors(vectors);
         float lengthFirst = (float)Math.hypot((double)vectors[0], (double)vectors[1]);
         float lengthSecond = (float)Math.hypot((double)vectors[2], (double)vectors[3]);
         float firstX = vectors[0];
         float firstY = vectors[1];
         float secondX = vectors[2];
         float cross = firstX * vectors[3] - firstY * secondX;
         float max = Math.max(lengthFirst, lengthSecond);
         // A matrix that collapses both vectors to zero returns 0 instead of dividing by zero.
         if(max > 0.0F) {
            return Math.abs(cross) / max;
         } else {
            return 0.0F;
         }
      }

      /**
       * Delegates to the provider given at construction; the constructor calls this once per
       * property.
       */
      public final <V> KeyframeAnimator<V> animatorFor(List<? extends Keyframe<?, V>> keyframes) {
         return this.animationOwner.create(keyframes);
      }
   }
}
