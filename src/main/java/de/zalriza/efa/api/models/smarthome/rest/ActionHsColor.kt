/*
 * Colour as integer hue and saturation, which Gson maps to JSON keys of the same name.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class ActionHsColor(
    
    @SerializedName(value = "hue")
    val hue: Int,
    
    @SerializedName(value = "saturation")
    val saturation: Int
) : Serializable
