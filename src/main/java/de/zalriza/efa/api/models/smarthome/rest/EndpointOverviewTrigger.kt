package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import unnamed.EnumValueName

/**
 * All four fields are required. Two triggers are equal only when UID, ain, name and enabled all
 * match.
 */
data class EndpointOverviewTrigger(
    @EnumValueName("UID")
    val UID: String,
    @EnumValueName("ain")
    val ain: String,
    @EnumValueName("name")
    val name: String,
    @EnumValueName("enabled")
    val enabled: Boolean
) : Serializable
