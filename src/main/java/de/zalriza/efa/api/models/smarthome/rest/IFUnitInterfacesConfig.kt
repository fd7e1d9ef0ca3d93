/*
 * Gathers the configuration objects for one unit's interfaces into a single Serializable value
 * that Gson maps from JSON. Each property is read from the JSON key of the same name and defaults
 * to null. A JSON object that names only some interfaces therefore gives an instance where the
 * other interfaces stay null.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Every one of the thirteen properties is nullable with a null default, so
 * IFUnitInterfacesConfig() with no arguments is a valid call and leaves every interface null.
 */
data class IFUnitInterfacesConfig(
    @SerializedName("alertInterface") private val alertInterface: IFAlertConfig? = null,
    @SerializedName("blindInterface") private val blindInterface: IFBlindConfig? = null,
    @SerializedName("buttonInterface") private val buttonInterface: IFButtonConfig? = null,
    @SerializedName("colorControlInterface") private val colorControlInterface: IFColorControlConfig? = null,
    @SerializedName("humidityInterface") private val humidityInterface: IFHumidity? = null,
    @SerializedName("illuminanceInterface") private val illuminanceInterface: IFIlluminance? = null,
    @SerializedName("levelControlInterface") private val levelControlInterface: IFLevelControl? = null,
    @SerializedName("multimeterInterface") private val multimeterInterface: IFMultimeterConfig? = null,
    @SerializedName("onOffInterface") private val onOffInterface: IFOnOffConfig? = null,
    @SerializedName("smartmeterInterface") private val smartmeterInterface: IFSmartmeter? = null,
    @SerializedName("temperatureInterface") private val temperatureInterface: IFTemperatureConfig? = null,
    @SerializedName("thermostatInterface") private val thermostatInterface: IFThermostatConfig? = null,
    @SerializedName("widgetInterface") private val widgetInterface: IFWidgetConfig? = null,
) : Serializable
