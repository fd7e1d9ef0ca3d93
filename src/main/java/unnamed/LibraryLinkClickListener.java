package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import de.zalriza.android.wlanapp.R;

/**
 * The about screen's libraries entry (the SettingsAboutFragment role of FragmentCallbacks): opens
 * the app's URI for the open-source libraries, which SettingsLibrariesActivity handles.
 */
public final class LibraryLinkClickListener implements Preference.OnPreferenceClickListener {
    private final Fragment fragment;

    public LibraryLinkClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(fragment.getString(R.string.about_libraries_url)));
        // If no activity handles the VIEW intent, the click does nothing.
        try {
            fragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
        return true;
    }
}
