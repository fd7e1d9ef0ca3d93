package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import de.zalriza.android.adc.molecules.AvmButton;
import de.zalriza.android.wlanapp.R;

/** Binding of timeline_entry_welcome: the welcome entry: icon, name, subtitle and a delete button. */
public class TimelineEntryWelcomeBinding extends ViewsOnlyBinding {
    /** Views without a binding tag, found by id. */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.timeline_welcome_layout, 5);
        viewsWithIds.put(R.id.timeline_welcome_id, 6);
        viewsWithIds.put(R.id.timeline_welcome_message_body, 7);
        viewsWithIds.put(R.id.timeline_welcome_picture, 8);
    }

    public final ImageView iconView;
    public final AvmButton deleteButton;
    public final TextView nameText;
    public final TextView subtitleText;

    public TimelineEntryWelcomeBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 9, null, viewsWithIds));
    }

    private TimelineEntryWelcomeBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root);
        iconView = (ImageView) views[1];
        deleteButton = (AvmButton) views[4];
        nameText = (TextView) views[3];
        subtitleText = (TextView) views[2];
        finishMapping(root, views);
        invalidateAll();
    }
}
