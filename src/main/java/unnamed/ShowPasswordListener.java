/*
 * Posts the persist checkbox's checked state to the view model's persist LiveData each time the
 * binding's checked-change lambda calls onChange. Nothing is posted when the model or that
 * LiveData is null.
 */
package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

public final class ShowPasswordListener implements InverseBindingListener {
    public final PasswordFormBinding binding;

    public ShowPasswordListener(PasswordFormBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onChange() {
        BaseFormBinding form = binding;
        boolean checked = form.persistCheckBox.isChecked();
        LoginFormViewModel viewModel = form.viewModel;
        if (viewModel != null) {
            MutableLiveData persist = viewModel.persist;
            if (persist != null) {
                persist.postValue(checked);
            }
        }
    }
}
