package unnamed;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import de.zalriza.android.wlanapp.R;

/**
 * The about screen's disclaimer entry: shows the bundled disclaimer in a WebViewDialogFragment.
 */
public final class ThirdPreferenceClickListener implements Preference.OnPreferenceClickListener {
    private final Fragment fragment;

    public ThirdPreferenceClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        WebViewDialogFragment.newInstance(R.string.settings_disclaimer, fragment.getString(R.string.disclaimer_file))
                .show(fragment.getParentFragmentManager(), WebViewDialogFragment.TAG);
        return true;
    }
}
