package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/** Binding of timeline_entry_date: the date that heads a group of entries. */
public class TimelineEntryDateBinding extends ViewsOnlyBinding {
    public final TextView dateView;

    public TimelineEntryDateBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 2, null, null));
    }

    private TimelineEntryDateBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root);
        dateView = (TextView) views[1];
        finishMapping(root, views);
        invalidateAll();
    }
}
