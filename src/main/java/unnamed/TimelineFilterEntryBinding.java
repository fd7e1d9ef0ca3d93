package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

/** Binding of timeline_filter_entry: one timeline filter: a colour and a name on a card. */
public class TimelineFilterEntryBinding extends ViewsOnlyBinding {
    public final CardView cardView;
    public final ImageView colorImage;
    public final TextView filterName;

    public TimelineFilterEntryBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 3, null, null));
    }

    private TimelineFilterEntryBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root);
        cardView = (CardView) views[0];
        colorImage = (ImageView) views[1];
        filterName = (TextView) views[2];
        finishMapping(root, views);
        invalidateAll();
    }
}
