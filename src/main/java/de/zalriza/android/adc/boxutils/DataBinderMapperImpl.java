package de.zalriza.android.adc.boxutils;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.BindingComponent;
import unnamed.ViewHolderBase;
import unnamed.ViewHolderFactory;
import unnamed.ViewTags;

/**
 * Has no layouts of its own; both create methods always return null.
 */
public class DataBinderMapperImpl extends ViewHolderFactory {
    public static final SparseIntArray layoutIds;

    static {
        // Empty table: get returns 0 for every id, so neither create method ever warns.
        layoutIds = new SparseIntArray(0);
    }

    @Override
    public final ViewHolderBase createViewHolder(BindingComponent bindingComponent, View view, int i) {
        int obj = layoutIds.get(i);
        if (obj > 0 && view.getTag() == null) {
            ViewTags.warn("view must have a tag");
        }
        return null;
    }

    @Override
    public final ViewHolderBase createViewHolders(BindingComponent bindingComponent, View[] viewArr, int i) {
        if (!(viewArr.length == 0 || layoutIds.get(i) <= 0 || viewArr[0].getTag() != null)) {
            ViewTags.warn("view must have a tag");
        }
        return null;
    }

    @Override
    public final List<ViewHolderFactory> getChildren() {
        // Capacity 2 is only a size hint; adding a child still works.
        List arrayList = new ArrayList(2);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new de.zalriza.android.adc.adc_core.DataBinderMapperImpl());
        return arrayList;
    }
}
