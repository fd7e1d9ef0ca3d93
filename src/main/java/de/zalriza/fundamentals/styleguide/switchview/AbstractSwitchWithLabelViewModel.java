/*
 * Switch view model that adds a label: enabled and checked state go to the parent, the state text
 * is a resource id set once at construction, and subclasses build the label text from a Context.
 */
package de.zalriza.fundamentals.styleguide.switchview;

import androidx.lifecycle.MutableLiveData;
import android.content.Context;

public abstract class AbstractSwitchWithLabelViewModel
        extends AbstractSwitchViewModel {

    private MutableLiveData<Integer> stateText;

    protected AbstractSwitchWithLabelViewModel(int stateTextResource,
                                               boolean enabled,
                                               MutableLiveData<Boolean> checked) {
        super(enabled, checked);
        this.stateText = new MutableLiveData<>();
        // Set directly so observers read the initial resource id at once, before anything else
        // updates it.
        stateText.setValue(stateTextResource);
    }

    public final MutableLiveData<Integer> getStateText() {
        return stateText;
    }

    public abstract String getLabelText(Context context);
}
