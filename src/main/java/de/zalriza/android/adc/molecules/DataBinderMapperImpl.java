package de.zalriza.android.adc.molecules;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.BindingComponent;
import unnamed.ErrorLog;
import unnamed.ListItemSwitchWithLabelBigBindingImpl;
import unnamed.ListItemSwitchWithLabelBindingImpl;
import unnamed.SwitchWithProgressCycleBinding;
import unnamed.SwitchWithProgressCycleBindingImpl;
import unnamed.ViewHolderBase;
import unnamed.ViewHolderFactory;
import unnamed.ViewTags;

public class DataBinderMapperImpl extends ViewHolderFactory {
    // Maps layout resource ids to binding indices.
    public static final SparseIntArray layoutIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(3);
        layoutIds = sparseIntArray;
        sparseIntArray.put(2131558627, 1);
        sparseIntArray.put(2131558628, 2);
        // Indices 1 to 3 must match the branches in createViewHolder; the ids need not be
        // adjacent.
        sparseIntArray.put(2131558631, 3);
    }

    @Override
    public final ViewHolderBase createViewHolder(BindingComponent bindingComponent, View view, int i) {
        int obj = layoutIds.get(i);
        if (obj <= 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            ViewTags.warn("view must have a tag");
            return null;
        } else if (obj == 1) {
            if ("layout/s4_list_item_switch_with_label_0".equals(tag)) {
                // Four slots: 0 is the root layout, 1 and 2 the text views, 3 the included switch
                // binding.
                Object[] o = ViewHolderBase.mapBindings(bindingComponent, view, 4, ListItemSwitchWithLabelBindingImpl.includes, null);
                ListItemSwitchWithLabelBindingImpl labelBinding = new ListItemSwitchWithLabelBindingImpl(bindingComponent, view, (TextView) o[1], (TextView) o[2], (SwitchWithProgressCycleBinding) o[3]);
                // -1 sets every dirty bit before the first invalidateAll.
                labelBinding.dirtyFlags = -1;
                ((ConstraintLayout) o[0]).setTag(null);
                labelBinding.titleView.setTag(null);
                TextView textView = (TextView) labelBinding.subtitleView;
                textView.setTag(null);
                ViewHolderBase switchBinding = (SwitchWithProgressCycleBinding) labelBinding.switchBinding;
                // The included binding may be null, so the parent link is set only when it exists.
                if (switchBinding != null) {
                    switchBinding.containingBinding = labelBinding;
                }
                // The binding goes under a keyed tag, which leaves the plain tag checked above
                // intact.
                view.setTag(2131362112, labelBinding);
                labelBinding.invalidateAll();
                return labelBinding;
            }
            ErrorLog.report(ViewTags.concat(tag, "The tag for s4_list_item_switch_with_label is invalid. Received: "));
            return null;
        } else if (obj == 2) {
            if ("layout/s4_list_item_switch_with_label_big_0".equals(tag)) {
                // Three slots here: root layout, title text view and included switch binding, in
                // that order.
                Object[] o2 = ViewHolderBase.mapBindings(bindingComponent, view, 3, ListItemSwitchWithLabelBigBindingImpl.includes, null);
                ListItemSwitchWithLabelBigBindingImpl bigLabelBinding = new ListItemSwitchWithLabelBigBindingImpl(bindingComponent, view, (TextView) o2[1], (SwitchWithProgressCycleBinding) o2[2]);
                bigLabelBinding.dirtyFlags = -1;
                ((ConstraintLayout) o2[0]).setTag(null);
                ((TextView) bigLabelBinding.titleView).setTag(null);
                ViewHolderBase switchBinding2 = (SwitchWithProgressCycleBinding) bigLabelBinding.switchBinding;
                // Same parent link as above; skipped when the include is absent.
                if (switchBinding2 != null) {
                    switchBinding2.containingBinding = bigLabelBinding;
                }
                view.setTag(2131362112, bigLabelBinding);
                bigLabelBinding.invalidateAll();
                return bigLabelBinding;
            }
            ErrorLog.report(ViewTags.concat(tag, "The tag for s4_list_item_switch_with_label_big is invalid. Received: "));
            return null;
        } else if (obj != 3) {
            return null;
        } else {
            if ("layout/s4_switch_with_progress_cycle_0".equals(tag)) {
                return new SwitchWithProgressCycleBindingImpl(bindingComponent, view);
            }
            ErrorLog.report(ViewTags.concat(tag, "The tag for s4_switch_with_progress_cycle is invalid. Received: "));
            return null;
        }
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
        // Capacity 7 matches the seven children below; it is only a size hint.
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
}
