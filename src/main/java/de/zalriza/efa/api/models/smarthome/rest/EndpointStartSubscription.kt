package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import unnamed.EnumValueName

/**
 * Every field defaults to null, so EndpointStartSubscription() is valid and callers set only the
 * flags they need.
 */
data class EndpointStartSubscription(
    @EnumValueName("serial")
    val serial: String? = null,
    @EnumValueName("triggerDect")
    val triggerDect: Boolean? = null,
    @EnumValueName("triggerZigbee")
    val triggerZigbee: Boolean? = null,
    @EnumValueName("triggerResubscription")
    val triggerResubscription: Boolean? = null,
) : Serializable
