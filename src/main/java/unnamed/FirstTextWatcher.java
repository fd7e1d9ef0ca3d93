/*
 * Copies the password field's text into the view model's password LiveData each time the binding's
 * text watcher calls onChange. postValue hands the text to the main thread later, and when the
 * model or its LiveData is null the text is dropped.
 */
package unnamed;

import android.widget.TextView;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

public final class FirstTextWatcher implements InverseBindingListener {
    public final PasswordFormBinding binding;

    public FirstTextWatcher(PasswordFormBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onChange() {
        BaseFormBinding form = binding;
        String text = ((TextView) form.passwordInput).getText().toString();
        LoginFormViewModel viewModel = form.viewModel;
        if (viewModel != null) {
            MutableLiveData password = viewModel.password;
            if (password != null) {
                password.postValue(text);
            }
        }
    }
}
