package de.zalriza.android.adc.opensourcelibraries;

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
        // Empty table: get returns 0 for every id, so no view is ever warned about and both create
        // methods return null.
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
        // Warns only for a non-empty array, registered id and untagged first view; the result is
        // null either way.
        if (!(viewArr.length == 0 || layoutIds.get(i) <= 0 || viewArr[0].getTag() != null)) {
            ViewTags.warn("view must have a tag");
        }
        return null;
    }

    @Override
    public final List<ViewHolderFactory> getChildren() {
        // Six children are added, matching the initial capacity.
        List arrayList = new ArrayList(6);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new de.zalriza.android.adc.actioncard.DataBinderMapperImpl());
        arrayList.add(new de.zalriza.android.adc.adc_core.DataBinderMapperImpl());
        arrayList.add(new de.zalriza.android.adc.atoms.DataBinderMapperImpl());
        arrayList.add(new de.zalriza.android.adc.atoms_icons.DataBinderMapperImpl());
        arrayList.add(new de.zalriza.android.adc.utils.DataBinderMapperImpl());
        return arrayList;
    }
}
