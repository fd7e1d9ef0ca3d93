package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import unnamed.EnumValueName

/**
 * Interfaces of a unit.
 *
 * @property alertInterface The alert interface.
 * @property blindInterface The blind interface.
 * @property buttonInterface The button interface.
 * @property colorControlInterface The color control interface.
 * @property humidityInterface The humidity interface.
 * @property illuminanceInterface The illuminance interface.
 * @property levelControlInterface The level control interface.
 * @property multimeterInterface The multimeter interface.
 * @property onOffInterface The on off interface.
 * @property smartmeterInterface The smartmeter interface.
 * @property temperatureInterface The temperature interface.
 * @property thermostatInterface The thermostat interface.
 */
data class IFUnitInterfaces(

    @field:EnumValueName("alertInterface")
    val alertInterface: IFAlertOverview? = null,

    @field:EnumValueName("blindInterface")
    val blindInterface: IFBlindOverview? = null,

    @field:EnumValueName("buttonInterface")
    val buttonInterface: IFButtonOverview? = null,

    @field:EnumValueName("colorControlInterface")
    val colorControlInterface: IFColorControlOverview? = null,

    @field:EnumValueName("humidityInterface")
    val humidityInterface: IFHumidity? = null,

    @field:EnumValueName("illuminanceInterface")
    val illuminanceInterface: IFIlluminance? = null,

    @field:EnumValueName("levelControlInterface")
    val levelControlInterface: IFLevelControl? = null,

    @field:EnumValueName("multimeterInterface")
    val multimeterInterface: IFMultimeter? = null,

    @field:EnumValueName("onOffInterface")
    val onOffInterface: IFOnOffOverview? = null,

    @field:EnumValueName("smartmeterInterface")
    val smartmeterInterface: IFSmartmeter? = null,

    @field:EnumValueName("temperatureInterface")
    val temperatureInterface: IFTemperatureOverview? = null,

    @field:EnumValueName("thermostatInterface")
    val thermostatInterface: IFThermostatOverview? = null
) : Serializable
