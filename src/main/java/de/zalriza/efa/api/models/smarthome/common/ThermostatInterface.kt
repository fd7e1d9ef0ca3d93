/*
 * Fifteen nullable string fields that all default to null, so an instance with no arguments is
 * valid.
 */
package de.zalriza.efa.api.models.smarthome.common

/**
 * Flags such as isHolidayActive and temperatures such as comfortTemperature are strings, so a
 * boolean or number must be parsed from the text, and a missing value is null rather than false or
 * zero.
 */
data class ThermostatInterface(
    val thermostatState: String? = null,
    val setPointTemperature: String? = null,
    val boost: String? = null,
    val windowOpen: String? = null,
    val isAdaptiveHeatingRunning: String? = null,
    val isHolidayActive: String? = null,
    val isSummertimeActive: String? = null,
    val nextChange: String? = null,
    val reducedTemperature: String? = null,
    val comfortTemperature: String? = null,
    val isLockedDeviceLocal: String? = null,
    val isLockedDeviceApi: String? = null,
    val state: String? = null,
    val temperatureRangeLock: String? = null,
    val isAdaptiveHeatingEnabled: String? = null,
)
