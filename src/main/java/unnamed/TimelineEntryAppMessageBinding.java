package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import de.zalriza.android.adc.actioncard.ActionCardView;

/** Binding of timeline_entry_app_message: an app message shown as an action card. */
public class TimelineEntryAppMessageBinding extends ActionCardViewHolder {
    public TimelineEntryAppMessageBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 2, null, null));
    }

    private TimelineEntryAppMessageBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, (ActionCardView) views[1]);
        finishMapping(root, views);
        invalidateAll();
    }
}
