/*
 * Shows connection details whose loading is delegated to a JasonBoxInfoDownloader. onCreate starts
 * it last, with a ConnectionDetailsCallback bound to this activity. The public progressBar and
 * statusText are assigned before the download starts. onDestroy clears ShareImageHelper's shared
 * URIs and detaches the callback from the presenter.
 */
package de.zalriza.android.wlanapp.activities

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import de.zalriza.android.wlanapp.R
import de.zalriza.android.wlanapp.utils.WifiConnector
import fr.castorflex.android.smoothprogressbar.SmoothProgressBar
import unnamed.AccessibilityHelper
import unnamed.ActionClickListener
import unnamed.BaseLocationActivity
import unnamed.ConnectionDetailsCallback
import unnamed.JasonBoxInfoDownloader
import unnamed.ShareImageHelper

/**
 * Activity containing ConnectionDetails.
 * The details are loaded via [JasonBoxInfoDownloader].
 */
class ConnectionDetailsActivity :
    BaseLocationActivity() {
    lateinit var progressBar: SmoothProgressBar
    lateinit var statusText: TextView
    private var presenter: JasonBoxInfoDownloader? = null
    private var actionButton: FloatingActionButton? = null

    companion object {
        const val defaultState = 0x0000
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_connection_details)
        findViewById<View>(R.id.connection_details_table).apply {
            AccessibilityHelper.applyInsets(26, this)
        }

        findViewById<View>(R.id.fabConnectionDetails).apply {
            AccessibilityHelper.applyInsets(18, this)
        }

        progressBar = findViewById(R.id.progress)
        setupToolbar()
        actionBar?.setTitle(R.string.title_connection_details)
        statusText = findViewById(R.id.status_text_edit)
        // The FAB lookup is nullable; when the view exists, it gets an ActionClickListener bound
        // to this activity.
        val fab = findViewById<FloatingActionButton?>(R.id.fabConnectionDetails)?.apply {
            setOnClickListener(ActionClickListener(this@ConnectionDetailsActivity, 0))
        }
        actionButton = fab

        presenter = JasonBoxInfoDownloader(
            WifiConnector.getInstance(applicationContext),
            ConnectionDetailsCallback(this)
        ).also { it.downloadJasonBoxInfo() }
    }

    /**
     * The !! assumes onCreate has run and set presenter. Nulling the callback drops the
     * presenter's reference to this activity before the presenter itself is released.
     */
    override fun onDestroy() {
        super.onDestroy()
        ShareImageHelper.sharedUris.clear()
        presenter!!.callback = null
        presenter = null
    }

}
