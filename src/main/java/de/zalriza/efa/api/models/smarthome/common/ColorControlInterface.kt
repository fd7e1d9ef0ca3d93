/*
 * Puts nested HsColor and ActiveHsColorPreset values next to plain nullable strings, and every one
 * of them defaults to null.
 */
package de.zalriza.efa.api.models.smarthome.common

data class ColorControlInterface(
	val state: String? = null,
	val currentColorMode: String? = null,
	val supportedColorModes: String? = null,
	val hsColor: HsColor? = null,
	val colorTemperature: String? = null,
	val activeHsColorPreset: ActiveHsColorPreset? = null,
	val isCustomColorSupported: String? = null,
)
