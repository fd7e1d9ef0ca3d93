/*
 * Builds a compound view that shows a label and a value by inflating labeled_text_view into this
 * layout. The XML attributes set the orientation, the initial texts, whether the text can be
 * selected, and the padding of the value. After construction, the two setters replace the texts.
 */
package de.zalriza.android.wlanapp.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import de.zalriza.android.wlanapp.R

/** Label-value text view */
class LabeledTextView(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {
  private val labelView: TextView
  private val valueView: TextView

  fun setLabelText(label: String?) {
    labelView.text = label
  }

  fun setValueText(value: String?) {
    valueView.text = value
  }

  init {
    val inflater =
      context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    val view = inflater.inflate(R.layout.labeled_text_view, this, true)
    val layout = view.findViewById<LinearLayout>(R.id.layout)
    labelView = view.findViewById(R.id.labelView)
    valueView = view.findViewById(R.id.valueView)

    val attributes = context.obtainStyledAttributes(attributeSet, R.styleable.labeledTextView, 0, 0)
    layout.apply {
      // The orientation attribute defaults to 0, which means horizontal. Any other value gives a
      // vertical layout.
      orientation = when (attributes.getInt(R.styleable.labeledTextView_labeledTextOrientation, 0)) {
        0 -> HORIZONTAL
        else -> VERTICAL
      }
    }

    labelView.apply { text = attributes.getString(R.styleable.labeledTextView_labeledTextLabel) }
    valueView.apply { text = attributes.getString(R.styleable.labeledTextView_labeledTextValue) }

    // One selectable attribute controls both views, so the label and value are always selectable
    // together.
    labelView.setTextIsSelectable(attributes.getBoolean(R.styleable.labeledTextView_labeledTextSelectable, false))
    valueView.setTextIsSelectable(attributes.getBoolean(R.styleable.labeledTextView_labeledTextSelectable, false))

    // The dimension is read in pixels and is used only as the value's left padding when it is
    // positive, so 12.7 becomes 12 pixels and 0 leaves the layout's padding unchanged.
    val padding = attributes.getDimension(R.styleable.labeledTextView_labeledTextPadding, 0.0f)
    if (padding > 0.0) {
      valueView.setPadding(padding.toInt(), 0, 0, 0)
    }
    attributes.recycle()
  }

}
