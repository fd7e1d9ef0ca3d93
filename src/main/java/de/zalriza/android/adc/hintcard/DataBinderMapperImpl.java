/*
 * Maps the hint_card layout to HintCardBindingImpl in both directions. getDataBinder goes from a
 * layout id through layoutIds to an index and then checks the root's tag, and getLayoutId goes
 * from that tag back to the same id. An id missing from the map returns null, but a registered id
 * with a missing or wrong tag throws. collectDependencies names the three mappers whose bindings
 * this layout relies on.
 */
package de.zalriza.android.adc.hintcard;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.HintCardBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to binding indices.
    public static final SparseIntArray layoutIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(1);
        layoutIds = sparseIntArray;
        // The id put here must equal the one getLayoutId returns, or the two lookups disagree.
        sparseIntArray.put(2131558500, 1);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int i) {
        int obj = layoutIds.get(i);
        // Ids not in the map read as 0 and end in null, meaning this mapper supplies no binding
        // for them.
        if (obj <= 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        } else if (obj != 1) {
            return null;
        } else {
            if ("layout/hint_card_0".equals(tag)) {
                // The binding maps the card (slot 0), the image (1) and the text (2) itself and
                // stores itself on the root.
                return new HintCardBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for hint_card is invalid. Received: " + tag);
        }
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] viewArr, int i) {
        // Only the first view's tag is checked, and a mapped id still returns null because no
        // branch here builds a binding from several root views.
        if (!(viewArr.length == 0 || layoutIds.get(i) <= 0 || viewArr[0].getTag() != null)) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        List arrayList = new ArrayList(3);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new de.zalriza.android.adc.atoms.DataBinderMapperImpl());
        arrayList.add(new de.zalriza.android.adc.atoms_icons.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public int getLayoutId(String tag) {
        return "layout/hint_card_0".equals(tag) ? 2131558500 : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
