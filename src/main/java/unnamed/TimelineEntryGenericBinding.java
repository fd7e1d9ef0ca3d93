package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/** Binding of timeline_entry_generic: an entry that shows one text. */
public class TimelineEntryGenericBinding extends ViewsOnlyBinding {
    public final TextView textView;

    public TimelineEntryGenericBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 2, null, null));
    }

    private TimelineEntryGenericBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root);
        textView = (TextView) views[1];
        finishMapping(root, views);
        invalidateAll();
    }
}
