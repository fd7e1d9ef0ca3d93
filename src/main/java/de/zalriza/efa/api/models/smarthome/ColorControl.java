/*
 * Maps a color control XML element: supported and current modes, default and custom hue and
 * saturation values, and a temperature. The nested ColorMode turns a bit index into a one-bit mask
 * and can map a mask back to a constant.
 */
package de.zalriza.efa.api.models.smarthome;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;

@Element
public class ColorControl {

	// region color modes
	public enum ColorMode {
		UNKNOWN(-1), RGB(0), XY(1), COLOR_TEMPERATURE(2);

		private final int mask;

		ColorMode(int bitIndex) {
			// RGB gets mask 1, XY gets 2 and COLOR_TEMPERATURE gets 4, while UNKNOWN keeps -1 as a
			// sentinel.
			this.mask = bitIndex != -1 ? (1 << bitIndex) : -1;
		}

		/**
		 * Matches exact masks only. A value of 5 (RGB plus temperature) or 0 matches no constant
		 * and falls through to UNKNOWN, and -1 also ends at UNKNOWN.
		 */
		public static ColorMode fromMask(int mode) {
			for (ColorMode supportedMode : ColorMode.values()) {
				if (supportedMode.mask == mode) {
					return supportedMode;
				}
			}

			return UNKNOWN;
		}

	}
	// endregion


	@Attribute(name = "supported_modes", required = false)
	private int supportedModes = -1;

	@Attribute(name = "current_mode", required = false, empty = "0")
	private ColorMode currentMode = ColorMode.UNKNOWN;

	/**
	 * As with supportedModes, the -1 initializers here and below remain when the optional
	 * attribute or element is missing.
	 */
	@Attribute(name = "fullcolorsupport", required = false)
	private int isCustomColorConfigurationSupported = -1;

	// ___ color defaults ___
	@Attribute(name = "mapped", required = false)
	private int isDefaultColorActive = -1;

	@Element(name = "hue", required = false)
	private int hueDefaultColorValue = -1;

	@Element(name = "saturation", required = false)
	private int saturationDefaultColorValue = -1;

	// ___ custom colors ___
	@Element(name = "unmapped_hue", required = false)
	private int hueCustomValue = -1;

	@Element(name = "unmapped_saturation", required = false)
	private int saturationCustomValue = -1;

	/**
	 * Has no initializer, so an absent temperature reads as 0.
	 */
	@Element(name = "temperature", required = false)
	private int temperature;

}
