package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputLayout;

import de.zalriza.android.wlanapp.R;

/** Shows the login form's check result as the error of its text input layouts. */
public final class InputErrorBindings {
    private InputErrorBindings() {
    }

    /**
     * INPUT_EMPTY marks the layout if its field is empty; INPUT_PASSWORD_WEAK marks only the
     * password layout (the one bound with a hint mode). While inputActive is true the user is
     * typing and no error is shown. Without genericHint and with a known typeKey the empty-field
     * text names the device kind (box_login_password_errors).
     */
    public static void bind(TextInputLayout layout, LiveData<LoginFormViewModel.InputError> validation,
            LiveData<Boolean> genericHint, LiveData<Boolean> inputActive, LiveData<String> typeKey) {
        LoginFormViewModel.InputError error = validation != null ? validation.getValue() : null;
        boolean active = inputActive != null && Boolean.TRUE.equals(inputActive.getValue());
        EditText field = layout.getEditText();
        boolean empty = field == null || TextUtils.isEmpty(field.getText());
        Context context = layout.getContext();
        CharSequence message = null;
        if (!active && error == LoginFormViewModel.InputError.INPUT_EMPTY && empty) {
            if (genericHint != null && Boolean.FALSE.equals(genericHint.getValue()) && typeKey != null) {
                message = ArrayLookup.lookup(context.getResources().getStringArray(R.array.box_login_password_errors),
                        typeKey.getValue());
            }
            if (message == null) {
                message = context.getString(R.string.box_login_error_empty);
            }
        } else if (!active && error == LoginFormViewModel.InputError.INPUT_PASSWORD_WEAK && genericHint != null) {
            message = context.getString(R.string.box_login_error_weak);
        }
        layout.setError(message);
        layout.setErrorEnabled(message != null);
    }
}
