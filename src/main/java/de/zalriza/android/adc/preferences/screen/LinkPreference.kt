/*
 * A preference whose row is a LinkRow composable and whose click opens url through an ACTION_VIEW
 * intent. XML attributes fill url, the internal flag and the display properties at construction,
 * and the display setters call notifyChanged to rebind. Both a tap on the Compose row and onClick
 * end in openLink, which subclasses override to set url before delegating. Success and failure are
 * reported through the optional callbacks.
 */
package de.zalriza.android.adc.preferences.screen

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import unnamed.PreferenceAttributes
import unnamed.ResultFactory

/**
 * Provides a link differentiating between external and in-app web links.
 */

open class LinkPreference(context: Context, attrs: AttributeSet?) : Preference(context, attrs) {

    /**
     * Read from attribute index 4; subclasses may overwrite it before each openLink call.
     */
    var url: String? = null

    /**
     * Defaults to true; when false, openLink limits the intent to this app's package.
     */
    var `internal`: Boolean = true

    @DrawableRes var iconResId: Int = 0
        set(value) {
            field = value
            notifyChanged()
        }
    /**
     * This resource color is also the fallback when XML gives no color.
     */
    @ColorInt var textColor: Int = context.getColor(R.color.adc_text_accent_600)
        set(value) {
            field = value
            notifyChanged()
        }
    var showUnderline: Boolean = false
        set(value) {
            field = value
            notifyChanged()
        }
    var subtitle: String = ""
        set(value) {
            field = value
            notifyChanged()
        }

    var linkHandler: ResultFactory? = null

    /**
     * Will be called when the link was opened.
     */
    var onSuccess: (() -> Unit)? = null

    /**
     * Will be called when attempting to open a link has failed with an error. When this is being
     * called it is guaranteed that onSuccess won't be called.
     */
    var onError: ((Throwable) -> Unit)? = null


    init {
        // The indices in PreferenceAttributes.LINK are 0 for underline, 1 for color, 2 for icon, 3
        // for subtitle, 4 for url and 5 for internal.
        context.obtainStyledAttributes(attrs, PreferenceAttributes.LINK,0, 0).let { ta ->
            url = ta.getString(4)
            `internal` = ta.getBoolean(5, true)
            iconResId = ta.getResourceId(2, 0)
            textColor =
                ta.getColor(1, textColor)
            showUnderline = ta.getBoolean(0, false)
            subtitle = ta.getString(3) ?: ""
            ta.recycle()
        }
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        val composeView = holder.itemView.findViewById<ComposeView>(R.id.preference_composable)
        // Throws IllegalArgumentException when the layout has no view with id
        // preference_composable.
        requireNotNull(composeView) {"LinkPreference requires a layout with a ComposeView (id: "+
            "preference_composable)"}

        composeView.setContent {
            // title is read at each bind, so the label follows the current title.
            LinkRow(
                Modifier.fillMaxWidth(),
                linkLabel = title.toString(),
                linkDescription = subtitle,
                linkIcon = iconResId,
                showUnderline = showUnderline,
                linkTextColor = textColor,
                onRowClick = ::openLink
            )
        }
    }

    /**
     * Opens [url]; unless [internal] is set, only this app may handle it.
     */
    open fun openLink() {
        try {
            // A null url gives an intent with no data, and CATEGORY_BROWSABLE restricts matching
            // to activities that accept browsable links.
            val intent = Intent(Intent.ACTION_VIEW, url?.let { Uri.parse(it) })
                .addCategory(Intent.CATEGORY_BROWSABLE).apply {
                    if (!internal) {
                        // With a package set, only this app's activities are candidates. A link
                        // that none of them handles then raises ActivityNotFoundException.
                        this.`package` = context.packageName
                    }
                }

            context.startActivity(intent)
            // onSuccess runs only after startActivity has returned without throwing.
            onSuccess?.invoke()
        } catch (e: ActivityNotFoundException) {
            // No activity can handle the link
        } catch (e: Exception) {
            // ActivityNotFoundException is caught first and ignored, so neither callback runs for
            // it. Any other exception goes to onError.
            onError?.invoke(e)
        }
    }

    override fun onClick() {
        openLink()
    }
}
