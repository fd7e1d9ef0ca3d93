package unnamed;

import android.widget.TextView;

/**
 * Posts the e-mail field's current text to the view model's email value. Skipped while the view
 * model or that value is absent.
 */
public final class SecondTextWatcher implements ValueChangeListener {
    public final PasswordFormBinding binding;

    public SecondTextWatcher(PasswordFormBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onTextChanged() {
        BaseFormBinding form = binding;
        String text = ((TextView) form.emailInput).getText().toString();
        LoginFormViewModel viewModel = form.viewModel;
        if (viewModel != null) {
            ObservableValue email = viewModel.email;
            if (email != null) {
                email.postValue(text);
            }
        }
    }
}
