/*
 * Pairs a serial with a reset code as a Gson-mapped, Java-serializable value.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class EndpointResetCode(
    @SerializedName("serial")
    val serial: String,
    @SerializedName("resetCode")
    val resetCode: String
) : Serializable
