package de.zalriza.android.adc.boxlogin;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.zalriza.android.adc.molecules.AvmButton;
import de.zalriza.android.adc.molecules.AvmFittingTextInputEditText;

import java.util.ArrayList;
import java.util.List;

import unnamed.BindingComponent;
import unnamed.BoxLoginDialogBinding;
import unnamed.ErrorLog;
import unnamed.FirstTextWatcher;
import unnamed.Messages;
import unnamed.PasswordFormBinding;
import unnamed.SecondTextWatcher;
import unnamed.ShowPasswordListener;
import unnamed.ViewHolderBase;
import unnamed.ViewHolderFactory;

/**
 * Maps this module's two layouts, box_login_dialog and box_login_form, to bindings; any other
 * layout id yields null.
 */
public class DataBinderMapperImpl extends ViewHolderFactory {

    /**
     * View types start at 1 because SparseIntArray.get returns 0 for ids not in the map, and 0 is
     * treated as not this module's.
     */
    private static final int LAYOUT_BOXLOGINDIALOG = 1;
    private static final int LAYOUT_BOXLOGINFORM = 2;

    public static final SparseIntArray layoutIdToViewType = new SparseIntArray(2);
    static {
        layoutIdToViewType.put(R.layout.box_login_dialog, LAYOUT_BOXLOGINDIALOG);
        layoutIdToViewType.put(R.layout.box_login_form, LAYOUT_BOXLOGINFORM);
    }

    @Override
    public final List<ViewHolderFactory> getChildren() {
        // Seven children; the capacity matches the add calls.
        List<ViewHolderFactory> children = new ArrayList<>(7);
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
    public final ViewHolderBase createViewHolder(BindingComponent bindingComponent, View view,
            int layoutId) {
        int localizedLayoutId = layoutIdToViewType.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                // Without a tag the inflated variant cannot be identified, so nothing is built.
                Messages.fail("view must have a tag");
                return null;
            }
            switch(localizedLayoutId) {
                case  LAYOUT_BOXLOGINDIALOG: {
                    // Only the tag of the layout/ variant is accepted; any other value is reported
                    // and yields null.
                    if ("layout/box_login_dialog_0".equals(tag)) {
                        return new BoxLoginDialogBinding(bindingComponent, view);
                    }
                    ErrorLog.report(Messages.concat(tag, "The tag for box_login_dialog is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_BOXLOGINFORM: {
                    if ("layout/box_login_form_0".equals(tag)) {
                        Object ids = PasswordFormBinding.viewsWithIds;
                        // mapBindings fills 15 slots, indices 0 to 14. The casts below depend on
                        // that slot order, not on the constructor's argument order.
                        Object[] boundViews = ViewHolderBase.mapBindings(bindingComponent, view, 15, null,
                                PasswordFormBinding.viewsWithIds);
                        AvmButton bottomButton = (AvmButton) boundViews[12];
                        AvmButton topButton = (AvmButton) boundViews[1];
                        AvmButton middleButton = (AvmButton) boundViews[3];
                        TextView infoText = (TextView) boundViews[10];
                        TextView titleText = (TextView) boundViews[2];
                        CheckBox checkBox = (CheckBox) boundViews[11];
                        TextView footerText = (TextView) boundViews[13];
                        AvmFittingTextInputEditText fittingInput = (AvmFittingTextInputEditText) boundViews[5];
                        TextInputEditText textInput = (TextInputEditText) boundViews[7];
                        ConstraintLayout container = (ConstraintLayout) boundViews[14];
                        TextInputLayout fittingInputLayout = (TextInputLayout) boundViews[4];
                        AutoCompleteTextView selectionInput = (AutoCompleteTextView) boundViews[9];
                        TextInputLayout selectionInputLayout = (TextInputLayout) boundViews[8];
                        TextInputLayout textInputLayout = (TextInputLayout) boundViews[6];
                        PasswordFormBinding binding = new PasswordFormBinding(bindingComponent, view, bottomButton,
                                topButton, middleButton, infoText, titleText, checkBox, footerText, fittingInput,
                                textInput, fittingInputLayout, selectionInput, selectionInputLayout, textInputLayout);
                        // The two watchers and the listener are built here, each holding this
                        // binding, before invalidateAll is called.
                        binding.firstTextWatcher = new FirstTextWatcher(binding);
                        binding.secondTextWatcher = new SecondTextWatcher(binding);
                        binding.showPasswordListener = new ShowPasswordListener(binding);
                        // -1L has all 64 bits set, so every dirty flag starts set.
                        binding.dirtyFlags = -1L;
                        // Once mapped, each bound view's plain tag is cleared. The keyed tag set
                        // on the root below is a separate slot and is not affected.
                        binding.bottomButton.setTag(null);
                        binding.topButton.setTag(null);
                        binding.middleButton.setTag(null);
                        binding.infoText.setTag(null);
                        binding.titleText.setTag(null);
                        binding.checkBox.setTag(null);
                        binding.footerText.setTag(null);
                        binding.fittingInput.setTag(null);
                        binding.textInput.setTag(null);
                        ((ScrollView) boundViews[0]).setTag(null);
                        binding.fittingInputLayout.setTag(null);
                        binding.selectionInput.setTag(null);
                        binding.selectionInputLayout.setTag(null);
                        binding.textInputLayout.setTag(null);
                        // keep the binding on the root view
                        view.setTag(2131362112, binding);
                        // Runs last, after the fields, flags and root tag are in place.
                        binding.invalidateAll();
                        return binding;
                    }
                    ErrorLog.report(Messages.concat(tag, "The tag for box_login_form is invalid. Received: "));
                    return null;
                }
            }
        }
        return null;
    }

    @Override
    public final ViewHolderBase createViewHolders(BindingComponent bindingComponent,
            View[] views, int layoutId) {
        // An empty array returns null. Otherwise only the first view's tag is checked, and the
        // result is null either way.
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
