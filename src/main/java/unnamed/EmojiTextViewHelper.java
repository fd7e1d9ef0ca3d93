/*
 * Routes a TextView's emoji settings to an EmojiHelperWrapper built from the same view. Input
 * filters, all-caps and the enabled flag are each forwarded to the wrapper's impl. loadAttributes
 * reads the enabled flag from the view's styled XML attributes and then applies it.
 */
package unnamed;

import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

public final class EmojiTextViewHelper {
    public final EmojiHelperWrapper emojiHelper;

    public final TextView textView;

    public EmojiTextViewHelper(TextView textView) {
        this.textView = textView;
        emojiHelper = new EmojiHelperWrapper(textView);
    }

    public final InputFilter[] getFilters(InputFilter[] filters) {
        return emojiHelper.impl.getFilters(filters);
    }

    public final void loadAttributes(AttributeSet set, int defStyleAttr) {

        TypedArray arr = textView.getContext().obtainStyledAttributes(set, StyleableAttributes.textViewAttrs, defStyleAttr, 0);
        // Emoji support stays enabled when the attribute at index 14 is absent.
        boolean value = true;
        try {
            if(arr.hasValue(14))
                value = arr.getBoolean(14, true);
        } finally {
            // Recycled in finally so the TypedArray is released even if reading throws; the flag
            // is applied only after that.
            arr.recycle();
        }

        setEnabledInternal(value);
    }

    public final void setAllCapsInternal(boolean isAllCaps) {
        EmojiHelperWrapper helper = emojiHelper;
        helper.impl.setAllCaps(isAllCaps);
    }

    public final void setEnabledInternal(boolean isEnabled) {
        EmojiHelperWrapper helper = emojiHelper;
        helper.impl.setEnabled(isEnabled);
    }
}
