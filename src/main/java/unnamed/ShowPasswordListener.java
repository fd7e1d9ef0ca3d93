package unnamed;

/**
 * Copies the persist check box state into the view model's persist value. Does nothing while the
 * view model or that value is absent.
 */
public final class ShowPasswordListener implements ValueChangeListener {
    public final PasswordFormBinding binding;

    public ShowPasswordListener(PasswordFormBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onTextChanged() {
        BaseFormBinding form = binding;
        boolean checked = form.persistCheckBox.isChecked();
        LoginFormViewModel viewModel = form.viewModel;
        if (viewModel != null) {
            ObservableValue persist = viewModel.persist;
            if (persist != null) {
                persist.postValue(checked);
            }
        }
    }
}
