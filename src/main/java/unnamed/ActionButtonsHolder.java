/*
 * Data-binding base for a form screen that holds two buttons, a title view, a nested form binding
 * and a LoginFormViewModel state. Subclasses apply that state through bindState.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalriza.android.adc.molecules.AvmButton;

public abstract class ActionButtonsHolder extends ViewDataBinding {
    public final BaseFormBinding options;
    public final AvmButton primaryButton;
    public final AvmButton secondaryButton;
    public final TextView titleView;

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * No constructor assigns this, so it stays null until something sets it.
     */
    public LoginFormViewModel state;

    public ActionButtonsHolder(DataBindingComponent component, View view,
            AvmButton primaryButton,
            BaseFormBinding options,
            AvmButton secondaryButton,
            TextView titleView) {

        // The third argument to ViewDataBinding is its count of observed local fields, here one.
        super(component, view, 1);
        this.primaryButton = primaryButton;
        this.options = options;
        this.secondaryButton = secondaryButton;
        this.titleView = titleView;
    }

    public abstract void bindState(LoginFormViewModel state);

}
