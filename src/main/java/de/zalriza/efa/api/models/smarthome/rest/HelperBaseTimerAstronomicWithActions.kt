/*
 * Gson model with the same three optional keys and types as HelperBaseTimerAstronomic: location,
 * sunrise and sunset.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * As a separate data class, it never equals a HelperBaseTimerAstronomic, even when they hold
 * identical values.
 */
data class HelperBaseTimerAstronomicWithActions (
    @SerializedName("location")
    private val location: HelperAstronomicLocation? = null,
    @SerializedName("sunrise")
    private val sunrise: HelperAstronomicSunRiseFallData? = null,
    @SerializedName("sunset")
    private val sunset: HelperAstronomicSunRiseFallData? = null
) : Serializable
