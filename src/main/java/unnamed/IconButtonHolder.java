/*
 * Holds an icon image view and its accompanying action button so they can be reached together.
 */
package unnamed;

import android.widget.ImageView;

import de.zalriza.android.adc.molecules.AvmButton;

public final class IconButtonHolder {
   public final ImageView icon;
   public final AvmButton actionButton;

   public IconButtonHolder(ImageView icon, AvmButton actionButton, AvmButton button) {
      this.icon = icon;
      this.actionButton = actionButton;
   }
}
