package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import de.zalriza.android.wlanapp.R;

/**
 * Binding of the landscape box_search_error_fragment (tag layout-land/box_search_error_fragment_0):
 * the same views, beside a guideline (slot 7, found by id) that splits picture and text.
 */
public class LandscapeSearchErrorFragmentBinding extends SearchErrorFragmentBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.box_search_error_guideline, 7);
    }

    public LandscapeSearchErrorFragmentBinding(DataBindingComponent component, View root) {
        super(component, root, 8, viewsWithIds);
    }
}
