package de.zalriza.android.adc.atoms_icons;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.BindingComponent;
import unnamed.Messages;
import unnamed.ViewHolderBase;
import unnamed.ViewHolderFactory;

/**
 * Registers no layouts, so lookups always give 0 and both create methods return null.
 */
public class DataBinderMapperImpl extends ViewHolderFactory {

    public static final SparseIntArray layoutIdToViewType = new SparseIntArray(0);

    @Override
    public final List<ViewHolderFactory> getChildren() {
        List<ViewHolderFactory> children = new ArrayList<>(2);
        children.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // The atoms factory is a child here, alongside the base adapters.
        children.add(new de.zalriza.android.adc.atoms.DataBinderMapperImpl());
        return children;
    }

    @Override
    public final ViewHolderBase createViewHolder(BindingComponent bindingComponent, View view,
            int layoutId) {
        // A missing key reads as 0, which is never a valid view type here.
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
        // Guards the views[0] read below.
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
