package unnamed;

import android.widget.TextView;

/**
 * Posts the password field's current text to the view model's password value. Skipped while the
 * view model or that value is absent.
 */
public final class FirstTextWatcher implements ValueChangeListener {
    public final PasswordFormBinding binding;

    public FirstTextWatcher(PasswordFormBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onTextChanged() {
        BaseFormBinding form = binding;
        String text = ((TextView) form.passwordInput).getText().toString();
        LoginFormViewModel viewModel = form.viewModel;
        if (viewModel != null) {
            ObservableValue password = viewModel.password;
            if (password != null) {
                password.postValue(text);
            }
        }
    }
}
