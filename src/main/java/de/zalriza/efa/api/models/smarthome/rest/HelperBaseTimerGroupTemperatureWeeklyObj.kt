/*
 * One weekly entry: a required integer time and an optional group temperature action that goes
 * with it.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class HelperBaseTimerGroupTemperatureWeeklyObj (
    @SerializedName("time")
    private var time: Int,
    @SerializedName("groupTemperature")
    private var groupTemperature: ActionGroupTemperature?
) : Serializable
