package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable

import unnamed.EnumValueName

/**
 * Every field defaults to null, so an instance can be built with only the interfaces being set.
 * Blind, level control and on/off use their own AllOf types, while the other interfaces reuse the
 * overview and reading types.
 */
data class IFPutUnitInterfaces(

    @EnumValueName("alertInterface")
    val alertInterface: IFAlertOverview? = null,

    @EnumValueName("blindInterface")
    val blindInterface: IFPutUnitInterfacesAllOfBlindInterface? = null,

    @EnumValueName("buttonInterface")
    val buttonInterface: IFButtonOverview? = null,

    @EnumValueName("colorControlInterface")
    val colorControlInterface: IFColorControlOverview? = null,

    @EnumValueName("humidityInterface")
    val humidityInterface: IFHumidity? = null,

    @EnumValueName("illuminanceInterface")
    val illuminanceInterface: IFIlluminance? = null,

    @EnumValueName("levelControlInterface")
    val levelControlInterface: IFPutUnitInterfacesAllOfLevelControlInterface? = null,

    @EnumValueName("multimeterInterface")
    val multimeterInterface: IFMultimeter? = null,

    @EnumValueName("onOffInterface")
    val onOffInterface: IFPutUnitInterfacesAllOfOnOffInterface? = null,

    @EnumValueName("smartmeterInterface")
    val smartmeterInterface: IFSmartmeter? = null,

    @EnumValueName("temperatureInterface")
    val temperatureInterface: IFTemperatureOverview? = null,

    @EnumValueName("thermostatInterface")
    val thermostatInterface: IFThermostatOverview? = null,

): Serializable
