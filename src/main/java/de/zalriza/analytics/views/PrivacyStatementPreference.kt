package de.zalriza.analytics.views

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.FragmentActivity
import androidx.preference.Preference
import consent.ConsentState
import de.zalriza.android.wlanapp.R
import privacy.DataProtectionStatementDialogFragment

/**
 * Preference that opens the [DataProtectionStatementDialogFragment] when clicked.
 */
class PrivacyStatementPreference : Preference, Preference.OnPreferenceClickListener {

    /**
     * Stays null until the open dialog delivers a result under "analyticsCheckBoxRequestKey".
     */
    private var consentState: ConsentState? = null

    constructor(
        context: Context, attrs: AttributeSet, defStyle: Int
    ) : super(context, attrs, defStyle) {

        initDialogListeners()
    }

    constructor(
        context: Context, attrs: AttributeSet
    ) : super(context, attrs) {

        initDialogListeners()
    }

    /**
     * Setups the preference activity and add listeners to the dialog fragment in order to get consent
     * changes
     */
    private fun initDialogListeners() {
        val ctx = context
        title = ctx.getString(R.string.privacy_statement_title)
        onPreferenceClickListener = this
        // The preference must be inflated with a FragmentActivity context, otherwise this cast
        // throws ClassCastException.
        val activity = ctx as FragmentActivity

        // The tag must match the one used in onPreferenceClick, so a dialog already shown under it
        // gets its result listener attached again and reports to this instance.
        val dialog = activity.supportFragmentManager.findFragmentByTag("DataProtectionStatementDialogFragment")
        if (dialog != null) {
            // dialog already is open -> if opened from this or any other instance of this dialog is not important
            val fragment = dialog as DataProtectionStatementDialogFragment
            // With the fragment as lifecycle owner, the listener is dropped once the dialog is
            // destroyed.
            fragment.parentFragmentManager.setFragmentResultListener(
                "analyticsCheckBoxRequestKey", fragment
            ) { _, bundle ->
                consentState = ConsentState(
                    bundle.getBoolean(DataProtectionStatementDialogFragment.RESULT_EULA_ACCEPTED),
                    bundle.getBoolean(DataProtectionStatementDialogFragment.RESULT_CRASH_SERVICE),
                    bundle.getBoolean(DataProtectionStatementDialogFragment.RESULT_ANALYTICS_SERVICE)
                )
            }
            fragment.parentFragmentManager.setFragmentResultListener(
                "analyticsDialogClosedRequestKey", fragment
            ) { _, _ ->
            }
        }
    }

    /**
     * Occurs if user clicks on this preference. In this case this implementation
     * opens the dialog fragment.
     */
    override fun onPreferenceClick(preference: Preference): Boolean {
        val fragment = DataProtectionStatementDialogFragment()
        val ctx = context
        val activity = ctx as FragmentActivity
        // Listeners are registered only after show(), because parentFragmentManager throws
        // IllegalStateException until the fragment is attached to a manager.
        fragment.show(activity.supportFragmentManager, "DataProtectionStatementDialogFragment")
        fragment.parentFragmentManager.setFragmentResultListener(
            "analyticsCheckBoxRequestKey", fragment
        ) { _, bundle ->
            consentState = ConsentState(
                bundle.getBoolean(DataProtectionStatementDialogFragment.RESULT_EULA_ACCEPTED),
                bundle.getBoolean(DataProtectionStatementDialogFragment.RESULT_CRASH_SERVICE),
                bundle.getBoolean(DataProtectionStatementDialogFragment.RESULT_ANALYTICS_SERVICE)
            )
        }
        fragment.parentFragmentManager.setFragmentResultListener(
            "analyticsDialogClosedRequestKey", fragment
        ) { _, _ ->
        }
        return false // don't consume click event
    }
}
