package unnamed;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.zalriza.android.adc.molecules.AvmButton;
import de.zalriza.android.adc.molecules.AvmFittingTextInputEditText;

/** Binding of the box_login_form layout, which shows a LoginFormViewModel. */
public abstract class BaseFormBinding extends ViewDataBinding {
    public final AvmButton secondaryButton;
    public final AvmButton submitButton;
    public final AvmButton clearButton;
    public final TextView countView;
    public final TextView infoView;
    public final CheckBox persistCheckBox;
    public final TextView typeInfoView;
    public final AvmFittingTextInputEditText passwordInput;
    public final TextInputEditText emailInput;
    public final TextInputLayout passwordLayout;
    public final AutoCompleteTextView itemDropdown;
    public final TextInputLayout dropdownLayout;
    public final TextInputLayout emailLayout;

    protected LoginFormViewModel viewModel;

    protected BaseFormBinding(DataBindingComponent component, View root, AvmButton secondaryButton,
            AvmButton submitButton, AvmButton clearButton, TextView countView, TextView infoView,
            CheckBox persistCheckBox, TextView typeInfoView, AvmFittingTextInputEditText passwordInput,
            TextInputEditText emailInput, TextInputLayout passwordLayout, AutoCompleteTextView itemDropdown,
            TextInputLayout dropdownLayout, TextInputLayout emailLayout) {
        // 22 observed values of the view model (local field ids 0 to 21)
        super(component, root, 22);
        this.secondaryButton = secondaryButton;
        this.submitButton = submitButton;
        this.clearButton = clearButton;
        this.countView = countView;
        this.infoView = infoView;
        this.persistCheckBox = persistCheckBox;
        this.typeInfoView = typeInfoView;
        this.passwordInput = passwordInput;
        this.emailInput = emailInput;
        this.passwordLayout = passwordLayout;
        this.itemDropdown = itemDropdown;
        this.dropdownLayout = dropdownLayout;
        this.emailLayout = emailLayout;
    }

    public LoginFormViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(LoginFormViewModel viewModel);
}
