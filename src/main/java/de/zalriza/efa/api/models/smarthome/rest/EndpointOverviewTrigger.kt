/*
 * Maps a trigger's UID, ain, name and enabled flag to JSON through Gson. All four properties are
 * non-nullable.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class EndpointOverviewTrigger(
    @SerializedName("UID")
    val UID: String,
    @SerializedName("ain")
    val ain: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("enabled")
    val enabled: Boolean
) : Serializable
