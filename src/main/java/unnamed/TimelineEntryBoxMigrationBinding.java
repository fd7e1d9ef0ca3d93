package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import de.zalriza.android.adc.actioncard.ActionCardView;

/** Binding of timeline_entry_box_migration: the box-migration entry, an action card. */
public class TimelineEntryBoxMigrationBinding extends ActionCardViewHolder {
    public TimelineEntryBoxMigrationBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 2, null, null));
    }

    private TimelineEntryBoxMigrationBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, (ActionCardView) views[1]);
        finishMapping(root, views);
        invalidateAll();
    }
}
