package de.zalriza.efa.api.models.smarthome.rest

import ad.b_2
import java.io.Serializable

/**
 * Only state is required. Every other field defaults to null, so a null Boolean is distinct from
 * false and means the value is absent. Java serialization writes every non-null field and fails if
 * that field's type is not Serializable. Equality compares all eighteen properties.
 */
data class IFThermostatConfig (

    @b_2(value="state")
    val state: StateGenericState,

    @b_2(value="thermostatState")
    val thermostatState: StateThermostatState? = null,

    @b_2(value="setPointTemperature")
    val setPointTemperature: HelperTemperature? = null,

    @b_2(value="isAdaptiveRunning")
    val isAdaptiveRunning: Boolean? = null,

    @b_2(value="isHolidayActive")
    val isHolidayActive: Boolean? = null,

    @b_2(value="isSummertimeActive")
    val isSummertimeActive: Boolean? = null,

    @b_2(value="nextChange")
    val nextChange: HelperNextChange? = null,

    @b_2(value="reducedTemperature")
    val reducedTemperature: HelperTemperature? = null,

    @b_2(value="comfortTemperature")
    val comfortTemperature: HelperTemperature? = null,

    @b_2(value="boost")
    val boost: HelperSpecialModeThermostat? = null,

    @b_2(value="windowOpenMode")
    val windowOpenMode: IFThermostatConfigAllOfWindowOpenMode? = null,

    @b_2(value="temperatureOffset")
    val temperatureOffset: IFThermostatConfigAllOfTemperatureOffset? = null,

    @b_2(value="lockedDeviceLocalEnabled")
    val lockedDeviceLocalEnabled: Boolean? = null,

    @b_2(value="lockedDeviceApiEnabled")
    val lockedDeviceApiEnabled: Boolean? = null,

    @b_2(value="temperatureRangeLock")
    val temperatureRangeLock: IFThermostatConfigAllOfTemperatureRangeLock? = null,

    @b_2(value="adaptiveHeatingModeEnabled")
    val adaptiveHeatingModeEnabled: Boolean? = null,

    @b_2(value="summerPeriod")
    val summerPeriod: HelperSummerPeriod? = null,

    @b_2(value="holidayPeriods")
    val holidayPeriods: HelperHolidayPeriods? = null

): Serializable
