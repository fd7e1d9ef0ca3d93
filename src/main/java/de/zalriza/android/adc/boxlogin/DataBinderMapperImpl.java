/*
 * Maps the two layouts box_login_dialog and box_login_form to their binding classes for the data
 * binding library. The static table turns R.layout.box_login_dialog into view type 1 and
 * R.layout.box_login_form into view type 2. getDataBinder looks the id up, requires the root view
 * to carry a tag, and builds BoxLoginDialogBinding or PasswordFormBinding only when that tag is
 * the exact layout/..._0 string; getLayoutId maps the same two strings back to ids. Any other
 * layout id falls through to null, leaving it to the seven mappers that collectDependencies lists.
 */
package de.zalriza.android.adc.boxlogin;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalriza.android.wlanapp.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BoxLoginDialogBinding;
import unnamed.PasswordFormBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * View types start at 1 because the table's default of 0 means the layout does not belong to
     * this module.
     */
    private static final int LAYOUT_BOXLOGINDIALOG = 1;
    private static final int LAYOUT_BOXLOGINFORM = 2;

    /**
     * Capacity 2 covers the two entries put in the static block, which fills the table once at
     * class load, before any lookup.
     */
    public static final SparseIntArray layoutIdToViewType = new SparseIntArray(2);
    static {
        layoutIdToViewType.put(R.layout.box_login_dialog, LAYOUT_BOXLOGINDIALOG);
        layoutIdToViewType.put(R.layout.box_login_form, LAYOUT_BOXLOGINFORM);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> children = new ArrayList<>(7);
        children.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        children.add(new de.zalriza.android.adc.adc_core.DataBinderMapperImpl());
        children.add(new de.zalriza.android.adc.atoms.DataBinderMapperImpl());
        children.add(new de.zalriza.android.adc.atoms_icons.DataBinderMapperImpl());
        children.add(new de.zalriza.android.adc.boxutils.DataBinderMapperImpl());
        children.add(new de.zalriza.android.adc.molecules.DataBinderMapperImpl());
        children.add(new de.zalriza.android.adc.utils.DataBinderMapperImpl());
        return children;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: an id equal to R.layout.box_login_form yields 2 and goes to the form case; any
        // unregistered id yields 0 and ends at the final null.
        int localizedLayoutId = layoutIdToViewType.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_BOXLOGINDIALOG: {
                    // Only the tag of the layout/ variant is accepted.
                    if ("layout/box_login_dialog_0".equals(tag)) {
                        return new BoxLoginDialogBinding(bindingComponent, view);
                    }
                    // Any tag other than the one expected string throws, with the received tag
                    // appended to the message.
                    throw new IllegalArgumentException("The tag for box_login_dialog is invalid. Received: " + tag);
                }
                case LAYOUT_BOXLOGINFORM: {
                    if ("layout/box_login_form_0".equals(tag)) {
                        // The binding maps its 15 slots itself (the root scroll view, 13 tagged
                        // views and the content layout found by id), builds its two text watchers
                        // and its check box listener and stores itself on the root.
                        return new PasswordFormBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for box_login_form is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Only the first view's tag is checked, and the result is null either way.
        if (views.length != 0 && layoutIdToViewType.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/box_login_dialog_0".equals(tag)) {
            return R.layout.box_login_dialog;
        }
        // Any other tag, null included, gives 0, because equals is called on the literal and not
        // on the tag.
        return "layout/box_login_form_0".equals(tag) ? R.layout.box_login_form : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
