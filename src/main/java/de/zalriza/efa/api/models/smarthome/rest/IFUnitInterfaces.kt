package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import com.google.gson.annotations.SerializedName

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

    @field:SerializedName("alertInterface")
    val alertInterface: IFAlertOverview? = null,

    @field:SerializedName("blindInterface")
    val blindInterface: IFBlindOverview? = null,

    @field:SerializedName("buttonInterface")
    val buttonInterface: IFButtonOverview? = null,

    @field:SerializedName("colorControlInterface")
    val colorControlInterface: IFColorControlOverview? = null,

    @field:SerializedName("humidityInterface")
    val humidityInterface: IFHumidity? = null,

    @field:SerializedName("illuminanceInterface")
    val illuminanceInterface: IFIlluminance? = null,

    @field:SerializedName("levelControlInterface")
    val levelControlInterface: IFLevelControl? = null,

    @field:SerializedName("multimeterInterface")
    val multimeterInterface: IFMultimeter? = null,

    @field:SerializedName("onOffInterface")
    val onOffInterface: IFOnOffOverview? = null,

    @field:SerializedName("smartmeterInterface")
    val smartmeterInterface: IFSmartmeter? = null,

    @field:SerializedName("temperatureInterface")
    val temperatureInterface: IFTemperatureOverview? = null,

    @field:SerializedName("thermostatInterface")
    val thermostatInterface: IFThermostatOverview? = null
) : Serializable
