package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import unnamed.EnumValueName

/**
 * Pairs a serial with its reset code. Both are required non-null strings.
 */
data class EndpointResetCode(
    @EnumValueName("serial")
    val serial: String,
    @EnumValueName("resetCode")
    val resetCode: String
) : Serializable
