package de.zalriza.android.adc.boxlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.test.core.app.ApplicationProvider;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import de.zalriza.android.wlanapp.R;

import unnamed.BoxLoginDialogBinding;
import unnamed.LoginFormViewModel;
import unnamed.LoginFormViewModel.InputError;
import unnamed.PasswordFormBinding;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class BoxLoginFormTest {
    private final Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme);

    /** A resumed owner, so that the bindings observe the model's LiveData. */
    private final LifecycleOwner owner = new LifecycleOwner() {
        private final LifecycleRegistry registry = new LifecycleRegistry(this);

        {
            registry.setCurrentState(Lifecycle.State.RESUMED);
        }

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    };

    private PasswordFormBinding inflateForm(LoginFormViewModel model) {
        PasswordFormBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.box_login_form, null, false);
        binding.setLifecycleOwner(owner);
        binding.setViewModel(model);
        binding.executePendingBindings();
        return binding;
    }

    private static int[] countSubmits(LoginFormViewModel model) {
        int[] submits = {0};
        model.submitEvent.observeForever(v -> submits[0]++);
        return submits;
    }

    @Test
    public void submitRefusesWeakPasswordBeforeAnythingElse() {
        LoginFormViewModel model = new LoginFormViewModel("box");
        int[] submits = countSubmits(model);
        PasswordFormBinding binding = inflateForm(model);
        model.passwordWeak.setValue(true);
        model.password.setValue("");

        binding.submitButton.performClick();

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(InputError.INPUT_PASSWORD_WEAK, model.validation.getValue());
        assertEquals(0, submits[0]);
        binding.executePendingBindings();
        assertEquals(context.getString(R.string.box_login_error_weak), binding.passwordLayout.getError().toString());
        assertNull(binding.emailLayout.getError());
    }

    @Test
    public void submitRefusesEmptyEmailOnlyWhileItIsShownThenEmptyPassword() {
        LoginFormViewModel model = new LoginFormViewModel("box");
        int[] submits = countSubmits(model);
        PasswordFormBinding binding = inflateForm(model);
        model.emailVisible.setValue(true);
        model.password.setValue("secret");

        binding.submitButton.performClick();
        assertEquals(InputError.INPUT_EMPTY, model.validation.getValue());
        binding.executePendingBindings();
        // the empty e-mail field is marked, the filled password field is not
        assertEquals(context.getString(R.string.box_login_error_empty), binding.emailLayout.getError().toString());
        assertNull(binding.passwordLayout.getError());

        model.emailVisible.setValue(false);
        model.password.setValue("");
        binding.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(InputError.INPUT_EMPTY, model.validation.getValue());
        assertEquals(0, submits[0]);
    }

    @Test
    public void typingIntoTheFormReachesTheModelAndPassingCheckSubmits() {
        LoginFormViewModel model = new LoginFormViewModel("box");
        int[] submits = countSubmits(model);
        PasswordFormBinding binding = inflateForm(model);
        model.validation.setValue(InputError.INPUT_EMPTY);

        binding.passwordInput.setText("secret");
        binding.persistCheckBox.setChecked(true);
        // the text watcher and the check box listener post their values to the main thread
        shadowOf(Looper.getMainLooper()).idle();
        binding.submitButton.performClick();
        // the submit event is posted as well
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("secret", model.password.getValue());
        assertTrue(model.persist.getValue());
        assertEquals(InputError.NONE, model.validation.getValue());
        assertEquals(1, submits[0]);
    }

    @Test
    public void formShowsModelValues() {
        LoginFormViewModel model = new LoginFormViewModel("box");
        model.typeKey.setValue("box");
        model.email.setValue("me@example.org");
        model.emailVisible.setValue(true);
        model.infoText.setValue("Three users found");
        model.infoVisible.setValue(true);
        model.count.setValue(7);
        model.loading.setValue(true);
        PasswordFormBinding binding = inflateForm(model);

        assertEquals("Router password", binding.passwordLayout.getHint().toString());
        assertEquals("me@example.org", binding.emailInput.getText().toString());
        assertEquals(View.VISIBLE, binding.emailLayout.getVisibility());
        assertEquals("Three users found", binding.infoView.getText().toString());
        // a positive countdown labels the submit button, a running login locks the inputs
        assertEquals("7", binding.submitButton.getText().toString());
        assertEquals(View.VISIBLE, binding.countView.getVisibility());
        assertFalse(binding.submitButton.isEnabled());
        assertFalse(binding.passwordInput.isEnabled());
        assertTrue(binding.submitButton.inProgress);

        model.typeKey.setValue(null);
        model.count.setValue(0);
        model.loading.setValue(false);
        binding.executePendingBindings();
        assertEquals(context.getString(R.string.box_login_password_hint), binding.passwordLayout.getHint().toString());
        assertEquals(context.getString(R.string.box_login_submit), binding.submitButton.getText().toString());
        assertTrue(binding.submitButton.isEnabled());
    }

    @Test
    public void dialogPassesItsStateToTheFormAndItsButtonsReachTheModel() {
        LoginFormViewModel model = new LoginFormViewModel("repeater");
        int[] submits = countSubmits(model);
        int[] seconds = {0};
        model.secondEvent.observeForever(v -> seconds[0]++);
        BoxLoginDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.box_login_dialog, null, false);
        binding.setLifecycleOwner(owner);
        binding.bindState(model);
        binding.executePendingBindings();

        assertEquals(model, binding.options.getViewModel());
        binding.options.passwordInput.setText("pw");
        shadowOf(Looper.getMainLooper()).idle();
        binding.primaryButton.performClick();
        binding.secondaryButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, submits[0]);
        assertEquals(1, seconds[0]);
    }
}
