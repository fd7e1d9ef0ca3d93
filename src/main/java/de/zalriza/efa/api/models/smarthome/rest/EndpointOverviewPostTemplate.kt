/*
 * Holds a single Gson-mapped boolean flag, triggerEvent, as a Java-serializable value.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class EndpointOverviewPostTemplate(
    @SerializedName("triggerEvent")
    val triggerEvent: Boolean
) : Serializable
