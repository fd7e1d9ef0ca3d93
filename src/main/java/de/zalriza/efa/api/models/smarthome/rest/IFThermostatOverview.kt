package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Thermostat interface.
 *
 * @property state Status of the device.
 * @property thermostatState State of the target temperature.
 * @property setPointTemperature The set point temperature.
 * @property isAdaptiveActive True if adaptive features are active.
 * @property isHolidayActive True if the holiday mode is active.
 * @property isSummertimeActive True if the summer mode is active.
 * @property nextChange The next change.
 * @property isRemoteInstallationSupported True if the thermostat supports remote installation.
 * @property boost The boost mode.
 * @property windowOpenMode The window open mode.
 * @property reducedTemperature The reduced temperature.
 * @property comfortTemperature The comfort temperature.
 * @property isLockedDeviceLocal True if thermostat control is locked on site.
 * @property isLockedDeviceApi True if thermostat control is locked via the API.
 * @property temperatureRangeLock The temperature range lock.
 * @property temperatureSteps List of supported temperature values.
 */
data class IFThermostatOverview(

    @field:SerializedName("state")
    var state: StateGenericState,

    @field:SerializedName("thermostatState")
    var thermostatState: StateThermostatState? = null,

    @field:SerializedName("setPointTemperature")
    var setPointTemperature: HelperTemperature? = null,

    @field:SerializedName("isAdaptiveActive")
    var isAdaptiveActive: Boolean? = null,

    @field:SerializedName("isHolidayActive")
    var isHolidayActive: Boolean? = null,

    @field:SerializedName("isSummertimeActive")
    var isSummertimeActive: Boolean? = null,

    @field:SerializedName("nextChange")
    var nextChange: HelperNextChange? = null,

    @field:SerializedName("isRemoteInstallationSupported")
    var isRemoteInstallationSupported: Boolean? = null,

    @field:SerializedName("boost")
    var boost: HelperSpecialModeThermostat? = null,

    @field:SerializedName("windowOpenMode")
    var windowOpenMode: HelperSpecialModeThermostat? = null,

    @field:SerializedName("reducedTemperature")
    var reducedTemperature: IFThermostatOverviewAllOfReducedTemperature? = null,

    @field:SerializedName("comfortTemperature")
    var comfortTemperature: IFThermostatOverviewAllOfComfortTemperature? = null,

    @field:SerializedName("isLockedDeviceLocal")
    var isLockedDeviceLocal: Boolean? = null,

    @field:SerializedName("isLockedDeviceApi")
    var isLockedDeviceApi: Boolean? = null,

    @field:SerializedName("temperatureRangeLock")
    var temperatureRangeLock: IFThermostatOverviewAllOfTemperatureRangeLock? = null,

    @field:SerializedName("temperatureSteps")
    var temperatureSteps: List<HelperTemperature>? = null
) : Serializable
