package de.zalriza.android.adc.avm_qr_code_scanner;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.BindingComponent;
import unnamed.Messages;
import unnamed.ViewHolderBase;
import unnamed.ViewHolderFactory;

/**
 * Registers no layouts of its own, so every create call returns null; it only lists child
 * factories.
 */
public class DataBinderMapperImpl extends ViewHolderFactory {

    public static final SparseIntArray layoutIdToViewType = new SparseIntArray(0);

    @Override
    public final List<ViewHolderFactory> getChildren() {
        // Capacity 7 matches the seven add calls; keep the two in step when a child is added or
        // removed.
        List<ViewHolderFactory> children = new ArrayList<>(7);
        children.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        children.add(new de.zalriza.android.adc.adc_core.DataBinderMapperImpl());
        children.add(new de.zalriza.android.adc.atoms.DataBinderMapperImpl());
        children.add(new de.zalriza.android.adc.atoms_icons.DataBinderMapperImpl());
        children.add(new de.zalriza.android.adc.fds_symbols.DataBinderMapperImpl());
        children.add(new de.zalriza.android.adc.molecules.DataBinderMapperImpl());
        children.add(new de.zalriza.android.adc.utils.DataBinderMapperImpl());
        return children;
    }

    @Override
    public final ViewHolderBase createViewHolder(BindingComponent bindingComponent, View view,
            int layoutId) {
        // 0 is SparseIntArray's default for an unknown id, and it skips the tag check.
        int localizedLayoutId = layoutIdToViewType.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                Messages.fail("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final ViewHolderBase createViewHolders(BindingComponent bindingComponent,
            View[] views, int layoutId) {
        // An empty array returns null without touching views[0].
        if (views.length == 0) {
            return null;
        }
        //Check for a sample tag.
        if (layoutIdToViewType.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                Messages.fail("view must have a tag");
            }
        }
        return null;
    }
}
