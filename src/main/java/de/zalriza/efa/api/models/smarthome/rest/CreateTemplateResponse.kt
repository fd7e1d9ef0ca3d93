/*
 * Single-field result: the "UID" string that Gson reads from the response JSON.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class CreateTemplateResponse(
    
    @SerializedName(value = "UID")
    val UID: String
) : Serializable
