package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable

import unnamed.EnumValueName

/**
 * Every interface slot is nullable and defaults to null, so a config can be built with any subset
 * of interfaces. Each annotation string repeats its property name exactly, so a renamed property
 * needs its string updated too.
 */
data class IFUnitInterfacesConfig(
    @EnumValueName("alertInterface") private val alertInterface: IFAlertConfig? = null,
    @EnumValueName("blindInterface") private val blindInterface: IFBlindConfig? = null,
    @EnumValueName("buttonInterface") private val buttonInterface: IFButtonConfig? = null,
    @EnumValueName("colorControlInterface") private val colorControlInterface: IFColorControlConfig? = null,
    @EnumValueName("humidityInterface") private val humidityInterface: IFHumidity? = null,
    @EnumValueName("illuminanceInterface") private val illuminanceInterface: IFIlluminance? = null,
    @EnumValueName("levelControlInterface") private val levelControlInterface: IFLevelControl? = null,
    @EnumValueName("multimeterInterface") private val multimeterInterface: IFMultimeterConfig? = null,
    @EnumValueName("onOffInterface") private val onOffInterface: IFOnOffConfig? = null,
    @EnumValueName("smartmeterInterface") private val smartmeterInterface: IFSmartmeter? = null,
    @EnumValueName("temperatureInterface") private val temperatureInterface: IFTemperatureConfig? = null,
    @EnumValueName("thermostatInterface") private val thermostatInterface: IFThermostatConfig? = null,
    @EnumValueName("widgetInterface") private val widgetInterface: IFWidgetConfig? = null,
) : Serializable
