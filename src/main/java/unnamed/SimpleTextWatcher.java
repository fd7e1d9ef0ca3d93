/*
 * TextWatcher that notifies a data-binding InverseBindingListener on every text change and ignores
 * the before and after callbacks.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.databinding.InverseBindingListener;

public final class SimpleTextWatcher implements TextWatcher {

    public final InverseBindingListener onChange;

    public SimpleTextWatcher(InverseBindingListener valueChangeListener) {
        onChange = valueChangeListener;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int i, int j, int k) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int i, int j, int k) {
        // A null listener is allowed and turns the watcher into a no-op.
        if (onChange != null)
            onChange.onChange();
    }
}
