package de.zalriza.android.wlanapp.activities

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import de.zalriza.android.wlanapp.R
import unnamed.AccessibilityHelper
import unnamed.BaseActivity

class SettingsAboutActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so it takes effect ahead of the base activity's setup.
        AccessibilityHelper.install(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings_about)
        val root = findViewById<View>(R.id.settings_about_root)
        AccessibilityHelper.applyPadding(18, root)
        val toolbar = findViewById<androidx.appcompat.widget.Toolbar?>(R.id.settings_about_inner_toolbar)
        delegate.setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.settings_about)
        }
        // Throws if the layout lacks this toolbar id.
        AccessibilityHelper.applyPadding(29, toolbar!!)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
        }

        // Home closes the screen but still passes the item to super and returns its result.
        return super.onOptionsItemSelected(item)
    }
}
