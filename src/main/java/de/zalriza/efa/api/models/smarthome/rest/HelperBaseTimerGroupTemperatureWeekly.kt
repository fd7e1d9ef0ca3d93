package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import java.math.BigDecimal
import unnamed.EnumValueName

/**
 * All fields default to null. BigDecimal keeps decimal thresholds exact. Java serialization fails
 * if a groupWeekly element's type is not Serializable.
 */
data class HelperBaseTimerGroupTemperatureWeekly (
    @EnumValueName("sensorUid")
    private val sensorUid: String? = null,
    @EnumValueName("availableSensors")
    private val availableSensors: List<String>? = null,
    @EnumValueName("upperThresholdTemperature")
    private val upperThresholdTemperature: BigDecimal? = null,
    @EnumValueName("lowerThresholdTemperature")
    private val lowerThresholdTemperature: BigDecimal? = null,
    @EnumValueName("heatingModeEnabled")
    private val heatingModeEnabled: Boolean? = null,
    @EnumValueName("groupWeekly")
    private val groupWeekly: List<HelperBaseTimerGroupTemperatureWeeklyObj>? = null
) : Serializable
