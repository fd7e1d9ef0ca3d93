/*
 * Binding mapper for a module that declares no layouts. Both getDataBinder overloads return null
 * after a tag check that only fires for mapped ids. collectDependencies hands back the six mappers
 * that this module's bindings depend on.
 */
package de.zalriza.android.adc.fds_symbols;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;


public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray layoutIds;

    static {
        // With capacity 0 no layout id is registered, so each lookup falls back to 0.
        layoutIds = new SparseIntArray(0);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int i) {
        int obj = layoutIds.get(i);
        // A mapped id (a value above 0) needs a tagged root view. With the map empty, obj is 0 and
        // the method returns null.
        if (obj > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] viewArr, int i) {
        if (!(viewArr.length == 0 || layoutIds.get(i) <= 0 || viewArr[0].getTag() != null)) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // A new list of fresh mapper instances is built on each call, and capacity 6 matches the
        // six entries added.
        List arrayList = new ArrayList(6);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new de.zalriza.android.adc.atoms.DataBinderMapperImpl());
        arrayList.add(new de.zalriza.android.adc.atoms_device_icons.DataBinderMapperImpl());
        arrayList.add(new de.zalriza.android.adc.atoms_icons.DataBinderMapperImpl());
        arrayList.add(new de.zalriza.android.adc.utils.DataBinderMapperImpl());
        arrayList.add(new de.zalriza.android.adc.validation.DataBinderMapperImpl());
        return arrayList;
    }

    /** This module has no layouts, so no tag names one of them. */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
