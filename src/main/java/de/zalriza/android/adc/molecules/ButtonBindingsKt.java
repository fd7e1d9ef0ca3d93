package de.zalriza.android.adc.molecules;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.BindingAdapter;

public final class ButtonBindingsKt {
    // The first value wins; the second is the fallback.
    @BindingAdapter(value = {"buttonEnabled", "android:enabled"}, requireAll = false)
    public static final void bindEnabled(AvmButton avmButton, Boolean bool, Boolean bool2) {
        bool = bool != null ? bool : bool2;
        // When both values are null the enabled state is left unchanged.
        if (bool != null) {
            avmButton.setEnabled(bool.booleanValue());
        }
    }

    // The first value wins; the second is the fallback.
    @BindingAdapter(value = {"buttonText", "android:text"}, requireAll = false)
    public static final void bindText(AvmButton avmButton, String str, String str2) {
        str2 = str != null ? str : str2;
        AppCompatTextView appCompatTextView = avmButton.getLabelView();
        appCompatTextView.setText(str2);
        // Runs even when both texts are null, after the label text is set.
        avmButton.refreshLabel(appCompatTextView);
    }
}
