/*
 * A nullable string id next to five Int fields that default to zero.
 */
package de.zalriza.efa.api.models.smarthome.common

data class HsColorPreset(
	val id: String? = null,
	val nameId: Int = 0,
	val hue: Int = 0,
	val saturation: Int = 0,
	val hueIndex: Int = 0,
	val saturationIndex: Int = 0,
)
