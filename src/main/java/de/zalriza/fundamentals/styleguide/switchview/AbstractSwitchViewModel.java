package de.zalriza.fundamentals.styleguide.switchview;

import androidx.lifecycle.MutableLiveData;

/** View model of a switch: whether it can be used and whether it is on. */
public abstract class AbstractSwitchViewModel {
    private final MutableLiveData<Boolean> enabled;
    private final MutableLiveData<Boolean> checked;

    protected AbstractSwitchViewModel(boolean enabled, MutableLiveData<Boolean> checked) {
        this.enabled = new MutableLiveData<>(enabled);
        this.checked = checked;
    }

    public final MutableLiveData<Boolean> getEnabled() {
        return enabled;
    }

    public final MutableLiveData<Boolean> getChecked() {
        return checked;
    }
}
