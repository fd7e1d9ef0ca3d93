package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import unnamed.EnumValueName

/**
 * Zigbee and DECT availability are independent flags, so both, either or neither can be true. Only
 * activeSubscriptionUid may be null.
 */
data class EndpointRadioBases(
    @EnumValueName("serial")
    val serial: String,
    @EnumValueName("isZigbeeAvailable")
    val isZigbeeAvailable: Boolean,
    @EnumValueName("isDectAvailable")
    val isDectAvailable: Boolean,
    @EnumValueName("isSmarthomeMaster")
    val isSmarthomeMaster: Boolean,
    @EnumValueName("activeSubscriptionUid")
    val activeSubscriptionUid: String?
) : Serializable
