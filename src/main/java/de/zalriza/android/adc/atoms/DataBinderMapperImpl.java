/*
 * Registers a data binding mapper that owns no layouts and only points to its dependencies.
 * collectDependencies hands back the base adapters mapper so that lookups can reach it. The lookup
 * methods read layoutIdToViewType, which starts with capacity 0 and is never filled here, and both
 * getDataBinder overloads return null on every path that does not throw; convertBrIdToString
 * likewise has no names to give.
 */
package de.zalriza.android.adc.atoms;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;


public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps layout ids to local view types; SparseIntArray.get yields 0 for a missing key, so every
     * lookup here reads 0.
     */
    public static final SparseIntArray layoutIdToViewType = new SparseIntArray(0);

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single dependency added below.
        List<DataBinderMapper> children = new ArrayList<>(1);
        children.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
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
