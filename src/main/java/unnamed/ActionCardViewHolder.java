package unnamed;

import android.view.View;

import de.zalriza.android.adc.actioncard.ActionCardView;

public abstract class ActionCardViewHolder extends ViewHolderBase {
    public final ActionCardView actionCard;

    public ActionCardViewHolder(final BindingComponent viewHolderComponent, final View converted, final ActionCardView actionCard) {
        // Passes 1 to ViewHolderBase, the same value CardViewHolder uses.
        super(viewHolderComponent, converted, 1);
        this.actionCard = actionCard;
    }
}
