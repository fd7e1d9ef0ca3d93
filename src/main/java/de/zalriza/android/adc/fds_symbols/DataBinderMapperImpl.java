package de.zalriza.android.adc.fds_symbols;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.BindingComponent;
import unnamed.ViewHolderBase;
import unnamed.ViewHolderFactory;
import unnamed.ViewTags;

public class DataBinderMapperImpl extends ViewHolderFactory {
    public static final SparseIntArray layoutIds;

    static {
        // Empty table, so get yields 0 for any id and neither create method warns; both return
        // null.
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
        // Warns only for a non-empty array whose id is registered and whose first view has no tag.
        if (!(viewArr.length == 0 || layoutIds.get(i) <= 0 || viewArr[0].getTag() != null)) {
            ViewTags.warn("view must have a tag");
        }
        return null;
    }

    @Override
    public final List<ViewHolderFactory> getChildren() {
        // The capacity of 6 matches the six children added below.
        List arrayList = new ArrayList(6);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new de.zalriza.android.adc.atoms.DataBinderMapperImpl());
        arrayList.add(new de.zalriza.android.adc.atoms_device_icons.DataBinderMapperImpl());
        arrayList.add(new de.zalriza.android.adc.atoms_icons.DataBinderMapperImpl());
        arrayList.add(new de.zalriza.android.adc.utils.DataBinderMapperImpl());
        arrayList.add(new de.zalriza.android.adc.validation.DataBinderMapperImpl());
        return arrayList;
    }
}
