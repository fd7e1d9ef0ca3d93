/*
 * Data-binding base for a card item layout. It holds references to the card, the title, subtitle
 * and icon views, two frames, a divider, a tag layout and four action buttons. The constructor
 * receives the bound views and stores them as public final fields.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

import de.zalriza.android.adc.molecules.AvmButton;

public abstract class CardItemBinding extends ViewDataBinding {

  public static final int NO_FLAGS;

  public final CardView cardView;

  public final AppCompatTextView titleView;

  public final FrameLayout topFrame;

  public final FrameLayout bottomFrame;

  public final View divider;

  public final FlexboxLayout tagLayout;

  public final AvmButton primaryButton;

  public final AvmButton secondaryButton;

  public final AvmButton tertiaryButton;

  public final AvmButton quaternaryButton;

  public final AppCompatTextView subtitleView;

  public final AppCompatImageView iconView;

  static {
    NO_FLAGS = 0;
  }

  public CardItemBinding(DataBindingComponent component, View rootView,
      CardView cardView, AppCompatTextView titleView,
      FrameLayout topFrame, FrameLayout bottomFrame, View divider,
      FlexboxLayout tagLayout, AvmButton leftButton,
      AvmButton rightButton, AvmButton primaryButton,
      AvmButton secondaryButton, FrameLayout buttonFrame, AvmButton frameLeftButton,
      AvmButton frameRightButton, AvmButton tertiaryButton,
      AvmButton quaternaryButton, AppCompatTextView subtitleView,
      AppCompatImageView iconView) {
    // Passes zero as the number of observable local fields, so this binding observes none of its
    // own.
    super(component, rootView, 0);
    this.cardView = cardView;
    this.titleView = titleView;
    this.topFrame = topFrame;
    this.bottomFrame = bottomFrame;
    this.divider = divider;
    this.tagLayout = tagLayout;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.quaternaryButton = quaternaryButton;
    this.subtitleView = subtitleView;
    this.iconView = iconView;
  }
}
