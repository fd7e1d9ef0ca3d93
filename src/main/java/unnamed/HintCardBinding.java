package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/** Binding of the hint_card layout: an icon and a message on a card that can be tapped. */
public abstract class HintCardBinding extends ViewDataBinding {
    public final MaterialCardView cardView;
    public final ImageView hintIcon;
    public final TextView hintText;

    protected CharSequence message;
    protected View.OnClickListener clickHandler;

    protected HintCardBinding(DataBindingComponent component, View root, int localFieldCount,
            MaterialCardView cardView, ImageView hintIcon, TextView hintText) {
        super(component, root, localFieldCount);
        this.cardView = cardView;
        this.hintIcon = hintIcon;
        this.hintText = hintText;
    }

    public CharSequence getMessage() {
        return message;
    }

    public abstract void setMessage(CharSequence message);

    public View.OnClickListener getClickHandler() {
        return clickHandler;
    }

    public abstract void setClickHandler(View.OnClickListener clickHandler);
}
