/*
 * Describes one radio base by its serial, with flags for Zigbee availability, DECT availability
 * and the smart home master role. activeSubscriptionUid is the only nullable field.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class EndpointRadioBases(
    @SerializedName("serial")
    val serial: String,
    @SerializedName("isZigbeeAvailable")
    val isZigbeeAvailable: Boolean,
    @SerializedName("isDectAvailable")
    val isDectAvailable: Boolean,
    @SerializedName("isSmarthomeMaster")
    val isSmarthomeMaster: Boolean,
    @SerializedName("activeSubscriptionUid")
    val activeSubscriptionUid: String?
) : Serializable
