package de.zalriza.android.wlanapp.fragments

import androidx.preference.Preference
import de.zalriza.android.fundamentals.logger.FileLog
import de.zalriza.android.wlanapp.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.EventBusException
import unnamed.BasePreferenceFragment
import unnamed.FirstPreferenceClickListener
import unnamed.LibraryLinkClickListener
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
        libraryPreference?.onPreferenceClickListener = LibraryLinkClickListener(this)
    }

    override fun onStart() {
        super.onStart()
        // A failed registration is logged and not rethrown, so the screen still starts. EventBus
        // refuses a subscriber without @Subscribe methods, which this fragment has none of.
        try {
            EventBus.getDefault().register(this)
        } catch (exception: EventBusException) {
            FileLog.debugWithTagAndThrowable(TAG, "EventBusProvider couldn't be registered", exception)
        }
    }

    /**
     * Unregisters before super.onStop, mirroring onStart, so no events arrive after the fragment
     * stops. EventBus only logs the unregistering of a subscriber that it never took.
     */
    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    companion object {
        private val TAG = SettingsAboutFragment::class.java.simpleName
    }
}
