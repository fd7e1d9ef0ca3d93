/*
 * Holds a single integer time; since it has no default, Gson leaves it 0 when the key is missing.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class HelperBaseTimerDailyObj (
    @SerializedName("time")
    private var time: Int
) : Serializable
