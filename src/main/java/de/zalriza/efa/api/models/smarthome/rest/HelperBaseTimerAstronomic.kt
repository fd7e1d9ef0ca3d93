/*
 * Gson model grouping an astronomic location with separate sunrise and sunset data, all three
 * optional.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin also generates a no-argument constructor, which Gson
 * can use when it builds the object.
 */
data class HelperBaseTimerAstronomic (
    @SerializedName("location")
    private val location: HelperAstronomicLocation? = null,
    @SerializedName("sunrise")
    private val sunrise: HelperAstronomicSunRiseFallData? = null,
    @SerializedName("sunset")
    private val sunset: HelperAstronomicSunRiseFallData? = null
) : Serializable
