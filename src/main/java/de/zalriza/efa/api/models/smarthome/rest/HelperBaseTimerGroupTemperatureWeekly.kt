/*
 * Gson model for group temperature scheduling: a selected sensor uid, the list of available sensor
 * uids, upper and lower temperature thresholds, a heating mode flag and a list of weekly entries.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

/**
 * The thresholds are BigDecimal, so Gson parses a value such as 21.5 from its exact JSON digits
 * rather than through a binary double.
 */
data class HelperBaseTimerGroupTemperatureWeekly (
    @SerializedName("sensorUid")
    private val sensorUid: String? = null,
    @SerializedName("availableSensors")
    private val availableSensors: List<String>? = null,
    @SerializedName("upperThresholdTemperature")
    private val upperThresholdTemperature: BigDecimal? = null,
    @SerializedName("lowerThresholdTemperature")
    private val lowerThresholdTemperature: BigDecimal? = null,
    @SerializedName("heatingModeEnabled")
    private val heatingModeEnabled: Boolean? = null,
    @SerializedName("groupWeekly")
    private val groupWeekly: List<HelperBaseTimerGroupTemperatureWeeklyObj>? = null
) : Serializable
