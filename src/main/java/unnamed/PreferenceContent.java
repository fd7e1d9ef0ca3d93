/*
 * Composable content that renders a link preference as an item showing its title, summary, icon,
 * text color, underline and subtitle. The item's click action is remembered across recompositions.
 */
package unnamed;

import de.zalriza.android.adc.preferences.screen.LinkPreference;

public final class PreferenceContent implements Function2 {
	public PreferenceContent(LinkPreference preference, LinkHandler callbackSource) {
		this.preference = preference;
		this.callbackSource = callbackSource;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		CacheEvent composer = (CacheEvent)composerArg;
		int changed = (Integer)changedArg;

		// Skips the whole group when the composer reports nothing to redo. A low two-bit mask of
		// exactly 2 is passed as false.
		if(!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
			composer.skipToGroupEnd();
		} else {
			LinkPreference preference = this.preference;
			CharSequence titleText = preference.title;
			String title;
			// A missing title or summary renders as an empty string.
			if(titleText == null || (title = titleText.toString()) == null) {
				title = "";
			}
			CharSequence summaryText = preference.getSummary();
			String summary;
			if(summaryText == null || (summary = summaryText.toString()) == null) {
				summary = "";
			}
			int iconResId = preference.iconResId;
			Integer textColor = preference.textColor;
			boolean showUnderline = preference.showUnderline;
			String subtitle = preference.subtitle;
			// A new click action is built when the preference or link handler changed, or when
			// nothing is remembered yet. Otherwise the remembered action is reused.
			boolean invalid = composer.changed(preference) 
					| composer.changed(this.callbackSource);
			Object onClick = composer.rememberedValue();
			if(invalid || onClick == CacheEvent.Companion.Empty) {
				onClick = new LinkClickAction(preference, this.callbackSource);
				composer.updateRememberedValue(onClick);
			}

			ItemComposables.renderItem(title, summary, iconResId, textColor, showUnderline, subtitle,
					(Action2)onClick, composer, 0);
		}

		return UnitValue.instance;
	}

	public final LinkPreference preference;
	public final LinkHandler callbackSource;
}
