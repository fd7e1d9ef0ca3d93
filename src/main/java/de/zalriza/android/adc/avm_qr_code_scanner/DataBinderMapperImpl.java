/*
 * Gives the data binding library a mapper that holds no bindings of its own but lists seven others
 * to consult: base adapters, adc_core, atoms, atoms_icons, fds_symbols, molecules and utils. Its
 * layout table is empty, so both getDataBinder overloads find view type 0, skip the tag check and
 * return null. getLayoutId answers 0 for every tag, and convertBrIdToString returns null.
 */
package de.zalriza.android.adc.avm_qr_code_scanner;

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
        // Capacity 7 equals the number of add calls below.
        List<DataBinderMapper> children = new ArrayList<>(7);
        children.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        children.add(new de.zalriza.android.adc.adc_core.DataBinderMapperImpl());
        children.add(new de.zalriza.android.adc.atoms.DataBinderMapperImpl());
        children.add(new de.zalriza.android.adc.atoms_icons.DataBinderMapperImpl());
        children.add(new de.zalriza.android.adc.fds_symbols.DataBinderMapperImpl());
        children.add(new de.zalriza.android.adc.molecules.DataBinderMapperImpl());
        // atoms_icons itself depends on atoms and base adapters, so those mappers are reached by
        // more than one path.
        children.add(new de.zalriza.android.adc.utils.DataBinderMapperImpl());
        return children;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        // A missing key reads as 0 from SparseIntArray, and with the table empty that is the value
        // every id gets here.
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
        // Returning early on an empty array keeps views[0] from throwing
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
