package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import de.zalriza.android.wlanapp.R;

/** Binding of timeline_entry_box_message: a message of the router: date, alert icon and text on a card that can be removed. */
public class TimelineEntryBoxMessageBinding extends ViewsOnlyBinding {
    /** Views without a binding tag, found by id. */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.timeline_box_message_card, 4);
        viewsWithIds.put(R.id.timeline_box_message_delete_layout, 5);
        viewsWithIds.put(R.id.timeline_box_message_remove_icon, 6);
    }

    public final TextView dateView;
    public final ImageView alertIconView;
    public final TextView messageView;

    public TimelineEntryBoxMessageBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 7, null, viewsWithIds));
    }

    private TimelineEntryBoxMessageBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root);
        dateView = (TextView) views[1];
        alertIconView = (ImageView) views[2];
        messageView = (TextView) views[3];
        finishMapping(root, views);
        invalidateAll();
    }
}
