/*
 * Wraps another TransformationMethod and adds emoji processing to its output. getTransformation
 * first applies the delegate, when there is one. Once EmojiCompat reports its data as loaded, it
 * then passes that result through EmojiCompat over the full text. Focus changes go straight to the
 * delegate. A null delegate means the source text is processed directly.
 */
package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiTransformationMethod implements TransformationMethod {
    public final TransformationMethod delegate;

    public EmojiTransformationMethod(TransformationMethod delegate) {
       this.delegate = delegate;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
       // In a layout editor preview the source is returned unchanged, so neither the delegate nor
       // EmojiCompat runs.
       if (view.isInEditMode()) {
          return source;
       } else {
          CharSequence transformed = source;
          if (this.delegate != null) {
             transformed = this.delegate.getTransformation(source, view);
          }

          // Load state 1: emoji data is ready
          if (transformed != null && EmojiCompat.get().getLoadState() == 1) {
             // The processed range runs from 0 to the transformed text's length, so text the
             // delegate shortened or lengthened is covered exactly.
             transformed = EmojiCompat.get().f(0, transformed.length(), 0, transformed);
          }

          return transformed;
       }
    }

    @Override
    public void onFocusChanged(View view, CharSequence source, boolean focused, int direction, Rect previouslyFocusedRect) {
       if (this.delegate != null) {
          this.delegate.onFocusChanged(view, source, focused, direction, previouslyFocusedRect);
       }

    }
 }
