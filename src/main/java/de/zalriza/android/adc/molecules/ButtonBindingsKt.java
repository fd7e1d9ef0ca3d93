package de.zalriza.android.adc.molecules;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.AdapterMethod;

public final class ButtonBindingsKt {
    // The first value wins; the second is the fallback.
    @AdapterMethod
    public static final void bindEnabled(AvmButton avmButton, Boolean bool, Boolean bool2) {
        bool = bool != null ? bool : bool2;
        // When both values are null the enabled state is left unchanged.
        if (bool != null) {
            avmButton.getButtonView$molecules_release().setEnabled(bool.booleanValue());
        }
    }

    // The first value wins; the second is the fallback.
    @AdapterMethod
    public static final void bindText(AvmButton avmButton, String str, String str2) {
        str2 = str != null ? str : str2;
        AppCompatTextView appCompatTextView = avmButton.getViewBinding$molecules_release().buttonLabel;
        appCompatTextView.setText(str2);
        // Runs even when both texts are null, after the label text is set.
        avmButton.refreshLabel(appCompatTextView);
    }
}
