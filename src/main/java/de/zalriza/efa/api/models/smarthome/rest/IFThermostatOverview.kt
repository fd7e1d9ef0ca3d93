package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import unnamed.EnumValueName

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

    @field:EnumValueName("state")
    var state: StateGenericState,

    @field:EnumValueName("thermostatState")
    var thermostatState: StateThermostatState? = null,

    @field:EnumValueName("setPointTemperature")
    var setPointTemperature: HelperTemperature? = null,

    @field:EnumValueName("isAdaptiveActive")
    var isAdaptiveActive: Boolean? = null,

    @field:EnumValueName("isHolidayActive")
    var isHolidayActive: Boolean? = null,

    @field:EnumValueName("isSummertimeActive")
    var isSummertimeActive: Boolean? = null,

    @field:EnumValueName("nextChange")
    var nextChange: HelperNextChange? = null,

    @field:EnumValueName("isRemoteInstallationSupported")
    var isRemoteInstallationSupported: Boolean? = null,

    @field:EnumValueName("boost")
    var boost: HelperSpecialModeThermostat? = null,

    @field:EnumValueName("windowOpenMode")
    var windowOpenMode: HelperSpecialModeThermostat? = null,

    @field:EnumValueName("reducedTemperature")
    var reducedTemperature: IFThermostatOverviewAllOfReducedTemperature? = null,

    @field:EnumValueName("comfortTemperature")
    var comfortTemperature: IFThermostatOverviewAllOfComfortTemperature? = null,

    @field:EnumValueName("isLockedDeviceLocal")
    var isLockedDeviceLocal: Boolean? = null,

    @field:EnumValueName("isLockedDeviceApi")
    var isLockedDeviceApi: Boolean? = null,

    @field:EnumValueName("temperatureRangeLock")
    var temperatureRangeLock: IFThermostatOverviewAllOfTemperatureRangeLock? = null,

    @field:EnumValueName("temperatureSteps")
    var temperatureSteps: List<HelperTemperature>? = null
) : Serializable
