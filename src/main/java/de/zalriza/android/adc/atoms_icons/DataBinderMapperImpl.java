/*
 * Provides a data binding mapper for a module with no layouts of its own; it contributes only its
 * dependency list, which holds the base adapters mapper and the atoms mapper. The layout table is
 * empty, so both getDataBinder overloads read view type 0, skip the tag check and return null.
 * getLayoutId answers 0 and convertBrIdToString answers null.
 */
package de.zalriza.android.adc.atoms_icons;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;


public class DataBinderMapperImpl extends DataBinderMapper {

    public static final SparseIntArray layoutIdToViewType = new SparseIntArray(0);

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> children = new ArrayList<>(2);
        children.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // The atoms mapper lists the base adapters mapper as well, so that mapper is reachable
        // both directly and through this child.
        children.add(new de.zalriza.android.adc.atoms.DataBinderMapperImpl());
        return children;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        int localizedLayoutId = layoutIdToViewType.get(layoutId);
        // A positive view type would mean a layout of this module; the empty table gives 0 for
        // every id, so the tag check is skipped.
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
        // Returning on an empty array keeps views[0] below from throwing
        // ArrayIndexOutOfBoundsException.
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
