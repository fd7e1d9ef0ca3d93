/*
 * Gson model that bounds a timer by start and end dates, a start and end time per day and a
 * maximum turn-on-off duration. It also carries optional colour temperature, hue-saturation colour
 * and level.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * All eight fields are nullable and default to null, so an empty JSON object parses to an instance
 * with every field null.
 */
data class HelperBaseTimerRandom (
    @SerializedName("startDate")
    private val startDate: Int? = null,
    @SerializedName("endDate")
    private val endDate: Int? = null,
    @SerializedName("startTimePerDay")
    private val startTimePerDay: Int? = null,
    @SerializedName("endTimePerDay")
    private val endTimePerDay: Int? = null,
    @SerializedName("maxTurnOnOffDuration")
    private val maxTurnOnOffDuration: Int? = null,
    @SerializedName("colorTemperature")
    private val colorTemperature: Int? = null,
    @SerializedName("hsColor")
    private val hsColor: ActionHsColor? = null,
    @SerializedName("level")
    private val level: Int? = null
) : Serializable
