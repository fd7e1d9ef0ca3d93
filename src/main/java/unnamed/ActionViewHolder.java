/*
 * Base binding for a row with an icon, an action button, a title and a subtitle; a generated
 * subclass binds data into these views, which callers reach through the public final fields.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.zalriza.android.adc.molecules.AvmButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActionViewHolder extends ViewDataBinding {
   public final ImageView icon;
   public final AvmButton actionButton;
   public final TextView titleView;
   public final TextView subtitleView;

   public ActionViewHolder(DataBindingComponent component, View view, ImageView icon, AvmButton actionButton, TextView titleView, TextView subtitleView) {
      // Passing 1 tells ViewDataBinding to track one observable local field.
      super(component, view, 1);
      this.icon = icon;
      this.actionButton = actionButton;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
   }
}
