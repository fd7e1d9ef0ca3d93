package unnamed;

import android.os.SystemClock;
import android.widget.AutoCompleteTextView;

public final class DropdownDismissListener implements AutoCompleteTextView.OnDismissListener {
    public final Dropdown host;

    public DropdownDismissListener(Dropdown host) {
        this.host = host;
    }

    @Override
    public final void onDismiss() {
        Dropdown host = this.host;
        // Records the dismissal on the uptime clock, which stops in deep sleep, before collapsing
        // the dropdown.
        host.dismissed = true;
        host.dismissTime = SystemClock.uptimeMillis();
        host.setExpanded(false);
    }
}
