package de.zalriza.android.adc.molecules;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The design system's button: a clickable surface with one label. Clicks, the enabled state and
 * the text all go to the inner views, so callers treat it like a plain button.
 */
public class AvmButton extends FrameLayout {
    private static final int[] ATTRS = {android.R.attr.text};

    private final FrameLayout buttonView;
    private final AppCompatTextView buttonLabel;
    private final ProgressBar progressIndicator;

    /** While true the button shows its progress indicator and takes no clicks. */
    public boolean inProgress;
    /** Gravity of the progress indicator inside the button (Gravity.END by default). */
    private int progressIndicatorPosition = Gravity.END | Gravity.CENTER_VERTICAL;

    public AvmButton(Context context) {
        this(context, null);
    }

    public AvmButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        buttonView = new FrameLayout(context);
        buttonView.setClickable(true);
        buttonView.setFocusable(true);
        buttonLabel = new AppCompatTextView(context);
        buttonLabel.setGravity(Gravity.CENTER);
        buttonView.addView(buttonLabel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(buttonView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        progressIndicator = new ProgressBar(context);
        progressIndicator.setIndeterminate(true);
        progressIndicator.setVisibility(GONE);
        buttonView.addView(progressIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                progressIndicatorPosition));
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        CharSequence text = a.getText(0);
        a.recycle();
        setText(text);
    }

    public FrameLayout getButtonView() {
        return buttonView;
    }

    public AppCompatTextView getLabelView() {
        return buttonLabel;
    }

    public CharSequence getText() {
        return buttonLabel.getText();
    }

    public void setText(CharSequence text) {
        buttonLabel.setText(text);
        refreshLabel(buttonLabel);
    }

    public void setText(int resId) {
        setText(getContext().getText(resId));
    }

    /** An empty label is hidden; the label's text also describes the whole button. */
    public void refreshLabel(TextView label) {
        CharSequence text = label.getText();
        label.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        setContentDescription(text);
    }

    public ProgressBar getProgressIndicator() {
        return progressIndicator;
    }

    public int getProgressIndicatorPosition() {
        return progressIndicatorPosition;
    }

    public void setProgressIndicatorPosition(int gravity) {
        progressIndicatorPosition = gravity;
        ((LayoutParams) progressIndicator.getLayoutParams()).gravity = gravity;
        progressIndicator.requestLayout();
    }

    public void setInProgress(boolean inProgress) {
        this.inProgress = inProgress;
        progressIndicator.setVisibility(inProgress ? VISIBLE : GONE);
        buttonView.setClickable(!inProgress);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        buttonView.setOnClickListener(listener == null ? null : v -> {
            if (!inProgress) {
                listener.onClick(this);
            }
        });
    }

    @Override
    public boolean performClick() {
        return buttonView.performClick();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        buttonView.setEnabled(enabled);
        buttonLabel.setEnabled(enabled);
        setAlpha(enabled ? 1f : 0.5f);
    }
}
