/*
 * Models the body of a unit update, with one optional slot for each device interface, and is read
 * and written as JSON through Gson. SerializedName pins each JSON key to its property name, so
 * renaming a Kotlin property keeps the wire format. The blind, level control and on/off slots use
 * dedicated put types. The other slots reuse overview or measurement types.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * All twelve properties default to null, so a caller sets only the interfaces it changes. Under
 * Gson's default settings, null properties are left out of the written JSON.
 */
data class IFPutUnitInterfaces(

    @SerializedName("alertInterface")
    val alertInterface: IFAlertOverview? = null,

    @SerializedName("blindInterface")
    val blindInterface: IFPutUnitInterfacesAllOfBlindInterface? = null,

    @SerializedName("buttonInterface")
    val buttonInterface: IFButtonOverview? = null,

    @SerializedName("colorControlInterface")
    val colorControlInterface: IFColorControlOverview? = null,

    @SerializedName("humidityInterface")
    val humidityInterface: IFHumidity? = null,

    @SerializedName("illuminanceInterface")
    val illuminanceInterface: IFIlluminance? = null,

    @SerializedName("levelControlInterface")
    val levelControlInterface: IFPutUnitInterfacesAllOfLevelControlInterface? = null,

    @SerializedName("multimeterInterface")
    val multimeterInterface: IFMultimeter? = null,

    @SerializedName("onOffInterface")
    val onOffInterface: IFPutUnitInterfacesAllOfOnOffInterface? = null,

    @SerializedName("smartmeterInterface")
    val smartmeterInterface: IFSmartmeter? = null,

    @SerializedName("temperatureInterface")
    val temperatureInterface: IFTemperatureOverview? = null,

    @SerializedName("thermostatInterface")
    val thermostatInterface: IFThermostatOverview? = null,

): Serializable
