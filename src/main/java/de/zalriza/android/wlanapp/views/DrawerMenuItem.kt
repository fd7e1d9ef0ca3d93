/*
 * Builds a drawer entry by inflating the drawer_menu_item layout into this LinearLayout. The label
 * text and icon drawable come from the XML attributes the view is declared with. The icon is
 * tinted with a colour state list, and the enabled and selected overrides pass those states on to
 * the icon and label so that the tint and text can follow them.
 */
package de.zalriza.android.wlanapp.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import de.zalriza.android.wlanapp.R

/**
 * View component for use in a drawer layout
 */

class DrawerMenuItem(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
  private val labelView: TextView
  private val iconView: ImageView

  /** Passes the enabled state on to the icon and the label */
  override fun setEnabled(enabled: Boolean) {
    super.setEnabled(enabled)
    iconView.isEnabled = enabled
    labelView.isEnabled = enabled
  }

  /**
   * Passes the selected state on to the label and icon, so the tint list can show the selected
   * colour.
   */
  override fun setSelected(boolean: Boolean) {
    super.setSelected(boolean)
    labelView.isSelected = boolean
    iconView.isSelected = boolean
  }

  init {
    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    val view = inflater.inflate(R.layout.drawer_menu_item, this, true)

    labelView = view.findViewById(R.id.labelView)
    iconView = view.findViewById(R.id.iconView)

    val attributes = context.obtainStyledAttributes(attrs, R.styleable.drawerMenuItem, 0, 0)

    labelView.apply { text = attributes.getString(R.styleable.drawerMenuItem_drawerMenuItemLabel) }
    // The icon attribute is required, because !! throws when it is missing. The tint list lets the
    // icon's colour follow its enabled and selected states.
    iconView.apply { background = attributes.getDrawable(R.styleable.drawerMenuItem_drawerMenuItemSrc)!!.apply { setTintList(ContextCompat.getColorStateList(context, R.color.drawer_menu_item_foreground_tint_color)) } }

    // The attributes are released only after both values have been read.
    attributes.recycle()

    layoutParams = ViewGroup.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    )

    gravity = Gravity.CENTER_VERTICAL
  }

}
