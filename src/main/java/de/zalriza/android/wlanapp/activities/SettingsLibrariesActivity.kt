/*
 * Shows the open source licenses screen with a toolbar whose up arrow finishes the activity.
 * Unlike the about screen, the root view goes through applyToView rather than applyInsets.
 */
package de.zalriza.android.wlanapp.activities

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import de.zalriza.android.wlanapp.R
import unnamed.AccessibilityHelper

class SettingsLibrariesActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        AccessibilityHelper.setup(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings_library)
        val root = findViewById<View>(R.id.activity_settings_library_root)
        AccessibilityHelper.applyToView(18, root)
        val toolbar = findViewById<androidx.appcompat.widget.Toolbar?>(R.id.settings_library_toolbar)
        delegate.setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.settings_open_source_licenses)
        }
        // The !! throws if the layout has no view with this toolbar id.
        AccessibilityHelper.applyInsets(24, toolbar!!)
    }

    /**
     * Home finishes the activity, and the return value still comes from super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
        }

        return super.onOptionsItemSelected(item)
    }
}
