/*
 * Maps the one feedback layout to its binding class, extending ViewHolderFactory instead of the
 * androidx mapper. createViewHolder turns a layout id into an index through layoutIds, checks the
 * root view's tag and builds a DetailsBindingImpl only for the expected tag. Every other case
 * reports through ViewTags or ErrorLog and returns null rather than throwing. getChildren lists
 * the six factories that this module's layouts depend on.
 */
package de.zalriza.android.adc.feedback;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.BindingComponent;
import unnamed.DetailsBindingImpl;
import unnamed.ErrorLog;
import unnamed.ViewHolderBase;
import unnamed.ViewHolderFactory;
import unnamed.ViewTags;

public class DataBinderMapperImpl extends ViewHolderFactory {
    // Maps layout resource ids to binding indices.
    public static final SparseIntArray layoutIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(1);
        layoutIds = sparseIntArray;
        sparseIntArray.put(2131558476, 1);
    }

    @Override
    public final ViewHolderBase createViewHolder(BindingComponent bindingComponent, View view, int i) {
        // An unregistered id gives 0 from SparseIntArray, so any i other than the one key put
        // above returns null at once.
        int obj = layoutIds.get(i);
        if (obj <= 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            ViewTags.warn("view must have a tag");
            return null;
        } else if (obj != 1) {
            return null;
        } else {
            // The tag must match exactly, including the _0 suffix. A mismatched tag is reported
            // and yields null.
            if ("layout/feedback_fragment_0".equals(tag)) {
                return new DetailsBindingImpl(bindingComponent, view);
            }
            ErrorLog.report(ViewTags.concat(tag, "The tag for feedback_fragment is invalid. Received: "));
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
        List arrayList = new ArrayList(6);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new de.zalriza.android.adc.adc_core.DataBinderMapperImpl());
        arrayList.add(new de.zalriza.android.adc.atoms.DataBinderMapperImpl());
        arrayList.add(new de.zalriza.android.adc.atoms_icons.DataBinderMapperImpl());
        arrayList.add(new de.zalriza.android.adc.molecules.DataBinderMapperImpl());
        arrayList.add(new de.zalriza.android.adc.utils.DataBinderMapperImpl());
        return arrayList;
    }
}
