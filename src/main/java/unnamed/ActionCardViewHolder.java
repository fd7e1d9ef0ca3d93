/*
 * Binding holder that keeps one ActionCardView reference and passes the binding component and root
 * view unchanged to ViewsOnlyBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import de.zalriza.android.adc.actioncard.ActionCardView;

public abstract class ActionCardViewHolder extends ViewsOnlyBinding {
    public final ActionCardView actionCard;

    public ActionCardViewHolder(final DataBindingComponent viewHolderComponent, final View converted, final ActionCardView actionCard) {
        super(viewHolderComponent, converted);
        this.actionCard = actionCard;
    }
}
