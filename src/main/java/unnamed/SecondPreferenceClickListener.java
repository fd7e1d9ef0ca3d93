package unnamed;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import de.zalriza.android.wlanapp.R;

/**
 * The about screen's licence agreement entry: shows the bundled licence agreement in a
 * WebViewDialogFragment.
 */
public final class SecondPreferenceClickListener implements Preference.OnPreferenceClickListener {
    private final Fragment fragment;

    public SecondPreferenceClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        WebViewDialogFragment.newInstance(R.string.settings_licence_agreement, fragment.getString(R.string.licence_agreement_file))
                .show(fragment.getParentFragmentManager(), WebViewDialogFragment.TAG);
        return true;
    }
}
