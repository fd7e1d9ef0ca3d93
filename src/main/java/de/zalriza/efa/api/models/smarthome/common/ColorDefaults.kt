/*
 * Two nullable string fields, both null by default, and equality compares both.
 */
package de.zalriza.efa.api.models.smarthome.common

data class ColorDefaults(
    val colorTemperatures: String? = null,
    val hsColorPresets: String? = null,
)
