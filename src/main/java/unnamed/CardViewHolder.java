/*
 * Binding holder that keeps the title, subtitle and icon views of a card and has a mutable model
 * field; subclasses implement bindModel to fill those views from a CardModel.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public abstract class CardViewHolder extends ViewHolderBase {
    public static final int DEFAULT_FLAGS = 0;
    /**
     * Left null by the constructor; nothing here assigns it.
     */
    public CardModel model;
    public final View iconView;
    public final TextView subtitleView;
    public final TextView titleView;

    public CardViewHolder(final BindingComponent viewHolderComponent, final View converted, final TextView titleView, final TextView subtitleView, final View iconView) {
        super(viewHolderComponent, converted, 1);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
    }

    public abstract void bindModel(CardModel model);
}
