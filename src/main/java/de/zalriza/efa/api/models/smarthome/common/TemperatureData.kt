/*
 * mode and celsius are both nullable strings, so celsius holds text and not a number.
 */
package de.zalriza.efa.api.models.smarthome.common

data class TemperatureData(
    val mode: String? = null,
    val celsius: String? = null,
)
