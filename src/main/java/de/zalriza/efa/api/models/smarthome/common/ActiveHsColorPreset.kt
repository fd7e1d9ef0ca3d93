/*
 * Holds four nullable string fields that all default to null, so an instance can be built with no
 * arguments.
 */
package de.zalriza.efa.api.models.smarthome.common

data class ActiveHsColorPreset(
    val hueFromPalette: String? = null,
    val saturationFromPalette: String? = null,
    val nameId: String? = null,
    val presetId: String? = null,
)
