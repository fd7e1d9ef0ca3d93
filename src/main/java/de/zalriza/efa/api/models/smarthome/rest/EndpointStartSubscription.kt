/*
 * Request body carrying an optional serial and optional DECT, Zigbee and resubscription trigger
 * flags.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so callers set only what they need, for example
 * EndpointStartSubscription(serial = s, triggerDect = true).
 */
data class EndpointStartSubscription(
    @SerializedName("serial")
    val serial: String? = null,
    @SerializedName("triggerDect")
    val triggerDect: Boolean? = null,
    @SerializedName("triggerZigbee")
    val triggerZigbee: Boolean? = null,
    @SerializedName("triggerResubscription")
    val triggerResubscription: Boolean? = null,
) : Serializable
