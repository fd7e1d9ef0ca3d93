/*
 * Builds the leading part of a TextInputLayout: a checkable start icon and a prefix text view side
 * by side in a horizontal LinearLayout. The constructor reads tint, drawable, size, scale type and
 * prefix settings from the styled attributes, then adds both views. The container is visible only
 * while the icon or the prefix is visible, and updateVisibility notifies the owning layout after
 * each change. Prefix padding is recomputed on every measure and whenever the icon's visibility
 * flips, because it depends on the icon and on the edit text's padding.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

public final class StartIconContainer extends LinearLayout {
    public final TextInputLayout textInputLayout;
    public final CheckableImageButton startIconView;
    public CharSequence prefixText;
    public final AppCompatTextView prefixTextView;

    public boolean hintDisabled;
    public ImageView.ScaleType startIconScaleType;
    public View.OnLongClickListener startIconLongClickListener;
    public int startIconMinSize;

    public ColorStateList startIconTintList;
    public PorterDuff.Mode startIconTintMode;

    public StartIconContainer(TextInputLayout textInputLayout, StyledAttributes attributes) {
        super(textInputLayout.getContext());
        this.textInputLayout = textInputLayout;
        // Starts hidden; updateVisibility at the end of the constructor settles the real state.
        setVisibility(GONE);
        setOrientation(HORIZONTAL);
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.START));
        // Inflated without attaching, so the addView calls below control the child order.
        startIconView = (CheckableImageButton) LayoutInflater.from(getContext()).inflate(2131558466, this, false);
        prefixTextView = new AppCompatTextView(getContext());
        // On a large font scale the icon's end margin is dropped to save width.
        if (MaterialResourceHelper.isLargeFontScale(getContext()))
            ((ViewGroup.MarginLayoutParams) startIconView.getLayoutParams()).setMarginEnd(0);
        // clear the start icon's click listeners
        startIconView.setOnClickListener(null);
        // startIconLongClickListener is still null at this point, so both setIconClickable calls
        // pass null.
        IconHelper.setIconClickable(startIconView, startIconLongClickListener);
        startIconLongClickListener = null;
        startIconView.setOnLongClickListener(null);
        IconHelper.setIconClickable(startIconView, null);
        // setup value from attributes
        TypedArray typedArray = attributes.typedArray;
        if (typedArray.hasValue(70))
            startIconTintList = MaterialResourceHelper.getColorStateList(getContext(), attributes, 70);
        if (typedArray.hasValue(71))
            startIconTintMode = TintUtils.parseTintMode(typedArray.getInt(71, -1), null);
        // The content description and checkable flag are applied only when a drawable attribute is
        // present; checkable defaults to true.
        if (typedArray.hasValue(67)) {
            setStartIconDrawable(attributes.getDrawable(67));
            if (typedArray.hasValue(66))
                setStartIconContentDescription(typedArray.getText(66));
            startIconView.setCheckable(typedArray.getBoolean(65, true));
        }
        // Falls back to a dimension resource when the size attribute is missing.
        int startIconSize = typedArray.getDimensionPixelSize(68, getResources().getDimensionPixelSize(2131166220));

        // A negative size is rejected before it reaches the minimum width and height.
        if (startIconSize < 0) {
            Preconditions.fail("startIconSize cannot be less than 0");
            throw null;
        }

        // startIconMinSize starts at 0, so any positive size is applied, while a size of 0 leaves
        // the button's minimums untouched.
        if (startIconSize != startIconMinSize) {
            startIconMinSize = startIconSize;
            startIconView.setMinimumWidth(startIconSize);
            startIconView.setMinimumHeight(startIconSize);
        }

        if (typedArray.hasValue(69)) {
            ImageView.ScaleType startIconScaleType = IconHelper.convertScaleType(typedArray.getInt(69, -1));
            this.startIconScaleType = startIconScaleType;
            startIconView.setScaleType(startIconScaleType);
        }

        prefixTextView.setVisibility(GONE);
        prefixTextView.setId(R.id.textinput_prefix_text);
        prefixTextView.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        prefixTextView.setAccessibilityLiveRegion(View.ACCESSIBILITY_LIVE_REGION_POLITE);
        prefixTextView.setTextAppearance(typedArray.getResourceId(61, 0));

        if (typedArray.hasValue(62))
            prefixTextView.setTextColor(attributes.getColorStateList(62));

        CharSequence prefixText = typedArray.getText(60);

        // Empty prefix text is stored as null so that updateVisibility hides the prefix view; the
        // view itself still gets the raw text.
        if (TextUtils.isEmpty(prefixText))
            this.prefixText = null;
        else
            this.prefixText = prefixText;

        prefixTextView.setText(prefixText);

        updateVisibility();
        addView(startIconView);
        addView(prefixTextView);
       startIconView.setOnFocusableChangedListener(new FocusableChangedListener(this));
    }

    public final void updateVisibility() {
        // The prefix shows only when its text is non-null and the hint is not disabled, and the
        // container shows if either child does. For example, a gone icon with a null prefix hides
        // the whole container.
        int prefixTextVisibility = prefixText == null || hintDisabled ? GONE : VISIBLE;
        setVisibility(startIconView.getVisibility() == VISIBLE || prefixTextVisibility == VISIBLE ? VISIBLE : GONE);
        prefixTextView.setVisibility(prefixTextVisibility);
        textInputLayout.s();
    }

    public final void updatePrefixPadding() {
        EditText editTextView = textInputLayout.editText;
        if (editTextView == null)
            return;
        // A visible icon already sits before the prefix, so no start padding is needed. Otherwise
        // the prefix copies the edit text's start padding to line up with the text.
        int startPadding = startIconView.getVisibility() == VISIBLE ? 0 : editTextView.getPaddingStart();
        int topPadding = editTextView.getCompoundPaddingTop();
        int endPadding = getContext().getResources().getDimensionPixelSize(2131166086);
        int bottomPadding = editTextView.getCompoundPaddingBottom();
        prefixTextView.setPaddingRelative(startPadding, topPadding, endPadding, bottomPadding);
    }

    public final int getPrefixOffset() {
        View view = startIconView;
        // Width of the start icon and its end margin, if it is shown.
        int result = 0;
        if (view.getVisibility() == View.VISIBLE) {
            int width = view.getMeasuredWidth();
            ViewGroup.MarginLayoutParams layoutParams =
                    (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            result += width + layoutParams.getMarginEnd();
        }
        int startPadding = getPaddingStart();
        // Adds the container's and the prefix view's start padding. For example, an icon 48 wide
        // with an end margin of 4, plus padding of 0 and 16, gives 68.
        int prefixContainerWidth = startPadding + prefixTextView.getPaddingStart();
        return result + prefixContainerWidth;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Run after every measure so the prefix follows the edit text's current compound padding.
        updatePrefixPadding();
    }

    public final void setStartIconDrawable(Drawable startIconDrawable) {
        startIconView.setImageDrawable(startIconDrawable);
        // A non-null drawable is tinted and shown; null hides the icon and clears its listeners
        // and content description.
        if (startIconDrawable != null) {
            IconHelper.applyIconTint(
                    textInputLayout, startIconView, startIconTintList, startIconTintMode);
            setStartIconVisible(true);
            IconHelper.refreshIconDrawableState(textInputLayout, startIconView, startIconTintList);
        } else {
            setStartIconVisible(false);
            // Clear listeners and content description.
            startIconView.setOnClickListener(null);
            IconHelper.setIconClickable(startIconView, startIconLongClickListener);
            startIconLongClickListener = null;
            startIconView.setOnLongClickListener(null);
            IconHelper.setIconClickable(startIconView, null);
            setStartIconContentDescription(null);
        }
    }

    public final void setStartIconVisible(boolean visible) {
        // Acts only when the requested visibility differs from the current one, which avoids
        // needless padding and layout updates.
        if (startIconView.getVisibility() == VISIBLE != visible) {
            // Focus moves to the edit text before the icon hides, so it is not left on a gone
            // view.
            if (!visible && startIconView.hasFocus()) {
                EditText editText = textInputLayout.getEditText();
                if(editText != null)
                    editText.requestFocus();
            }
            startIconView.setVisibility(visible ? VISIBLE : GONE);
            updatePrefixPadding();
            updateVisibility();
        }
    }

    public final void setStartIconContentDescription(CharSequence contentDescription) {
        // Compares by reference, so an equal but distinct CharSequence still counts as changed.
        boolean contentChanged = startIconView.getContentDescription() != contentDescription;

        if (contentChanged) {
            startIconView.setContentDescription(contentDescription);
            IconHelper.updateContentDescription(startIconView, contentDescription);
        }
    }
}
