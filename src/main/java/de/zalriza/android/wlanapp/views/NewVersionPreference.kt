/*
 * A settings preference that shows a fixed version string in its description slot and, when
 * tapped, opens the store address from the app's string resources with a view intent. Both
 * constructors run the same setup, which sets the layout and title and registers the preference as
 * its own click listener.
 */
package de.zalriza.android.wlanapp.views

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.widget.TextView
import androidx.preference.Preference
import androidx.preference.Preference.OnPreferenceClickListener
import androidx.preference.PreferenceViewHolder
import de.zalriza.android.wlanapp.R

class NewVersionPreference : Preference, OnPreferenceClickListener {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setUpPreference()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle,
        0
    ) {
        setUpPreference()
    }

    private fun setUpPreference() {
        layoutResource = R.layout.preference_version
        title = "Version"
        this.onPreferenceClickListener = this
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(context.getString(R.string.app_store_url))
        try {
            context.startActivity(i)
        } catch (e: ActivityNotFoundException) {
            // do nothing
        }
        // Returning true marks the click as handled, including when no activity could open the
        // address and the exception was swallowed.
        return true
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // The layout set in setUpPreference must contain a TextView with this id, or setting its
        // text fails.
        val description = holder.itemView.findViewById<TextView>(R.id.preference_desc)
        description.text = "2.14.9"
    }
}
