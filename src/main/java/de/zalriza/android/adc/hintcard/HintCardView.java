package de.zalriza.android.adc.hintcard;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import de.zalriza.android.wlanapp.R;

import unnamed.HintCardBinding;

/** A card with an info icon and a message (android:text); a click handler makes it tappable. */
public class HintCardView extends FrameLayout {
    private static final int[] ATTRS = {android.R.attr.text};

    private final HintCardBinding viewBinding;

    public HintCardView(Context context) {
        this(context, null);
    }

    public HintCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.hint_card, this, true);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        CharSequence text = a.getText(0);
        a.recycle();
        if (text != null) {
            setText(text);
        }
    }

    public HintCardBinding getViewBinding() {
        return viewBinding;
    }

    public void setText(CharSequence text) {
        viewBinding.setMessage(text);
        viewBinding.executePendingBindings();
    }

    public void setOnHintClickListener(OnClickListener listener) {
        viewBinding.setClickHandler(listener);
        viewBinding.executePendingBindings();
    }
}
