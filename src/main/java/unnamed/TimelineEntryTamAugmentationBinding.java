package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingComponent;

import de.zalriza.android.wlanapp.R;

/** Binding of timeline_entry_tam_augmentation: the answering-machine entry: title, filter seek bar, progress and error text. */
public class TimelineEntryTamAugmentationBinding extends ViewsOnlyBinding {
    /** Views without a binding tag, found by id. */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.timeline_tam_delete_layout, 6);
        viewsWithIds.put(R.id.timeline_tam_content_layout, 7);
    }

    public final ImageView buttonView;
    public final AppCompatSeekBar filterSeekBar;
    public final ProgressBar progressBar;
    public final TextView errorText;
    public final TextView titleText;

    public TimelineEntryTamAugmentationBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 8, null, viewsWithIds));
    }

    private TimelineEntryTamAugmentationBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root);
        buttonView = (ImageView) views[1];
        filterSeekBar = (AppCompatSeekBar) views[4];
        progressBar = (ProgressBar) views[2];
        errorText = (TextView) views[3];
        titleText = (TextView) views[5];
        finishMapping(root, views);
        invalidateAll();
    }
}
