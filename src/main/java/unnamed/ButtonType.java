package unnamed;

import de.zalriza.android.wlanapp.R;

/**
 * What stands at the start of a list row (and of a ButtonPreference's button): nothing, text, an
 * icon or an avatar. A row divider starts where the row's text starts.
 */
public enum ButtonType {
    None(null),
    Text(R.dimen.adc_divider_margin_text),
    Icon(R.dimen.adc_divider_margin_icon),
    Avatar(R.dimen.adc_divider_margin_avatar);

    private final Integer marginResId;

    ButtonType(Integer marginResId) {
        this.marginResId = marginResId;
    }

    /** The start margin of the divider under such a row; null: the row has no divider. */
    public Integer marginResId() {
        return marginResId;
    }
}
