/*
 * A LinkPreference with a fixed title, summary and external-site icon, whose url is reloaded from
 * a string resource on each open. Clicks require LinkSetup.instance to be set.
 */
package de.zalriza.android.adc.preferences.screen

import android.content.Context
import android.util.AttributeSet
import unnamed.LinkSetup
import unnamed.ResourceStrings

/**
 * Launches a browser with the shop page.
 */
class ShopLinkPreference(context: Context, attr: AttributeSet? = null) : LinkPreference(context, attr) {
    init {
        // Runs after LinkPreference's init, so these values replace any title, summary or icon
        // taken from XML.
        title = ResourceStrings.getString(context, R.string.flair_shop_title)
        summary = ResourceStrings.getString(context, R.string.flair_shop_description)
        iconResId = R.drawable.thick_external_site
    }

    override fun openLink() {
        url = ResourceStrings.getString(context, R.string.contact_avm_shop)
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
