package de.zalriza.android.adc.molecules;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/** The design system's text field for a TextInputLayout; the login form's password field. */
public class AvmFittingTextInputEditText extends TextInputEditText {
    public AvmFittingTextInputEditText(Context context) {
        super(context);
    }

    public AvmFittingTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
