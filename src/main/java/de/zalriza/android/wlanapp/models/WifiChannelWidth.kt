/*
 * Represents WiFi channel widths in MHz, with WIDTH_UNKNOWN (0) for anything unmapped.
 * fromApiValue translates index codes 0 to 5. fromIntToWidth translates MHz numbers. WIDTH_UNKNOWN
 * reports isValid false and shows as an empty UI string.
 */
package de.zalriza.android.wlanapp.models

enum class WifiChannelWidth(val channelWidth: Int) {
	WIDTH_UNKNOWN(0),
	WIDTH_20(20),
	WIDTH_40(40),
	WIDTH_80(80),
	WIDTH_160(160),
	WIDTH_320(320);

	val isValid: Boolean
		get() = channelWidth != 0

	fun toUiString(): String {
		// For example, WIDTH_80 gives "80 MHz" and WIDTH_UNKNOWN gives "".
		return if (isValid) {
			"$channelWidth MHz"
		} else {
			""
		}
	}

	companion object {
		fun fromApiValue(value: Int): WifiChannelWidth {
			return when (value) {
				0 -> WIDTH_20
				1 -> WIDTH_40
				2 -> WIDTH_80
				3 -> WIDTH_160
				// 4 has no mapping and yields WIDTH_UNKNOWN
				5 -> WIDTH_320
				else -> WIDTH_UNKNOWN
			}
		}

		fun fromIntToWidth(value: Int?): WifiChannelWidth {
			// Only exact MHz values match, so null or 60 gives WIDTH_UNKNOWN.
			return when (value) {
				20 -> WIDTH_20
				40 -> WIDTH_40
				80 -> WIDTH_80
				160 -> WIDTH_160
				320 -> WIDTH_320
				else -> WIDTH_UNKNOWN
			}
		}
	}
}
