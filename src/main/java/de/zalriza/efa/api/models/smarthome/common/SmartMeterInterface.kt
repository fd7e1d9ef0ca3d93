/*
 * Two nullable string fields, state and smartMeterStates, both null by default.
 */
package de.zalriza.efa.api.models.smarthome.common

data class SmartMeterInterface(
    val state: String? = null,
    val smartMeterStates: String? = null,
)
