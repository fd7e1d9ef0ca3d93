/*
 * Chains two reactions to a compound button's check change: the optional delegate sees the event
 * first, then action is told without arguments.
 */
package unnamed;

import android.widget.CompoundButton;

public final class ChainedCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final CompoundButton.OnCheckedChangeListener delegate;
    public final ValueChangeListener action;

    public ChainedCheckListener(
            CompoundButton.OnCheckedChangeListener onCheckedChangeListenerCompat,
            ValueChangeListener toggleableField) {
        this.delegate = onCheckedChangeListenerCompat;
        this.action = toggleableField;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        CompoundButton.OnCheckedChangeListener onCheckedChangeListenerCompat = this.delegate;
        if (onCheckedChangeListenerCompat != null) {
            onCheckedChangeListenerCompat.onCheckedChanged(compoundButton, z);
        }
        // action runs after the delegate and even when delegate is null, so action itself must be
        // non-null.
        this.action.onChanged();
    }
}
