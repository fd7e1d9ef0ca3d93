/*
 * Hosts a single SettingsFragment under the tag "SettingsFragment" and sets the toolbar title.
 * Window insets are applied to the root view.
 */
package de.zalriza.android.wlanapp.activities

import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import de.zalriza.android.wlanapp.R
import de.zalriza.android.wlanapp.fragments.SettingsFragment
import unnamed.AccessibilityHelper
import unnamed.BaseLocationActivity

/**
 * Settings activity, consists only of the fragment @link{SettingsFragment}.
 */
class SettingsActivity : BaseLocationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        val root = findViewById<View>(R.id.activity_settings_root)
        AccessibilityHelper.applyInsets(18, root)
        val settingsFragment = SettingsFragment()
        // allowStateLoss lets the commit go through even after state has been saved, at the risk
        // of the transaction being lost on restore.
        supportFragmentManager.commit(allowStateLoss = true) {
            // replace runs on every onCreate, recreation included, so any fragment restored into
            // the container is swapped for a fresh instance.
            replace(R.id.settings_fragment_container, settingsFragment, "SettingsFragment")
        }
        setupToolbar()
        supportActionBar?.setTitle(R.string.settings)
    }

}
