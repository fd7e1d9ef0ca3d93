package de.zalriza.android.adc.hintcard;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

import unnamed.BindingComponent;
import unnamed.ErrorLog;
import unnamed.HintCardBindingImpl;
import unnamed.ViewHolderBase;
import unnamed.ViewHolderFactory;
import unnamed.ViewTags;

public class DataBinderMapperImpl extends ViewHolderFactory {
    // Maps layout resource ids to binding indices.
    public static final SparseIntArray layoutIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(1);
        layoutIds = sparseIntArray;
        sparseIntArray.put(2131558500, 1);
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
        } else if (obj != 1) {
            return null;
        } else {
            if ("layout/hint_card_0".equals(tag)) {
                Object ids = HintCardBindingImpl.viewsWithIds;
                // Three view slots are mapped; index 0 is cast to the card, 2 to the text view, 1
                // to the image view.
                Object[] o = ViewHolderBase.mapBindings(bindingComponent, view, 3, null, HintCardBindingImpl.viewsWithIds);
                MaterialCardView materialCardView = (MaterialCardView) o[0];
                TextView textView = (TextView) o[2];
                ImageView imageView = (ImageView) o[1];
                HintCardBindingImpl binding = new HintCardBindingImpl(bindingComponent, view, materialCardView, textView);
                // -1 sets every bit, so every dirty flag starts raised.
                binding.dirtyFlags = -1;
                // Clears the plain tag; the keyed tag set below on the root is a separate slot.
                binding.cardView.setTag(null);
                // The keyed setTag stores the binding on the root without replacing its plain tag.
                view.setTag(2131362112, binding);
                // Runs last, once the binding is stored on the view.
                binding.invalidateAll();
                return binding;
            }
            ErrorLog.report(ViewTags.concat(tag, "The tag for hint_card is invalid. Received: "));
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
        List arrayList = new ArrayList(3);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new de.zalriza.android.adc.atoms.DataBinderMapperImpl());
        arrayList.add(new de.zalriza.android.adc.atoms_icons.DataBinderMapperImpl());
        return arrayList;
    }
}
