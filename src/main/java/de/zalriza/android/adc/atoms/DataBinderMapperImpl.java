package de.zalriza.android.adc.atoms;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.BindingComponent;
import unnamed.Messages;
import unnamed.ViewHolderBase;
import unnamed.ViewHolderFactory;

/**
 * Factory for this module's layouts. Its layout map is empty, so every lookup yields 0 and both
 * create methods return null.
 */
public class DataBinderMapperImpl extends ViewHolderFactory {

    public static final SparseIntArray layoutIdToViewType = new SparseIntArray(0);

    @Override
    public final List<ViewHolderFactory> getChildren() {
        List<ViewHolderFactory> children = new ArrayList<>(1);
        // The base adapter factory is the only child.
        children.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return children;
    }

    @Override
    public final ViewHolderBase createViewHolder(BindingComponent bindingComponent, View view,
            int layoutId) {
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
        // An empty array returns before views[0] is read.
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
