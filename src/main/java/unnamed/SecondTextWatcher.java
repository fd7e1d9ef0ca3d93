/*
 * Copies the e-mail field's text into the view model's email LiveData each time the binding's text
 * watcher calls onChange. postValue hands the text to the main thread later, and when the model or
 * its LiveData is null the text is dropped.
 */
package unnamed;

import android.widget.TextView;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

public final class SecondTextWatcher implements InverseBindingListener {
    public final PasswordFormBinding binding;

    public SecondTextWatcher(PasswordFormBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onChange() {
        BaseFormBinding form = binding;
        String text = ((TextView) form.emailInput).getText().toString();
        LoginFormViewModel viewModel = form.viewModel;
        if (viewModel != null) {
            MutableLiveData email = viewModel.email;
            if (email != null) {
                email.postValue(text);
            }
        }
    }
}
