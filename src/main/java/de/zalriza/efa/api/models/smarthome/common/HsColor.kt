/*
 * Hue and saturation are non-null Ints, and both are zero when left out.
 */
package de.zalriza.efa.api.models.smarthome.common

data class HsColor(
    val hue: Int = 0,
    val saturation: Int = 0,
)
