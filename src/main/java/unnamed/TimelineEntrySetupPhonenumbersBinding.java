package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import de.zalriza.android.adc.molecules.AvmButton;
import de.zalriza.android.wlanapp.R;

/** Binding of timeline_entry_setup_phonenumbers: the entry that offers to set up the phone numbers: two buttons under an icon and texts. */
public class TimelineEntrySetupPhonenumbersBinding extends ViewsOnlyBinding {
    /** Views without a binding tag, found by id. */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.timeline_setup_phonenumbers_icon, 3);
        viewsWithIds.put(R.id.timeline_setup_phonenumbers_title, 4);
        viewsWithIds.put(R.id.timeline_setup_phonenumbers_text, 5);
    }

    public final AvmButton firstButton;
    public final AvmButton secondButton;

    public TimelineEntrySetupPhonenumbersBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 6, null, viewsWithIds));
    }

    private TimelineEntrySetupPhonenumbersBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root);
        firstButton = (AvmButton) views[2];
        secondButton = (AvmButton) views[1];
        finishMapping(root, views);
        invalidateAll();
    }
}
