/*
 * Binding mapper for a module with no layouts. The tag checks in both getDataBinder overloads only
 * throw for ids in the empty layoutIds map, so lookups end in null. collectDependencies supplies
 * the six mappers this module relies on, starting with the androidx base adapters mapper.
 */
package de.zalriza.android.adc.opensourcelibraries;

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
        layoutIds = new SparseIntArray(0);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int i) {
        int obj = layoutIds.get(i);
        // Short-circuit order matters here: when obj is 0 the tag is never read, so the view is
        // not touched at all.
        if (obj > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] viewArr, int i) {
        // The length test comes first so that an empty array is never indexed at 0.
        if (!(viewArr.length == 0 || layoutIds.get(i) <= 0 || viewArr[0].getTag() != null)) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Each call builds new mapper instances, and nothing is cached between calls.
        List arrayList = new ArrayList(6);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new de.zalriza.android.adc.actioncard.DataBinderMapperImpl());
        arrayList.add(new de.zalriza.android.adc.adc_core.DataBinderMapperImpl());
        arrayList.add(new de.zalriza.android.adc.atoms.DataBinderMapperImpl());
        arrayList.add(new de.zalriza.android.adc.atoms_icons.DataBinderMapperImpl());
        arrayList.add(new de.zalriza.android.adc.utils.DataBinderMapperImpl());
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
