/*
 * Carries a thermostat's status and settings, mapped to and from JSON keys by Gson's
 * SerializedName annotations and marked Serializable so it can be passed on as one value. Only
 * state has no default in the constructor, and every other field defaults to null, so a caller can
 * build a partial config by naming just the fields it knows.
 */
package de.zalriza.efa.api.models.smarthome.rest

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Data class equality, hashCode and copy() cover all eighteen constructor fields, so copy(boost =
 * x) returns a config that differs in that one setting and keeps every other value, nulls
 * included.
 */
data class IFThermostatConfig (

    @SerializedName(value="state")
    val state: StateGenericState,

    @SerializedName(value="thermostatState")
    val thermostatState: StateThermostatState? = null,

    @SerializedName(value="setPointTemperature")
    val setPointTemperature: HelperTemperature? = null,

    @SerializedName(value="isAdaptiveRunning")
    val isAdaptiveRunning: Boolean? = null,

    @SerializedName(value="isHolidayActive")
    val isHolidayActive: Boolean? = null,

    @SerializedName(value="isSummertimeActive")
    val isSummertimeActive: Boolean? = null,

    @SerializedName(value="nextChange")
    val nextChange: HelperNextChange? = null,

    @SerializedName(value="reducedTemperature")
    val reducedTemperature: HelperTemperature? = null,

    @SerializedName(value="comfortTemperature")
    val comfortTemperature: HelperTemperature? = null,

    @SerializedName(value="boost")
    val boost: HelperSpecialModeThermostat? = null,

    @SerializedName(value="windowOpenMode")
    val windowOpenMode: IFThermostatConfigAllOfWindowOpenMode? = null,

    @SerializedName(value="temperatureOffset")
    val temperatureOffset: IFThermostatConfigAllOfTemperatureOffset? = null,

    @SerializedName(value="lockedDeviceLocalEnabled")
    val lockedDeviceLocalEnabled: Boolean? = null,

    @SerializedName(value="lockedDeviceApiEnabled")
    val lockedDeviceApiEnabled: Boolean? = null,

    @SerializedName(value="temperatureRangeLock")
    val temperatureRangeLock: IFThermostatConfigAllOfTemperatureRangeLock? = null,

    @SerializedName(value="adaptiveHeatingModeEnabled")
    val adaptiveHeatingModeEnabled: Boolean? = null,

    @SerializedName(value="summerPeriod")
    val summerPeriod: HelperSummerPeriod? = null,

    @SerializedName(value="holidayPeriods")
    val holidayPeriods: HelperHolidayPeriods? = null

): Serializable
