package unnamed;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * State of the box login form (box_login_form): the user chosen in the dropdown, the password and
 * e-mail fields, "stay logged in", the busy and countdown state, the check result and the events
 * of the form's buttons. PasswordFormBinding shows it and writes the fields back.
 */
public class LoginFormViewModel extends ViewModel {

    /** Result of the check that runs when the form is submitted. */
    public enum InputError {
        NONE,
        INPUT_EMPTY,
        INPUT_PASSWORD_WEAK
    }

    /** Kind of the device logged into ("box", "repeater", "powerline"); see ConnectionRequest. */
    public final String connectionType;

    /** Users offered in the dropdown. */
    public final List<DropdownItem> items = new ArrayList<>();
    public final MutableLiveData<DropdownItem> selectedItem = new MutableLiveData<>();
    public final MutableLiveData<Boolean> dropdownVisible = new MutableLiveData<>(false);

    public final MutableLiveData<String> password = new MutableLiveData<>("");
    /** Set by the form's owner when the device reports the entered password as too weak. */
    public final MutableLiveData<Boolean> passwordWeak = new MutableLiveData<>(false);
    public final MutableLiveData<String> email = new MutableLiveData<>("");
    public final MutableLiveData<Boolean> emailVisible = new MutableLiveData<>(false);
    /** True while the user is typing into the password field: its error is not shown then. */
    public final MutableLiveData<Boolean> inputActive = new MutableLiveData<>(false);

    /** "Stay logged in" and whether that box is offered. */
    public final MutableLiveData<Boolean> persist = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> persistVisible = new MutableLiveData<>(false);

    public final MutableLiveData<String> infoText = new MutableLiveData<>();
    public final MutableLiveData<Boolean> infoVisible = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> secondaryButtonVisible = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> clearButtonVisible = new MutableLiveData<>(false);

    /** A login is running; the inputs are locked and the submit button shows its progress. */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    /** Seconds until the device accepts the next try; a positive count labels the submit button. */
    public final MutableLiveData<Integer> count = new MutableLiveData<>(0);
    public final MutableLiveData<String> countText = new MutableLiveData<>();
    /** True while submitting is not allowed, e.g. during the countdown. */
    public final MutableLiveData<Boolean> submitBlocked = new MutableLiveData<>(false);
    /** The submit button reads "Continue" instead of "Log in". */
    public boolean alternativeLabel;

    /** Key of the device kind for the type-specific texts (box_login_*_hints); null if unknown. */
    public final MutableLiveData<String> typeKey = new MutableLiveData<>();
    public final MediatorLiveData<Boolean> typeKnown = new MediatorLiveData<>();
    /** The generic password hint is shown while the device kind is not known. */
    public final MediatorLiveData<Boolean> genericHint = new MediatorLiveData<>();

    public final MutableLiveData<InputError> validation = new MutableLiveData<>(InputError.NONE);

    /** Posted by the form's buttons: submit after a passing check, the secondary action, clear. */
    public final MutableLiveData<Void> submitEvent = new MutableLiveData<>();
    public final MutableLiveData<Void> secondEvent = new MutableLiveData<>();
    public final MutableLiveData<Void> clearEvent = new MutableLiveData<>();

    public LoginFormViewModel(String connectionType) {
        this.connectionType = connectionType;
        typeKnown.setValue(false);
        genericHint.setValue(true);
        typeKnown.addSource(typeKey, key -> typeKnown.setValue(key != null && !key.isEmpty()));
        genericHint.addSource(typeKnown, known -> genericHint.setValue(!Boolean.TRUE.equals(known)));
    }
}
