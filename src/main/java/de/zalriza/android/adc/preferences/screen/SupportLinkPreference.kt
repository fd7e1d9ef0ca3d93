/*
 * A LinkPreference with a fixed title, summary and help icon, whose url is reloaded from a string
 * resource on each open. Clicks require LinkSetup.instance to be set.
 */
package de.zalriza.android.adc.preferences.screen

import android.content.Context
import android.util.AttributeSet
import unnamed.LinkSetup
import unnamed.ResourceStrings

/**
 * Launches a browser with the support page.
 */
class SupportLinkPreference(context: Context, attr: AttributeSet? = null) : LinkPreference(context, attr) {
    init {
        // Runs after LinkPreference's init, so these values replace any title, summary or icon
        // taken from XML.
        title = ResourceStrings.getString(context, R.string.flair_support_title)
        summary = ResourceStrings.getString(context, R.string.flair_support_description)
        iconResId = R.drawable.ic_help_outline_24dp
    }

    override fun openLink() {
        url = ResourceStrings.getString(context, R.string.contact_avm_support)
        super.openLink()
    }

    override fun onClick() {
        // Without LinkSetup.instance, the click throws IllegalStateException with the given
        // message.
        LinkSetup.instance?.let {
            openLink()
        } ?: error("Call initialize() first!")
    }
}
