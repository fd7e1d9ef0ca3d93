/*
 * Runs the repeater setup flow inside a container that starts with a ButtonScreenFragment. Before
 * that, it reads from the launch intent whether repeater positioning is supported, and it applies
 * insets to both the container and the action button. On recreation it keeps whatever fragment the
 * system restored instead of adding a new one. New intents are matched against the page action
 * that the companion constants define.
 */
package de.zalriza.android.wlanapp.repeatersetup.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import de.zalriza.android.wlanapp.R
import unnamed.AccessibilityHelper
import unnamed.BaseLocationActivity
import unnamed.ButtonScreenFragment

class RepeaterSetupInstructionActivity : BaseLocationActivity() {
    companion object {
        /**
         * These are the action string and the int extra key that onNewIntent checks for.
         */
        const val REPEATER_SET_PAGE_ACTION = "repeater_instruction_set_page"
        const val REPEATER_SET_PAGE_EXTRA = "repeater_instruction_set_page_extra"
    }

    @JvmField
    var hasRepeaterPositionCapabilities: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_repeater)
        setupToolbar()
        // -- applying paddings and margins
        val fragmentContainer: View = findViewById(R.id.select_repeater_container)
        AccessibilityHelper.applyInsets(23, fragmentContainer)
        val actionButton: View = findViewById(R.id.activity_select_repeater_action_button)
        AccessibilityHelper.applyToView(26, actionButton)
        actionBar?.title = getString(R.string.title_repeater_setup)
        // This is read before the early return below, so it gets set again on every recreation
        // too.
        hasRepeaterPositionCapabilities =
            intent.getBooleanExtra("hasRepeaterPositionCapabilities", false)

        // A non-null bundle means the fragment manager has already restored the previous fragment,
        // so the initial screen is added only on first creation.
        if (savedInstanceState != null) {
            return
        }
        replaceFragment(ButtonScreenFragment(), null, null)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        when (intent.action) {
            REPEATER_SET_PAGE_ACTION -> intent.getIntExtra(REPEATER_SET_PAGE_EXTRA, 0)
        }
    }

}
