package de.zalriza.android.wlanapp.fragments

import androidx.preference.Preference
import de.zalriza.android.fundamentals.logger.FileLog
import de.zalriza.android.wlanapp.R
import unnamed.AppEventBus
import unnamed.BasePreferenceFragment
import unnamed.FirstPreferenceClickListener
import unnamed.FragmentCallbacks
import unnamed.SecondPreferenceClickListener
import unnamed.ThirdPreferenceClickListener

class SettingsAboutFragment : BasePreferenceFragment() {
    /**
     * Each lookup uses a safe call, so a key missing from the XML just leaves that entry without a
     * listener.
     */
    override fun onCreatePreferences() {
        addPreferencesFromResource(R.xml.preferences_about)

        val privacyPolicyPrefKey = requireContext().getString(R.string.key_pref_privacy_policy)
        val privacyPolicyPreference = findPreference<Preference>(privacyPolicyPrefKey)
        privacyPolicyPreference?.onPreferenceClickListener = FirstPreferenceClickListener(this)

        val licenceAgreementPrefKey = getString(R.string.key_pref_licence_agreement)
        val licenceAgreementPreference = findPreference<Preference>(licenceAgreementPrefKey)
        licenceAgreementPreference?.onPreferenceClickListener = SecondPreferenceClickListener(this)

        val disclaimerPrefKey = requireContext().getString(R.string.key_pref_disclaimer)
        val disclaimerPreference = findPreference<Preference>(disclaimerPrefKey)
        disclaimerPreference?.onPreferenceClickListener = ThirdPreferenceClickListener(this)

        val libraryPrefKey = requireContext().getString(R.string.key_pref_library)
        val libraryPreference = findPreference<Preference>(libraryPrefKey)
        libraryPreference?.onPreferenceClickListener = FragmentCallbacks(this)
    }

    override fun onStart() {
        super.onStart()
        // A failed registration is logged and not rethrown, so the screen still starts.
        try {
            AppEventBus.get().register(this)
        } catch (exception: IllegalStateException) {
            FileLog.error(TAG, "EventBusProvider couldn't be registered", exception)
        }
    }

    /**
     * Unregisters before super.onStop, mirroring onStart, so no events arrive after the fragment
     * stops.
     */
    override fun onStop() {
        try {
            AppEventBus.get().unregister(this)
        } catch (exception: IllegalStateException) {
            FileLog.error(TAG, "EventBusProvider couldn't be unregistered", exception)
        }
        super.onStop()
    }

    companion object {
        private val TAG = SettingsAboutFragment::class.java.simpleName
    }
}
