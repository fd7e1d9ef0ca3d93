/*
 * Supplies a data binding mapper for a module with no layouts of its own, whose only work is to
 * name the mappers it depends on: the base adapters one and the adc_core one. Both getDataBinder
 * overloads look the layout id up in the empty layoutIdToViewType, get 0, skip the tag check and
 * return null. getLayoutId gives 0 and convertBrIdToString gives null.
 */
package de.zalriza.android.adc.atoms_device_icons;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;


public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The table is empty, so get returns its default of 0 for any layout id and the tag check
     * below never runs.
     */
    public static final SparseIntArray layoutIdToViewType = new SparseIntArray(0);

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Two slots for the two mappers added next; the list keeps them in the order they are
        // added.
        List<DataBinderMapper> children = new ArrayList<>(2);
        children.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        children.add(new de.zalriza.android.adc.adc_core.DataBinderMapperImpl());
        return children;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        int localizedLayoutId = layoutIdToViewType.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] views, int layoutId) {
        if (views.length == 0) {
            return null;
        }
        //Check for a sample tag.
        if (layoutIdToViewType.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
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
