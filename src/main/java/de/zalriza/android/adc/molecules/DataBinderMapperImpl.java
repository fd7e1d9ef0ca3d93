/*
 * Maps this module's three switch layouts to their binding classes. getDataBinder reads a layout
 * id's index from layoutIds, requires the root view to carry a tag and builds the binding whose
 * tag matches that index. getLayoutId performs the reverse lookup from tag to id. A wrong or
 * absent tag throws, while an unknown id returns null. collectDependencies lists the seven mappers
 * whose bindings these layouts may use.
 */
package de.zalriza.android.adc.molecules;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.ListItemSwitchWithLabelBigBindingImpl;
import unnamed.ListItemSwitchWithLabelBindingImpl;
import unnamed.SwitchWithProgressCycleBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to binding indices.
    public static final SparseIntArray layoutIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(3);
        layoutIds = sparseIntArray;
        // These are id-to-index pairs; a lookup for any id not put here returns 0.
        sparseIntArray.put(2131558627, 1);
        sparseIntArray.put(2131558628, 2);
        // Indices 1 to 3 must match the branches in getDataBinder; the ids need not be
        // adjacent.
        sparseIntArray.put(2131558631, 3);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int i) {
        // For example, i equal to the second id put above yields 2, and with the tag
        // layout/s4_list_item_switch_with_label_big_0 this builds
        // ListItemSwitchWithLabelBigBindingImpl.
        int obj = layoutIds.get(i);
        if (obj <= 0) {
            return null;
        }
        Object tag = view.getTag();
        // A registered id with an untagged root view is treated as an error rather than a miss, so
        // this throws instead of returning null.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        } else if (obj == 1) {
            if ("layout/s4_list_item_switch_with_label_0".equals(tag)) {
                // Four slots: 0 is the root layout, 1 and 2 the text views, 3 the included switch
                // binding, which the binding links to itself as its parent.
                return new ListItemSwitchWithLabelBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for s4_list_item_switch_with_label is invalid. Received: " + tag);
        } else if (obj == 2) {
            if ("layout/s4_list_item_switch_with_label_big_0".equals(tag)) {
                return new ListItemSwitchWithLabelBigBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for s4_list_item_switch_with_label_big is invalid. Received: " + tag);
        } else if (obj != 3) {
            return null;
        } else {
            if ("layout/s4_switch_with_progress_cycle_0".equals(tag)) {
                return new SwitchWithProgressCycleBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for s4_switch_with_progress_cycle is invalid. Received: " + tag);
        }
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
        // Capacity 7 matches the seven mappers added, and a new list is built on each call.
        List arrayList = new ArrayList(7);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new de.zalriza.android.adc.adc_core.DataBinderMapperImpl());
        arrayList.add(new de.zalriza.android.adc.atoms.DataBinderMapperImpl());
        arrayList.add(new de.zalriza.android.adc.atoms_device_icons.DataBinderMapperImpl());
        arrayList.add(new de.zalriza.android.adc.atoms_icons.DataBinderMapperImpl());
        arrayList.add(new de.zalriza.android.adc.fds_symbols.DataBinderMapperImpl());
        arrayList.add(new de.zalriza.android.adc.validation.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null is replaced by a string that matches no case, because switching on a null String
        // throws NullPointerException; the default branch then yields 0.
        switch (tag == null ? "" : tag) {
            // Each case returns the same id as the matching put in the static block, so keep them
            // in step when a layout is added.
            case "layout/s4_list_item_switch_with_label_0":
                return 2131558627;
            case "layout/s4_list_item_switch_with_label_big_0":
                return 2131558628;
            case "layout/s4_switch_with_progress_cycle_0":
                return 2131558631;
            default:
                return 0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
