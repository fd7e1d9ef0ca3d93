package unnamed;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

/**
 * The about screen's privacy policy entry: shows the bundled privacy statement in a
 * WebViewDialogFragment.
 */
public final class FirstPreferenceClickListener implements Preference.OnPreferenceClickListener {
    private final Fragment fragment;

    public FirstPreferenceClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        new WebViewDialogFragment().show(fragment.getParentFragmentManager(), WebViewDialogFragment.TAG);
        return true;
    }
}
