/*
 * Gson model pairing a turn-on entry, which carries a time and light settings, with a turn-off
 * entry that carries only a time.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class HelperBaseTimerDaily (
    @SerializedName("turnOn")
    private val turnOn: HelperBaseTimerDailyTurnOn? = null,
    @SerializedName("turnOff")
    private val turnOff: HelperBaseTimerDailyObj? = null
) : Serializable
