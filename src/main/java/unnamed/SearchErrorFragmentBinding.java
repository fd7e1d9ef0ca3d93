package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import de.zalriza.android.adc.molecules.AvmButton;

/**
 * Binding of box_search_error_fragment (tag layout/box_search_error_fragment_0): the title,
 * message and picture of a failed box search and its three buttons. The landscape variant is
 * LandscapeSearchErrorFragmentBinding.
 */
public class SearchErrorFragmentBinding extends ViewsOnlyBinding {
    public final CoordinatorLayout coordinatorLayout;
    public final TextView titleText;
    public final TextView messageText;
    public final ImageView errorImage;
    public final AvmButton upperButton;
    public final AvmButton middleButton;
    public final AvmButton lowerButton;

    public SearchErrorFragmentBinding(DataBindingComponent component, View root) {
        this(component, root, 7, null);
    }

    protected SearchErrorFragmentBinding(DataBindingComponent component, View root, int slots, SparseIntArray viewsWithIds) {
        this(component, root, mapBindings(component, root, slots, null, viewsWithIds));
    }

    private SearchErrorFragmentBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root);
        coordinatorLayout = (CoordinatorLayout) views[0];
        titleText = (TextView) views[1];
        messageText = (TextView) views[2];
        errorImage = (ImageView) views[3];
        upperButton = (AvmButton) views[4];
        middleButton = (AvmButton) views[5];
        lowerButton = (AvmButton) views[6];
        finishMapping(root, views);
        invalidateAll();
    }
}
