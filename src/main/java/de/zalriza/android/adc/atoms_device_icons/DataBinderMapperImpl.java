package de.zalriza.android.adc.atoms_device_icons;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.BindingComponent;
import unnamed.Messages;
import unnamed.ViewHolderBase;
import unnamed.ViewHolderFactory;

/**
 * No layouts are registered here, so each create method returns null for any layout id.
 */
public class DataBinderMapperImpl extends ViewHolderFactory {

    public static final SparseIntArray layoutIdToViewType = new SparseIntArray(0);

    @Override
    public final List<ViewHolderFactory> getChildren() {
        // Capacity 2 matches the two child factories added below.
        List<ViewHolderFactory> children = new ArrayList<>(2);
        children.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        children.add(new de.zalriza.android.adc.adc_core.DataBinderMapperImpl());
        return children;
    }

    @Override
    public final ViewHolderBase createViewHolder(BindingComponent bindingComponent, View view,
            int layoutId) {
        // SparseIntArray returns 0 for a missing key, so 0 means the layout is not this module's.
        int localizedLayoutId = layoutIdToViewType.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                Messages.fail("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final ViewHolderBase createViewHolders(BindingComponent bindingComponent,
            View[] views, int layoutId) {
        // Checked first so an empty array never reaches views[0].
        if (views.length == 0) {
            return null;
        }
        //Check for a sample tag.
        if (layoutIdToViewType.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                Messages.fail("view must have a tag");
            }
        }
        return null;
    }
}
