/*
 * Optional BigDecimal latitude and longitude, both null by default. Under Gson's default settings,
 * an empty instance serializes with neither key.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

data class HelperAstronomicLocation(
    @SerializedName("latitude")
    val latitude: BigDecimal? = null,
    @SerializedName("longitude")
    val longitude: BigDecimal? = null
) : Serializable
